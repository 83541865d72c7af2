/*
 * Holds one CallServicesRepository made at construction and forwards each call to it, returning
 * the repository's LiveData unchanged. All three calls take a single string rather than the string
 * maps most sibling ViewModels pass, so the caller builds the whole payload itself.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.CallServicesRepository
import com.app.riciclario.RetrofitResModel.AddReportResponse
import com.app.riciclario.RetrofitResModel.CallServiceResponse
import com.app.riciclario.RetrofitResModel.ConfigDataResponse

class CallServicesViewModel: ViewModel() {

    private val callServicesRepository: CallServicesRepository

    init {
        callServicesRepository = CallServicesRepository()
    }

    fun getActivedCall(json: String): MutableLiveData<CallServiceResponse> {
        return callServicesRepository!!.getActivedCall(json)
    }

    fun getConfigData(json: String): MutableLiveData<ConfigDataResponse> {
        return callServicesRepository!!.getConfigData(json)
    }

    fun addReport(json: String): MutableLiveData<AddReportResponse> {
        return callServicesRepository!!.addReport(json)
    }

}

/*
 * Holds one InformationCondiRepository made at construction and forwards the request map to it,
 * returning its LiveData unchanged; the result type is InfoFromResponse, the same one
 * InfoFromViewModel returns.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.InformationCondiRepository
import com.app.riciclario.RetrofitResModel.InfoFromResponse

class InformationCondiViewModel: ViewModel() {

    private val  informationCondiRepository: InformationCondiRepository

    init {
        informationCondiRepository = InformationCondiRepository()
    }

    fun getInfoprivacy(json: Map<String, String>): MutableLiveData<InfoFromResponse> {
        return informationCondiRepository!!.getInfoprivacy(json)
    }

}

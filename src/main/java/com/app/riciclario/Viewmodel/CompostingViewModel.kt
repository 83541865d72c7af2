/*
 * Holds one CompostingRepository made at construction and passes every request map to it
 * unchanged, returning the repository's LiveData. The inscription request and the info request
 * both return SuccessResponse; the other calls return composting info, a LookComposterResponse
 * from getDynamicStringsApi, and a form question list. The ViewModel keeps no state of its own, so
 * results are not cached between calls.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.CompostingRepository
import com.app.riciclario.RetrofitResModel.CompostingResponse
import com.app.riciclario.RetrofitResModel.FormQuestionListResponse
import com.app.riciclario.RetrofitResModel.LookComposterResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse

class CompostingViewModel: ViewModel() {

    private val compostingRepository: CompostingRepository

    init {
        compostingRepository = CompostingRepository()
    }

    fun infoCompostApi(json: Map<String, String>): MutableLiveData<CompostingResponse> {
        return compostingRepository!!.infoCompostApi(json)
    }


    fun getDynamicStringsApi(json: Map<String, String>): MutableLiveData<LookComposterResponse> {
        return compostingRepository!!.getDynamicStringsApi(json)
    }


    fun requestInscriptionApi(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        return compostingRepository!!.requestInscriptionApi(json)
    }

    fun requestInfoApi(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        return compostingRepository!!.requestInfoApi(json)
    }

    fun getFormQuestionListApi(json: Map<String, String>): MutableLiveData<FormQuestionListResponse> {
        return compostingRepository!!.getFormQuestionListApi(json)
    }


}

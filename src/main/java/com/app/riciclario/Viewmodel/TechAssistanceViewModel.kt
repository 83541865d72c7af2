package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.TechAssistanceRepository
import com.app.riciclario.RetrofitResModel.TechAssistanceResponse

/**
 * Forwards the contents request map to one TechAssistanceRepository held for the ViewModel's
 * lifetime and returns its LiveData as is for the caller to observe.
 */
class TechAssistanceViewModel :ViewModel() {
    private val techAssistanceRepository = TechAssistanceRepository()

    fun getContents(json:MutableMap<String,String>):MutableLiveData<TechAssistanceResponse>{
        return techAssistanceRepository.getContents(json)
    }
}

package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.SuppliedRepository
import com.app.riciclario.RetrofitResModel.SuppliedResponse

/**
 * Forwards the supplied request map to one SuppliedRepository kept for the ViewModel's life and
 * returns its LiveData for the caller to observe.
 */
class SuppliedViewModel:ViewModel() {
    private val suppliedRepository = SuppliedRepository()

    fun getSupplied(json:MutableMap<String,String>):MutableLiveData<SuppliedResponse>{
        return suppliedRepository.getSupplied(json)
    }
}

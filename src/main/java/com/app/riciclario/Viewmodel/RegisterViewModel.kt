package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.RegisterRepository
import com.app.riciclario.RetrofitResModel.SuccessResponse

/**
 * Hands the registration map to one RegisterRepository and returns its SuccessResponse LiveData
 * for the caller to observe.
 */
class RegisterViewModel : ViewModel(){
    private val registerRepository = RegisterRepository()

    fun register(json:MutableMap<String,String>):MutableLiveData<SuccessResponse>{
        return registerRepository.register(json)
    }

}

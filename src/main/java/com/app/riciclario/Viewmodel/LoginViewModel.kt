/*
 * Owns one LoginRepository for the life of the ViewModel and hands each request map to it
 * unchanged. Each method returns the repository's MutableLiveData as is, so the caller must
 * observe it to get the reply. No other state is kept here, so the calls can come in any order.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.LoginRepository
import com.app.riciclario.RetrofitResModel.CityResponse
import com.app.riciclario.RetrofitResModel.LoginResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse

class LoginViewModel :ViewModel(){
    private val loginRepository = LoginRepository()
    fun login(json:MutableMap<String,String>):MutableLiveData<LoginResponse>{
       return loginRepository.login(json)
    }

    fun usernameRecovery(json:MutableMap<String,String>):MutableLiveData<SuccessResponse>{
        return loginRepository.usernameRecovery(json)
    }

    fun resetpass(json:MutableMap<String,String>):MutableLiveData<SuccessResponse>{
        return loginRepository.resetpass(json)
    }

    /**
     * getCity uses the same repository instance as the login calls and reads back through its own
     * CityResponse type.
     */
    fun getCity(json:MutableMap<String,String>):MutableLiveData<CityResponse>{
        return loginRepository.getCity(json)
    }
}

package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.UserDetailsRepository
import com.app.riciclario.RetrofitResModel.UserDetailsResponse

class UserDetailsModel : ViewModel() {
    private val techAssistanceRepository = UserDetailsRepository()

    fun getUserDetail(json:Map<String,String>):MutableLiveData<UserDetailsResponse>{
        return techAssistanceRepository.getUserDetail(json)
    }
}

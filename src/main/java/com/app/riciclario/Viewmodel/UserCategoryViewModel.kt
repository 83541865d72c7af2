package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.UserCategoryRepository
import com.app.riciclario.RetrofitResModel.CategoryListResponse
import com.app.riciclario.RetrofitResModel.GeolocateResponse
import com.app.riciclario.RetrofitResModel.UserCategoryResponse

/**
 * Sends geolocation, category list and user configuration requests as maps to one
 * UserCategoryRepository and returns its LiveData directly. Each call has its own response type.
 */
class UserCategoryViewModel :ViewModel() {
    private val userCategoryRepository = UserCategoryRepository()

    fun getGeolocate(json:MutableMap<String,String>):MutableLiveData<GeolocateResponse>{
        return userCategoryRepository.getGeolocate(json)
    }

    fun getCategoryList(json:MutableMap<String,String>):MutableLiveData<CategoryListResponse>{
        return userCategoryRepository.getCategoryList(json)
    }

    /**
     * setUserConfiguration is the only method here that sends a configuration, and it replies
     * through UserCategoryResponse.
     */
    fun setUserConfiguration(json:MutableMap<String,String>):MutableLiveData<UserCategoryResponse>{
        return userCategoryRepository.setUserConfiguration(json)
    }


}

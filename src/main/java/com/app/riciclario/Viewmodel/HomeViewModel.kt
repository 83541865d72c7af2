/*
 * Holds one HomeRepository made at construction and forwards request maps to it, both for loading
 * home pages and for saving a push code, returning the repository's LiveData unchanged;
 * savePushCode yields a SuccessResponse.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.HomeRepository
import com.app.riciclario.RetrofitResModel.HomePagesResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse

class HomeViewModel : ViewModel() {

    private val homeRepository: HomeRepository

    init {
        homeRepository = HomeRepository()
    }

    fun homePages(json: Map<String, String>): MutableLiveData<HomePagesResponse> {
        return homeRepository!!.homePages(json)
    }


    fun savePushCode(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        return homeRepository!!.savePushCode(json)
    }

}

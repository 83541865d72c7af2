/*
 * Forwards each user-detail request map to a repository owned by this ViewModel and returns that
 * repository's LiveData to the caller.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.UserDetailsRepository
import com.app.riciclario.RetrofitResModel.UserDetailsResponse

class UserDetailsModel : ViewModel() {
    private val userDetailsRepository = UserDetailsRepository()

    /**
     * Passes the map through unchanged, and this ViewModel keeps no result of its own between
     * calls.
     */
    fun getUserDetail(json:Map<String,String>):MutableLiveData<UserDetailsResponse>{
        return userDetailsRepository.getUserDetail(json)
    }
}

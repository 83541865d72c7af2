/*
 * Holds one ChangePasswordRepository made at construction and passes the request map for a
 * password update straight to it, returning the repository's LiveData for the screen to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.ChangePasswordRepository
import com.app.riciclario.RetrofitResModel.ChangePasswordResponse

class ChangePasswordViewModel: ViewModel() {

    private val changePasswordRepository: ChangePasswordRepository

    init {
        changePasswordRepository = ChangePasswordRepository()
    }

    fun setUpdatePass(json: Map<String, String>): MutableLiveData<ChangePasswordResponse> {
        return changePasswordRepository!!.setUpdatePass(json)
    }

}

/*
 * Holds one InfoFromRepository made at construction and forwards the request map to it, returning
 * the repository's InfoFromResponse LiveData unchanged for the caller to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.InfoFromRepository
import com.app.riciclario.RetrofitResModel.InfoFromResponse

class InfoFromViewModel: ViewModel() {

    private val infoFromRepository: InfoFromRepository

    init {
        infoFromRepository = InfoFromRepository()
    }

    fun getInfoFrom(json: Map<String, String>): MutableLiveData<InfoFromResponse> {
        return infoFromRepository!!.getInfoFrom(json)
    }

}

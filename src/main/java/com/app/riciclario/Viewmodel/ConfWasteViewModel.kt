/*
 * Holds one ConfWasteRepository made at construction and forwards the request map to it, returning
 * the repository's ConfWasteResponse LiveData unchanged for the caller to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.ConfWasteRepository
import com.app.riciclario.RetrofitResModel.ConfWasteResponse

class ConfWasteViewModel: ViewModel() {

    private val confWasteRepository: ConfWasteRepository

    init {
        confWasteRepository = ConfWasteRepository()
    }

    fun getConfWaste(json: Map<String, String>): MutableLiveData<ConfWasteResponse> {
        return confWasteRepository!!.getConfWaste(json)
    }

}

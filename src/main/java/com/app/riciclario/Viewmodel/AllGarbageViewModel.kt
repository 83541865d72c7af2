/*
 * Holds one AllGarbageRepository created when the ViewModel is built, and hands each request map
 * straight to it, returning the repository's nullable LiveData for the caller to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.AllGarbageRepository
import com.app.riciclario.RetrofitResModel.GarbageResponse

class AllGarbageViewModel: ViewModel() {

    private val allGarbageRepository: AllGarbageRepository

    init {
        allGarbageRepository = AllGarbageRepository()
    }

    fun garbageAllList(json: Map<String, String>): MutableLiveData<GarbageResponse?> {
        return allGarbageRepository!!.garbageAllList(json)
    }

}

/*
 * Holds one CollectionCenterRepository made at construction and forwards request maps to it for
 * the list of waste centers and for one center's details, returning the repository's LiveData
 * unchanged; nothing is cached here, so each call goes through the repository again.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.CollectionCenterRepository
import com.app.riciclario.RetrofitResModel.CollectionCenterDetailsResponse
import com.app.riciclario.RetrofitResModel.CollectionCenterResponse

class CollectionCenterViewModel: ViewModel() {

    private val collectionCenterRepository: CollectionCenterRepository

    init {
        collectionCenterRepository = CollectionCenterRepository()
    }

    fun getWasteCenters(json: Map<String, String>): MutableLiveData<CollectionCenterResponse> {
        return collectionCenterRepository!!.getWasteCenters(json)
    }

    fun getWasteDetails(json: Map<String, String>): MutableLiveData<CollectionCenterDetailsResponse> {
        return collectionCenterRepository!!.getWasteDetails(json)
    }

}

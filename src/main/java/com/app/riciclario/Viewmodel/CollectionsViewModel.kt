/*
 * Holds one CollectionsRepository made at construction and forwards string maps to it for three
 * requests: garbage types, one type's details and a reservation. Each result is the repository's
 * LiveData returned unchanged, and the ViewModel keeps no state besides the repository.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.CollectionsRepository
import com.app.riciclario.RetrofitResModel.CollectionDetailsResponse
import com.app.riciclario.RetrofitResModel.CollectionResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse

class CollectionsViewModel: ViewModel() {

    private val collectionsRepository: CollectionsRepository

    init {
        collectionsRepository = CollectionsRepository()
    }

    fun garbageTypes(json: Map<String, String>): MutableLiveData<CollectionResponse> {
        return collectionsRepository!!.garbageTypes(json)
    }


    fun garbageDetails(json: Map<String, String>): MutableLiveData<CollectionDetailsResponse> {
        return collectionsRepository!!.garbageDetails(json)
    }

    fun reserve(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        return collectionsRepository!!.reserve(json)
    }

}

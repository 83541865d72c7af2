/*
 * Holds one CityRepository made at construction and forwards the town lookup map to it, returning
 * the repository's TownsResponse LiveData unchanged.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.CityRepository
import com.app.riciclario.RetrofitResModel.TownsResponse

class CityViewModel: ViewModel() {

    private val cityRepository: CityRepository

    init {
        cityRepository = CityRepository()
    }

    fun isRiciclarioTowns(json: Map<String, String>): MutableLiveData<TownsResponse> {
        return cityRepository!!.isRiciclarioTowns(json)
    }

}

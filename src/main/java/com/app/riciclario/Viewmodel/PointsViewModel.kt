/*
 * Sends points requests through one PointsRepository and returns its LiveData untouched for the
 * caller to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.PointsRepository
import com.app.riciclario.RetrofitResModel.PointsGarbResponse
import com.app.riciclario.RetrofitResModel.PointsResponse

class PointsViewModel :ViewModel() {
    private val pointsRepository = PointsRepository()
    fun getPoints(json:MutableMap<String,String>):MutableLiveData<PointsResponse?>{
        return pointsRepository.getPoints(json)
    }
    /**
     * getGarbages reads back through PointsGarbResponse, which differs from getPoints' type, and
     * allows null.
     */
    fun getGarbages(json:MutableMap<String,String>):MutableLiveData<PointsGarbResponse?>{
        return pointsRepository.getGarbages(json)
    }
}

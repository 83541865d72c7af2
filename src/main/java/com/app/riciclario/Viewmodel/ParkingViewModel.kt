/*
 * Passes parking requests as string maps to one ParkingRepository made when the ViewModel is
 * created, and returns that repository's LiveData directly.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.ParkingRepository
import com.app.riciclario.RetrofitResModel.ParkingResponse

class ParkingViewModel :ViewModel() {
    private val parkingRepository = ParkingRepository()
    /**
     * All three methods use the nullable ParkingResponse type, so an observer must handle a null
     * value.
     */
    fun getParking(json:MutableMap<String,String>):MutableLiveData<ParkingResponse?>{
        return parkingRepository.getParkingApi(json)
    }

    fun addParking(json:MutableMap<String,String>):MutableLiveData<ParkingResponse?>{
        return parkingRepository.addParking(json)
    }

    fun deleteParking(json:MutableMap<String,String>):MutableLiveData<ParkingResponse?>{
        return parkingRepository.deleteParking(json)
    }
}

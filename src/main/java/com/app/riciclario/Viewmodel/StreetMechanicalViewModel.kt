package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.StreetMechanicalRepository
import com.app.riciclario.RetrofitResModel.StreetMechanicalResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse

/**
 * Passes street address requests to one StreetMechanicalRepository made with the ViewModel. It
 * returns the repository's LiveData unchanged, and there is no state between calls.
 */
class StreetMechanicalViewModel :ViewModel(){
    private val streetMechanicalRepository = StreetMechanicalRepository()

    fun getAllAddress(json:MutableMap<String,String>):MutableLiveData<StreetMechanicalResponse>{
       return streetMechanicalRepository.getAllAddress(json)
    }
    /**
     * Adding and deleting both reply through SuccessResponse, while only getAllAddress returns
     * StreetMechanicalResponse.
     */
    fun addStreetMechanical(json:MutableMap<String,String>):MutableLiveData<SuccessResponse>{
        return streetMechanicalRepository.addStreetMechanical(json)
    }
    fun deleteStreet(json:MutableMap<String,String>):MutableLiveData<SuccessResponse>{
        return streetMechanicalRepository.deleteStreet(json)
    }
}

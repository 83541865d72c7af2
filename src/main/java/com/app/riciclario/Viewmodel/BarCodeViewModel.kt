/*
 * Holds one BarCodeRepository made at construction and forwards string maps to it for the details
 * lookup and for addImageBar, returning its LiveData as is. Both response types are nullable, so
 * observers must handle a null value.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.BarCodeRepository
import com.app.riciclario.RetrofitResModel.BarCodeImageResponse
import com.app.riciclario.RetrofitResModel.BarCodeResponse

class BarCodeViewModel: ViewModel() {

    private val barCodeRepository: BarCodeRepository

    init {
        barCodeRepository = BarCodeRepository()
    }

    fun getBarCodeDetails(json: Map<String, String>): MutableLiveData<BarCodeResponse?> {
        return barCodeRepository!!.getBarCodeDetails(json)
    }

    fun addImageBar(json: Map<String, String>): MutableLiveData<BarCodeImageResponse?> {
        return barCodeRepository!!.addImageBar(json)
    }

}

package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.SymbolsRepository
import com.app.riciclario.RetrofitResModel.SymbolsResponse

/**
 * Hands the symbols request map to a single SymbolsRepository and returns its SymbolsResponse
 * LiveData unchanged.
 */
class SymbolsViewModel:ViewModel() {
    private val symbolsRepository= SymbolsRepository()

    fun getSymbols(json:MutableMap<String,String>):MutableLiveData<SymbolsResponse>{
        return symbolsRepository.getSymbols(json)
    }

}

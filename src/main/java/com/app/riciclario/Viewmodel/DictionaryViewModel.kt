/*
 * Holds one DictionaryRepository made at construction and forwards the request map to its
 * dictionary2 call, returning the repository's LiveData unchanged for the caller to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.DictionaryRepository
import com.app.riciclario.RetrofitResModel.DictionaryResponse

class DictionaryViewModel: ViewModel() {

    private val dictionaryRepository: DictionaryRepository

    init {
        dictionaryRepository = DictionaryRepository()
    }

    fun dictionary2(json: Map<String, String>): MutableLiveData<DictionaryResponse> {
        return dictionaryRepository!!.dictionary2(json)
    }

}

/*
 * Holds one DocumentsRepository made at construction and forwards the request map to it, returning
 * the repository's DocumentsResponse LiveData unchanged for the caller to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.DocumentsRepository
import com.app.riciclario.RetrofitResModel.DocumentsResponse

class DocumentsViewModel: ViewModel() {

    private val documentsRepository: DocumentsRepository

    init {
        documentsRepository = DocumentsRepository()
    }

    fun getDocuments(json: Map<String, String>): MutableLiveData<DocumentsResponse> {
        return documentsRepository!!.getDocuments(json)
    }

}

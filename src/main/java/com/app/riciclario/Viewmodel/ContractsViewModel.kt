/*
 * Holds one ContractsRepository made at construction and forwards the request map to it, returning
 * the repository's ContractsResponse LiveData unchanged for the caller to observe.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.ContractsRepository
import com.app.riciclario.RetrofitResModel.ContractsResponse

class ContractsViewModel: ViewModel() {

    private val contractsRepository: ContractsRepository

    init {
        contractsRepository = ContractsRepository()
    }

    fun getContracts(json: Map<String, String>): MutableLiveData<ContractsResponse> {
        return contractsRepository!!.getContracts(json)
    }

}

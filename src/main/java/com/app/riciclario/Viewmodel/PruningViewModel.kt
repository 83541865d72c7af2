/*
 * Forwards pruning and other report calls to one PruningRepository. Unlike most of these
 * ViewModels, it takes its input as a single string rather than a map and passes that string on as
 * is.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.PruningRepository
import com.app.riciclario.RetrofitResModel.AddReportResponse
import com.app.riciclario.RetrofitResModel.ConfigDataResponse

class PruningViewModel : ViewModel(){
    private val pruningRepository= PruningRepository()

    fun getpruningData(json:String):MutableLiveData<ConfigDataResponse>{
        return pruningRepository.getpruningData(json)
    }

    fun getOthesData(json:String):MutableLiveData<ConfigDataResponse>{
        return pruningRepository.getOthesData(json)
    }

    /**
     * addReport goes to the repository's addReportPruning. addReportOther is its sibling, and both
     * yield AddReportResponse.
     */
    fun addReport(json:String):MutableLiveData<AddReportResponse>{
        return pruningRepository.addReportPruning(json)
    }

    fun addReportOther(json:String):MutableLiveData<AddReportResponse>{
        return pruningRepository.addReportOther(json)
    }


}

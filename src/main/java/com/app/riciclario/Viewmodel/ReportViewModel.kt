/*
 * Routes report calls through one ReportRepository. The input shape differs per method: a
 * JSONObject for getDisservice, a string for addReport and string maps for the rest. Each is
 * passed through unchanged.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.ReportRepository
import com.app.riciclario.RetrofitResModel.AddReportResponse
import com.app.riciclario.RetrofitResModel.CommunicationsResponse
import com.app.riciclario.RetrofitResModel.GetReportResponse
import com.app.riciclario.RetrofitResModel.ReportResponse

import org.json.JSONObject

class ReportViewModel : ViewModel(){
    private val reportRepository = ReportRepository()

    /**
     * The JSONObject is handed over as the same instance, so changes the caller makes to it
     * afterwards are seen by the repository.
     */
    fun getDisservice(json:JSONObject):MutableLiveData<ReportResponse>{
        return reportRepository.getDisservice(json)
    }

    fun addReport(json:String):MutableLiveData<AddReportResponse>{
        return reportRepository.addReport(json)
    }

    fun getReport(json:MutableMap<String,String>):MutableLiveData<GetReportResponse>{
        return reportRepository.getReport(json)
    }

    /**
     * getMyCommunications sits beside getReport and uses the same repository instance, but reads
     * back through its own CommunicationsResponse type.
     */
    fun getMyCommunications(json:MutableMap<String,String>):MutableLiveData<CommunicationsResponse>{
        return reportRepository.getMyCommunications(json)
    }


}

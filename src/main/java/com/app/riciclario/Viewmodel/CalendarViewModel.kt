/*
 * Holds one CalendarRepository made at construction and passes requests through to it, returning
 * the repository's LiveData without change.
 */
package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.riciclario.Repositories.CalendarRepository
import com.app.riciclario.RetrofitResModel.CalendarDetailsResponse
import com.app.riciclario.RetrofitResModel.CalendarResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse

class CalendarViewModel: ViewModel() {

    private val calendarRepository: CalendarRepository

    init {
        calendarRepository = CalendarRepository()
    }

    fun getNewCalendars(json: Map<String, String>): MutableLiveData<CalendarResponse> {
        return calendarRepository!!.getNewCalendars(json)
    }

    fun getCalendarsDetails(json: Map<String, String>): MutableLiveData<CalendarDetailsResponse> {
        return calendarRepository!!.getCalendarsDetails(json)
    }


    /**
     * Unlike the two lookups above, this takes a single string instead of a key-value map; its
     * format is set by CalendarRepository.setNews.
     */
    fun setNews(json: String): MutableLiveData<SuccessResponse> {
        return calendarRepository!!.setNews(json)
    }

}

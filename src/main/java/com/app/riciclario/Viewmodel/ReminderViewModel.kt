package com.app.riciclario.Viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.riciclario.Repositories.ReminderRepository
import com.app.riciclario.RetrofitResModel.NotificationResponse

/**
 * Forwards the notification request map to one ReminderRepository kept for the ViewModel's
 * lifetime and returns its LiveData as is.
 */
class ReminderViewModel : ViewModel(){
    private val reminderRepository = ReminderRepository()

    fun getNotification(json:MutableMap<String,String>):MutableLiveData<NotificationResponse>{
        return reminderRepository.getNotification(json)
    }

}

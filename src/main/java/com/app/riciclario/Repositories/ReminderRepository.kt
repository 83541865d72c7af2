/*
 * Fetches notifications for the given parameter map through ApiClient.getNotificationApi and
 * exposes the result as a LiveData filled asynchronously. The callback dismisses the progress
 * indicator and sets the NotificationResponse body, or null on a 401, any other bodyless response,
 * or a failure. On a 401 it also toasts the message field from the server's error JSON.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.NotificationResponse
import com.app.riciclario.Utility.UtilityData.dismissProgress
import com.app.riciclario.Utility.UtilityData.toastApiCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReminderRepository  {

    /**
     * Returns immediately with an empty holder, and each call creates a new holder, so repeated
     * calls need fresh observers.
     */
    fun getNotification(json: MutableMap<String, String>): MutableLiveData<NotificationResponse> {
        val notificationData = MutableLiveData<NotificationResponse>()

        ApiClient.getNotificationApi(json , object : Callback<NotificationResponse> {
            override fun onResponse(
                call: Call<NotificationResponse>,
                response: Response<NotificationResponse>
            ) {
                dismissProgress()
                when {
                    response.code() == 401 -> {
                        try {
                            notificationData.value = null
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            toastApiCall(jObjError.getString("message"))
                        } catch (e: Exception) {
                            Log.e("error Exception", "" + e.message)
                        }
                    }
                    response.body() != null -> {
                        notificationData.value = response.body()
                    }
                    else -> {
                        notificationData.value = null
                    }
                }
            }

            // Handles failures where no HTTP response arrived; null is set before the progress
            // indicator is dismissed.
            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                notificationData.value = null
                Log.e("onFailure --", "" + t.message)
                dismissProgress()
            }
        })
        return notificationData
    }

}

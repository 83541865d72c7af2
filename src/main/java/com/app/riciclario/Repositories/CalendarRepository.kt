/*
 * Fetches calendar lists and calendar details, and posts news, through ApiClient. Each result
 * comes back in a LiveData that starts empty and is filled later by the network callback. Every
 * method follows the same path: create a fresh MutableLiveData, pass a query map or JSON string
 * plus a Callback to ApiClient, and return the holder at once. The callback first dismisses the
 * shared progress indicator from UtilityData, then publishes the body, or null on a 401, an empty
 * body or a transport failure. Callers must observe the returned instance, since each call makes a
 * new one and the repository keeps no state.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.CalendarDetailsResponse
import com.app.riciclario.RetrofitResModel.CalendarResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CalendarRepository {

    /**
     * Returns before the request finishes; observers see a value only once onResponse or onFailure
     * runs, and a null value means no usable calendar list.
     */
    fun getNewCalendars(json: Map<String, String>): MutableLiveData<CalendarResponse> {
        val data = MutableLiveData<CalendarResponse>()
        ApiClient.getNewCalendarsApi(json, object : Callback<CalendarResponse> {
            override fun onResponse(
                call: Call<CalendarResponse>,
                response: Response<CalendarResponse>
            ) {
                // Progress is dismissed before any branching, so the indicator closes on every
                // response code, including 401 and other errors.
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        // Null is posted before parsing so observers are notified even if the
                        // error body is not valid JSON and the code below throws.
                        data.value = null
                        // An absent error body becomes an empty string, which JSONObject rejects;
                        // the catch below then only logs, so no toast appears.
                        val responseBody: String =
                                response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
                        val message = jObjError.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", e.message + "")
                    }
                }
                else if (response.body() != null) {
                    // Reached for any non-401 code; for other failing codes such as 500, Retrofit
                    // gives a null body, so the else branch posts null without a toast.
                    data.value = response.body()
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<CalendarResponse>, t: Throwable) {
                // Network or conversion errors land here, and observers receive null just as for a
                // failed response.
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }

    fun getCalendarsDetails(json: Map<String, String>): MutableLiveData<CalendarDetailsResponse>{
        val data = MutableLiveData<CalendarDetailsResponse>()
        ApiClient.getCalendarsDetailsApi(json, object : Callback<CalendarDetailsResponse> {
            override fun onResponse(
                call: Call<CalendarDetailsResponse>,
                response: Response<CalendarDetailsResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val responseBody: String =
                            response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
                        val message = jObjError.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", e.message + "")
                    }
                }
                else if (response.body() != null) {
                    data.value = response.body()
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<CalendarDetailsResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }

    /**
     * Sends the JSON string as given, with the same null-on-failure contract as the two lookups
     * above.
     */
    fun setNews(json: String): MutableLiveData<SuccessResponse> {
        val data = MutableLiveData<SuccessResponse>()
        ApiClient.setNews(json, object : Callback<SuccessResponse> {
            override fun onResponse(
                call: Call<SuccessResponse>,
                response: Response<SuccessResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val responseBody: String =
                            response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
                        val message = jObjError.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", e.message + "")
                    }
                }
                else if (response.body() != null) {
                    data.value = response.body()
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

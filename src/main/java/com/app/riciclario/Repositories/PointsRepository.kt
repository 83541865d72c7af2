/*
 * Fetches points and garbage data from the API, and each call returns a LiveData that a Retrofit
 * callback fills once with the response body or null. Progress is dismissed on every outcome. A
 * 401 posts null and toasts the server's message field, while any other missing body or transport
 * failure posts null with only a log entry. Callers must observe the returned LiveData, since it
 * is empty when returned.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.PointsGarbResponse
import com.app.riciclario.RetrofitResModel.PointsResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class PointsRepository {

    /**
     * Builds its own LiveData and returns it before the request completes.
     */
    fun getPoints(json: Map<String,String>): MutableLiveData<PointsResponse?> {
        val data = MutableLiveData<PointsResponse?>()
        ApiClient.getPointsApi(json,object : retrofit2.Callback<PointsResponse> {
            override fun onResponse(
                call: Call<PointsResponse>, response: Response<PointsResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        // Set first so that observers are still notified if parsing the error body
                        // fails.
                        data.value = null

                        // An empty or non-JSON body makes JSONObject throw, which is caught and
                        // logged, so no toast appears in that case.
                        val responseBody = response.errorBody()?.string() ?: ""
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    // Only a successful response carries a body; other non-401 codes fall through
                    // to the null branch.
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            override fun onFailure(call: Call<PointsResponse>, t: Throwable) {
                // Assigning value must happen on the main thread; this relies on Retrofit
                // delivering callbacks there, as it does by default on Android.
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }

    /**
     * Same pattern as getPoints, with the body decoded into PointsGarbResponse.
     */
    fun getGarbages(json: Map<String,String>): MutableLiveData<PointsGarbResponse?> {
        val data = MutableLiveData<PointsGarbResponse?>()
        ApiClient.getGarbagesApi(json,object : retrofit2.Callback<PointsGarbResponse> {
            override fun onResponse(
                call: Call<PointsGarbResponse>, response: Response<PointsGarbResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null

                        val responseBody = response.errorBody()?.string() ?: ""
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            override fun onFailure(call: Call<PointsGarbResponse>, t: Throwable) {
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }

}

/*
 * Fetches the garbage list through ApiClient and exposes the outcome as LiveData that fills in
 * asynchronously. Each callback first hides the progress indicator, then posts the response body,
 * or null on a 401, an empty body or a network failure; a 401 also toasts the server's message.
 */
package com.app.riciclario.Repositories

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.GarbageResponse
import com.app.riciclario.Utility.UtilityData

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllGarbageRepository {

    fun garbageAllList(json: Map<String, String>): MutableLiveData<GarbageResponse?> {
        val data = MutableLiveData<GarbageResponse?>()
        ApiClient.garbageAllList(json, object : Callback<GarbageResponse> {

            override fun onResponse(call: Call<GarbageResponse>, response: Response<GarbageResponse>) {
                UtilityData.dismissProgress()
                // On 401 the LiveData is set to null before the error body is parsed, so observers
                // still see the failure when parsing throws.
                if (response.code() == 401) {
                    try {

                        data.value = null

                        val errorBody = response.errorBody()
                        val jsonObject = JSONObject(errorBody?.string() ?: "")
                        UtilityData.toastApiCall(jsonObject.getString("message"))


                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                } else {
                    if (response.body() != null) {
                        data.value = response.body()
                    } else {
                        data.value = null
                    }
                }

            }

            override fun onFailure(call: Call<GarbageResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        // Returned still empty, so callers must observe it rather than read its value right away.
        return data
    }


}

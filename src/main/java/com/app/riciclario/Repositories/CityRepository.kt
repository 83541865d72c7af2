/*
 * Fetches the town list through ApiClient and returns LiveData that is filled later, when the
 * callback fires. Each callback outcome sets a value, null on any error, and dismisses the
 * progress dialog.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.TownsResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CityRepository {

    fun isRiciclarioTowns(json: Map<String, String>): MutableLiveData<TownsResponse> {
        // Returned empty at once, so callers must observe it rather than read its value right
        // away.
        val data = MutableLiveData<TownsResponse>()
        ApiClient.isRiciclarioTownsApi(json, object : Callback<TownsResponse> {
            override fun onResponse(call: Call<TownsResponse>, response: Response<TownsResponse>) {
                // A 401 carries a JSON error body whose "message" is toasted; an empty or non-JSON
                // body makes JSONObject throw, which is only logged.
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val responseBody: String = response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
                        val message = jObjError.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: java.lang.Exception) {
                        Log.e("error Exception", ""+e.message);
                    }
                    UtilityData.dismissProgress()
                }
                else if (response.body() != null) {
                    UtilityData.dismissProgress()
                    data.value = response.body()
                } else {
                    // Other error codes have no parsed body and end here as null, with no toast.
                    data.value = null
                    UtilityData.dismissProgress()
                }
            }

            override fun onFailure(call: Call<TownsResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

/*
 * Loads TechAssistanceResponse content through ApiClient.getContentsApi and exposes it as a
 * LiveData that is filled in once the Retrofit callback runs, with null standing for every kind of
 * failure.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.TechAssistanceResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class TechAssistanceRepository {
    fun getContents(json: Map<String, String>): MutableLiveData<TechAssistanceResponse> {
        val data = MutableLiveData<TechAssistanceResponse>()
        ApiClient.getContentsApi(json, object : retrofit2.Callback<TechAssistanceResponse> {
            override fun onResponse(
                call: Call<TechAssistanceResponse>,
                response: Response<TechAssistanceResponse>
            ) {
                UtilityData.dismissProgress()
                // On 401 the observer receives null before the error body is parsed, so even if
                // that parse fails the observer is not left waiting; the toast appears only when
                // the body holds a "message" string.
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val jObjError =
                            JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                } else
                    if (response.body() != null) {
                        data.value = response.body()
                    } else {
                        data.value = null
                    }
            }

            // Failures produce no toast, unlike a 401, so the user sees only the dismissed
            // progress indicator while the cause goes to the log.
            override fun onFailure(call: Call<TechAssistanceResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

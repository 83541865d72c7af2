/*
 * Fetches dictionary data as LiveData. dictionary2 returns a fresh MutableLiveData immediately and
 * sets it later from a Retrofit callback. A 401 reply publishes null plus a toast of the server's
 * "message", other replies publish the body or null, and a network failure publishes null. The
 * progress indicator is hidden in every path.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.DictionaryResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DictionaryRepository {

    fun dictionary2(json: Map<String, String>): MutableLiveData<DictionaryResponse> {
        val dictionaryResModel = MutableLiveData<DictionaryResponse>()
        ApiClient.dictionary2Api(json, object : Callback<DictionaryResponse> {
            override fun onResponse(call: Call<DictionaryResponse>, response: Response<DictionaryResponse>) {
                UtilityData.dismissProgress()
                // Only 401 triggers the toast. A 500 or 404 goes to the else branch and publishes
                // null silently, because body() is null for unsuccessful replies.
                if (response.code() == 401) {
                    try {
                        // Set before parsing, so observers learn of the 401 even if the error body
                        // is empty or lacks "message" and the parse throws.
                        dictionaryResModel.value = null
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    if (response.body() != null) {
                        dictionaryResModel.value = response.body()
                    } else {
                        dictionaryResModel.value = null
                    }
                }
            }

            // Transport failures publish the same null as HTTP errors; only the log line keeps
            // t.message.
            override fun onFailure(call: Call<DictionaryResponse>, t: Throwable) {
                dictionaryResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return dictionaryResModel
    }
}

/*
 * Sends a password change request as a map of fields through ApiClient and returns a LiveData
 * filled later with the server reply, or null on a 401, an empty body or a network failure.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.ChangePasswordResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordRepository {

    /**
     * Returns immediately; a 401 also toasts the message field of the error body, and the progress
     * indicator is dismissed on every outcome.
     */
    fun setUpdatePass(json: Map<String, String>): MutableLiveData<ChangePasswordResponse> {
        val data = MutableLiveData<ChangePasswordResponse>()
        ApiClient.setUpdatePassApi(json, object : Callback<ChangePasswordResponse> {
            override fun onResponse(
                call: Call<ChangePasswordResponse>,
                response: Response<ChangePasswordResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val responseBody: String =
                                response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
                        // If the 401 body lacks a message field, the exception is only logged, so
                        // the user sees no toast while observers still get null.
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

            override fun onFailure(call: Call<ChangePasswordResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

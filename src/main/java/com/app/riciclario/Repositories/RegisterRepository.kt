/*
 * Sends a registration form as a string map through ApiClient.registerApi and returns a LiveData
 * that is filled once the callback runs. The callback hides the progress indicator first, then
 * sets the SuccessResponse body, or null for a 401, a bodyless response, or a network failure. A
 * 401 also shows the server's message as a toast.
 */
package com.app.riciclario.Repositories

import androidx.lifecycle.MutableLiveData
import android.util.Log
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.Utility.UtilityData.dismissProgress
import com.app.riciclario.Utility.UtilityData.toastApiCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterRepository  {

    /**
     * The returned holder starts empty, so callers must observe it rather than read its value
     * right away.
     */
    fun register(json: MutableMap<String, String>): MutableLiveData<SuccessResponse> {
        val registerData = MutableLiveData<SuccessResponse>()

        ApiClient.registerApi(json , object : Callback<SuccessResponse> {
            override fun onResponse(
                call: Call<SuccessResponse>,
                response: Response<SuccessResponse>
            ) {
                dismissProgress()
                when {
                    response.code() == 401 -> {
                        try {
                            // Set before the error body is parsed, so observers still get null if
                            // parsing throws.
                            registerData.value = null
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            toastApiCall(jObjError.getString("message"))
                        } catch (e: Exception) {
                            Log.e("error Exception", "" + e.message)
                        }
                    }
                    response.body() != null -> {
                        registerData.value = response.body()
                    }
                    else -> {
                        // Non-401 error statuses have no body in Retrofit and end here silently.
                        registerData.value = null
                    }
                }
            }

            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                registerData.value = null
                Log.e("onFailure --", "" + t.message)
                dismissProgress()
            }
        })

        return registerData
    }
}

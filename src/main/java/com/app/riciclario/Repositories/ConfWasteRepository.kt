/*
 * Requests the waste configuration with the given string map and returns a LiveData that the
 * callback fills later. Both callback paths hide the progress indicator; observers receive the
 * body, or null on 401, a missing body or a failed call.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.ConfWasteResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfWasteRepository {

    /**
     * The LiveData is returned before the call completes, so callers must observe it rather than
     * read its value at once.
     */
    fun getConfWaste(json: Map<String, String>): MutableLiveData<ConfWasteResponse> {
        val confWasteResModel = MutableLiveData<ConfWasteResponse>()
        ApiClient.getConfWasteApi(json, object : Callback<ConfWasteResponse> {
            override fun onResponse(call: Call<ConfWasteResponse>, response: Response<ConfWasteResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        // Null is set before parsing, so observers still get null when the error
                        // body is empty or lacks "message"; JSONObject("") throws and the catch
                        // only logs it.
                        confWasteResModel.value = null
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    // Any other error code, such as 500, yields a null body and publishes null.
                    if (response.body() != null) {
                        confWasteResModel.value = response.body()
                    } else {
                        confWasteResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<ConfWasteResponse>, t: Throwable) {
                confWasteResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return confWasteResModel
    }
}

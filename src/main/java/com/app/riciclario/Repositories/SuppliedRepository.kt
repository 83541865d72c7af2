/*
 * Fetches supplied data from the server as a LiveData, following the same callback flow as the
 * other repositories: the returned LiveData starts empty, the progress indicator is dismissed on
 * every outcome, and the value becomes the response body or null.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.SuppliedResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class SuppliedRepository {
    fun getSupplied(json: Map<String, String>): MutableLiveData<SuppliedResponse> {
        // Setting data.value calls setValue, which LiveData allows only on the main thread, so the
        // Retrofit callbacks have to arrive there.
        val data = MutableLiveData<SuppliedResponse>()
        ApiClient.getSuppliedApi(json, object : retrofit2.Callback<SuppliedResponse> {
            override fun onResponse(
                call: Call<SuppliedResponse>,
                response: Response<SuppliedResponse>
            ) {
                UtilityData.dismissProgress()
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
                    }            }

            override fun onFailure(call: Call<SuppliedResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

/*
 * Fetches the contract list as LiveData. getContracts returns an empty MutableLiveData at once and
 * fills it from a Retrofit callback: a 401 reply publishes null and toasts the server's "message",
 * any other reply publishes the body or null, and a network failure publishes null. The progress
 * indicator is dismissed on every outcome.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.ContractsResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContractsRepository {

    fun getContracts(json: Map<String, String>): MutableLiveData<ContractsResponse> {
        val contractsResModel = MutableLiveData<ContractsResponse>()
        ApiClient.getContractListApi(json, object : Callback<ContractsResponse> {
            override fun onResponse(call: Call<ContractsResponse>, response: Response<ContractsResponse>) {
                UtilityData.dismissProgress()
                // Other error codes are not handled here. They reach the else branch, where
                // Retrofit's null body for unsuccessful replies publishes null without a toast.
                if (response.code() == 401) {
                    try {
                        contractsResModel.value = null
                        // The one-shot error body is read once here. If it is empty or has no
                        // "message", the catch logs the exception and skips the toast.
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    if (response.body() != null) {
                        contractsResModel.value = response.body()
                    } else {
                        contractsResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<ContractsResponse>, t: Throwable) {
                contractsResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        // Returned before the reply arrives. Each call makes its own LiveData, so observers must
        // attach to this instance.
        return contractsResModel
    }
}

/*
 * Fetches the list of waste collection centers and the details of one center through ApiClient,
 * and hands each result back as LiveData that a Retrofit callback fills in later. Both methods
 * follow the same path: create empty LiveData, start the request, return at once, then in the
 * callback dismiss the shared progress indicator and set either the parsed body or null. Callers
 * must observe the returned object, and null stands for every kind of failure.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.CollectionCenterDetailsResponse
import com.app.riciclario.RetrofitResModel.CollectionCenterResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionCenterRepository {

    /**
     * The map is passed unchanged to ApiClient. The returned LiveData holds no value until
     * onResponse or onFailure runs, and each call creates a separate instance, so observers of an
     * earlier call never see later results.
     */
    fun getWasteCenters(json: Map<String, String>): MutableLiveData<CollectionCenterResponse> {
        val data: MutableLiveData<CollectionCenterResponse> = MutableLiveData()
        ApiClient.getWasteCentersApi(json, object : Callback<CollectionCenterResponse> {

                override fun onResponse(call: Call<CollectionCenterResponse>, response: Response<CollectionCenterResponse>) {
                    // This runs before any branch so the indicator closes on success, on 401 and
                    // on every other status alike.
                    UtilityData.dismissProgress()
                    if (response.code() == 401) {
                        try {
                            // Null is set before parsing so observers are told even when the error
                            // body cannot be read. For example, a missing body becomes "",
                            // JSONObject throws, and the catch only logs it.
                            data.value = null
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            UtilityData.toastApiCall(jObjError.getString("message"))
                        } catch (e: Exception) {
                            Log.e("error Exception", "" + e.message)
                        }
                    } else {
                        // Every status other than 401 lands here. For a 500, Retrofit gives no
                        // body, so observers see null and no toast appears.
                        if (response.body() != null) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }
                }

                override fun onFailure(call: Call<CollectionCenterResponse>, t: Throwable) {
                    data.value = null
                    Log.e("onFailure --", "" + t.message)
                    UtilityData.dismissProgress()
                }
        })

        return data
    }

    /**
     * This follows the same flow and 401 handling as getWasteCenters, but for the center details
     * endpoint and response type.
     */
    fun getWasteDetails(json: Map<String, String>): MutableLiveData<CollectionCenterDetailsResponse> {
        val data: MutableLiveData<CollectionCenterDetailsResponse> = MutableLiveData()
        ApiClient.getWasteDetailsApi(json, object : Callback<CollectionCenterDetailsResponse> {

                override fun onResponse(call: Call<CollectionCenterDetailsResponse>, response: Response<CollectionCenterDetailsResponse>) {
                    UtilityData.dismissProgress()
                    if (response.code() == 401) {
                        try {
                            data.value = null
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            UtilityData.toastApiCall(jObjError.getString("message"))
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

                override fun onFailure(call: Call<CollectionCenterDetailsResponse>, t: Throwable) {
                    data.value = null
                    Log.e("onFailure --", "" + t.message)
                    UtilityData.dismissProgress()
                }
        })

        return data
    }
}

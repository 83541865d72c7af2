/*
 * Loads garbage types, loads the details of a garbage type, and submits a reservation through
 * ApiClient, with each method turning a Retrofit callback into LiveData. Every method creates new
 * LiveData, starts the call with the caller's map and returns the empty holder at once. The
 * callback later dismisses the shared progress indicator from UtilityData and sets the body or
 * null. A 401 also shows the server's "message" field as a toast. Observers cannot tell a network
 * failure from an error status, because both arrive as null.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.CollectionDetailsResponse
import com.app.riciclario.RetrofitResModel.CollectionResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionsRepository {

    /**
     * This returns before the request finishes, so observe the result rather than reading its
     * value right away, which is still null at that point.
     */
    fun garbageTypes(json: Map<String, String>): MutableLiveData<CollectionResponse> {
        val data: MutableLiveData<CollectionResponse> = MutableLiveData()
        ApiClient.garbageTypesApi(json, object : Callback<CollectionResponse> {

            override fun onResponse(call: Call<CollectionResponse>, response: Response<CollectionResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null
                        // The error body is a one-shot stream, so it is read once here. A body
                        // without a "message" key makes getString throw, and the catch logs that
                        // after null has already been set.
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                } else {
                    // Non-2xx statuses other than 401 reach this branch with a null body, so they
                    // are reported only as null and show no toast.
                    if (response.body() != null) {
                        data.value = response.body()
                    } else {
                        data.value = null
                    }
                }
            }

            // This covers network and conversion failures. The progress indicator is dismissed
            // here too, so every path through both callbacks closes it.
            override fun onFailure(call: Call<CollectionResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })

        return data
    }

    fun garbageDetails(json: Map<String, String>): MutableLiveData<CollectionDetailsResponse> {
        val data: MutableLiveData<CollectionDetailsResponse> = MutableLiveData()
        ApiClient.garbageDetailsApi(json, object : Callback<CollectionDetailsResponse> {

            override fun onResponse(call: Call<CollectionDetailsResponse>, response: Response<CollectionDetailsResponse>) {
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

            override fun onFailure(call: Call<CollectionDetailsResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })

        return data
    }

    /**
     * A non-null SuccessResponse only means the request returned a parsed body. This code does not
     * inspect its fields, so any success or failure flag inside it is left for the observer to
     * check.
     */
    fun reserve(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        val data: MutableLiveData<SuccessResponse> = MutableLiveData()
        ApiClient.reserveApi(json, object : Callback<SuccessResponse>{

            override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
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

            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }

        })

        return data
    }
}

/*
 * Wraps three server calls (fetching addresses, adding a street mechanical entry and deleting a
 * street entry) so that each returns a LiveData the caller can observe. Each method creates a
 * fresh MutableLiveData, hands the request map and an anonymous Retrofit callback to ApiClient,
 * and returns the LiveData before any answer arrives. The callback later sets either the parsed
 * body or null, and on every outcome it dismisses the progress indicator managed by UtilityData.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.StreetMechanicalResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class StreetMechanicalRepository {
    /**
     * Observers get null for a 401, for any other response without a body (such as another error
     * code) and for a network failure, so null alone does not tell these cases apart.
     */
    fun getAllAddress(json: Map<String, String>): MutableLiveData<StreetMechanicalResponse> {
        val data = MutableLiveData<StreetMechanicalResponse>()
        ApiClient.getAllAddressApi(json, object : retrofit2.Callback<StreetMechanicalResponse> {
            override fun onResponse(
                call: Call<StreetMechanicalResponse>,
                response: Response<StreetMechanicalResponse>
            ) {
                UtilityData.dismissProgress()
                // A 401 is checked before the body because Retrofit leaves body() null for error
                // codes; the server's message is read from the error body instead and shown as a
                // toast.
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

            // Reached when the request could not complete or its response could not be converted;
            // the caller gets null and a log entry, with no toast.
            override fun onFailure(call: Call<StreetMechanicalResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        // Returned at once and still empty; its value is set only when one of the callbacks runs.
        return data
    }

    fun addStreetMechanical(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        val data = MutableLiveData<SuccessResponse>()
        ApiClient.addStreetMechanicalApi(json, object : retrofit2.Callback<SuccessResponse> {
            override fun onResponse(
                call: Call<SuccessResponse>,
                response: Response<SuccessResponse>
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
    /**
     * Same flow again for deleting, yielding a SuccessResponse or null on any failure.
     */
    fun deleteStreet(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        val data = MutableLiveData<SuccessResponse>()
        ApiClient.deleteStreetApi(json, object : retrofit2.Callback<SuccessResponse> {
            override fun onResponse(
                call: Call<SuccessResponse>,
                response: Response<SuccessResponse>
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

/*
 * Wraps three parking endpoints of ApiClient (fetch, add and delete) in the same Retrofit callback
 * handling, and exposes each result as a MutableLiveData. Each method creates a fresh LiveData,
 * starts the request and returns at once. When the call ends, the callback dismisses the shared
 * progress indicator in UtilityData. It then posts the response body on success, or null on a 401,
 * a missing body or a network failure. On a 401 the server's "message" field is also shown as a
 * toast.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.ParkingResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class ParkingRepository {

    /**
     * Returns right away with a LiveData that holds no value; observers receive the response, or
     * null, only after the callback runs.
     */
    fun getParkingApi(json: Map<String,String>): MutableLiveData<ParkingResponse?> {
        val data = MutableLiveData<ParkingResponse?>()
        ApiClient.getParkingApi(json,object : retrofit2.Callback<ParkingResponse> {
            override fun onResponse(
                call: Call<ParkingResponse>, response: Response<ParkingResponse>
            ) {
                UtilityData.dismissProgress()
                // A 401 is checked before the body because Retrofit leaves body null for error
                // codes and puts the payload in errorBody. Null is posted first, so observers are
                // still notified if parsing the error fails.
                if (response.code() == 401) {
                    try {
                        data.value = null

                        val responseBody = response.errorBody()?.string() ?: ""
                        // An empty or non-JSON error body throws here and is only logged, so no
                        // toast is shown.
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    // Only successful responses reach this branch with a body. Any other error
                    // code besides 401 has a null body and falls to the else, posting null.
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            // Network and conversion failures post null, the same value as a rejected request, so
            // observers cannot tell the two apart.
            override fun onFailure(call: Call<ParkingResponse>, t: Throwable) {
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }

    /**
     * Follows the same flow as getParkingApi, but for the add endpoint.
     */
    fun addParking(json: Map<String,String>): MutableLiveData<ParkingResponse?> {
        val data = MutableLiveData<ParkingResponse?>()
        ApiClient.addParkingApi(json,object : retrofit2.Callback<ParkingResponse> {
            override fun onResponse(
                call: Call<ParkingResponse>, response: Response<ParkingResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null

                        val responseBody = response.errorBody()?.string() ?: ""
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            override fun onFailure(call: Call<ParkingResponse>, t: Throwable) {
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }

    /**
     * Follows the same flow for the delete endpoint; its result is also parsed as ParkingResponse.
     */
    fun deleteParking(json: Map<String,String>): MutableLiveData<ParkingResponse?> {
        val data = MutableLiveData<ParkingResponse?>()
        ApiClient.deleteParkingApi(json,object : retrofit2.Callback<ParkingResponse> {
            override fun onResponse(
                call: Call<ParkingResponse>, response: Response<ParkingResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null

                        val responseBody = response.errorBody()?.string() ?: ""
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            override fun onFailure(call: Call<ParkingResponse>, t: Throwable) {
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }



}

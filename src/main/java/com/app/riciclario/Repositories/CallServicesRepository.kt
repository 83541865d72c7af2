/*
 * Loads the active call service and configuration data and submits a call report, each through an
 * ApiClient request whose result arrives later in a fresh MutableLiveData. Every method takes a
 * JSON string, returns its LiveData immediately, and fills it from the Retrofit callback: the
 * response body when present, otherwise null. A 401 also reads the server's error body and shows
 * its message field as a toast via UtilityData. Every outcome dismisses the shared progress
 * indicator. Because the value is assigned directly rather than posted, the callbacks have to run
 * on the main thread.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.AddReportResponse
import com.app.riciclario.RetrofitResModel.CallServiceResponse
import com.app.riciclario.RetrofitResModel.ConfigDataResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallServicesRepository {

    /**
     * Each call creates its own LiveData, so a caller that calls twice must observe both returned
     * instances; nothing is kept between calls.
     */
    fun getActivedCall(json: String): MutableLiveData<CallServiceResponse> {
        val data = MutableLiveData<CallServiceResponse>()
        ApiClient.getActivedCallAPI(json, object : Callback<CallServiceResponse> {
            override fun onResponse(
                call: Call<CallServiceResponse>,
                response: Response<CallServiceResponse>
            ) {
                UtilityData.dismissProgress()
                // Only 401 gets a toast; other failing codes fall through to the body checks and
                // end as null.
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val responseBody: String =
                                response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
                        // getString throws when the field is absent; for example, an error body of
                        // {} parses but ends in the catch with only a log.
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

            override fun onFailure(call: Call<CallServiceResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }

    /**
     * Same flow as getActivedCall; a null value covers 401, an empty body and transport failure
     * alike, so observers cannot tell them apart.
     */
    fun getConfigData(json: String): MutableLiveData<ConfigDataResponse> {
        val data = MutableLiveData<ConfigDataResponse>()
        ApiClient.getConfigDataAPI(json, object : Callback<ConfigDataResponse> {
            override fun onResponse(
                call: Call<ConfigDataResponse>,
                response: Response<ConfigDataResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val responseBody: String =
                                response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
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

            override fun onFailure(call: Call<ConfigDataResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }

    /**
     * Report submission; observers should treat null as not saved, since every error path posts
     * null.
     */
    fun addReport(json: String): MutableLiveData<AddReportResponse> {
        val data = MutableLiveData<AddReportResponse>()
        ApiClient.addCallReportApi(json, object : Callback<AddReportResponse> {
            override fun onResponse(
                call: Call<AddReportResponse>,
                response: Response<AddReportResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null
                        val responseBody: String =
                            response.errorBody()?.string() ?: ""
                        var jObjError = JSONObject(responseBody)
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

            // Transport failure posts null before dismissing progress, the reverse of the order in
            // onResponse.
            override fun onFailure(call: Call<AddReportResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message + "")
                UtilityData.dismissProgress()
            }
        })
        return data
    }

}

/*
 * Wraps four server calls (disservice lookup, report submission, report fetch and communications
 * fetch) in one shared pattern. Each method creates a new MutableLiveData, hands its argument and
 * a Retrofit Callback to ApiClient, and returns the LiveData right away. The callback later posts
 * the parsed body, or null when there is no data, a 401 or a failure, so callers must observe the
 * returned object rather than read it at once. Every outcome also calls
 * UtilityData.dismissProgress, so a progress indicator shown before the call is closed however the
 * call ends.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.AddReportResponse
import com.app.riciclario.RetrofitResModel.CommunicationsResponse
import com.app.riciclario.RetrofitResModel.GetReportResponse
import com.app.riciclario.RetrofitResModel.ReportResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state; each method call is independent and gets its own LiveData.
 */
class ReportRepository {

    /**
     * The JSONObject goes to ApiClient as given, and the result arrives only through the returned
     * LiveData.
     */
    fun getDisservice(json : JSONObject): MutableLiveData<ReportResponse> {
        // A fresh instance per call, so an observer sees only this request's single outcome.
        val responseLiveData = MutableLiveData<ReportResponse>()
        ApiClient.getDisserviceApi(json, object : Callback<ReportResponse> {
            override fun onResponse(call: Call<ReportResponse>, response: Response<ReportResponse>) {
                UtilityData.dismissProgress()
                // A 401 is handled apart so the server's message can be shown; for any other
                // non-success code Retrofit's body() is null, and the else branch posts null with
                // no message.
                if (response.code() == 401) {
                    try {
                        // Set before parsing, so observers still receive null even if reading the
                        // error body throws.
                        responseLiveData.value = null // No data
                        val s = response.errorBody()?.string() ?: ""
                        // An absent error body becomes "", which JSONObject rejects with an
                        // exception that the catch below logs.
                        val jsonObject = JSONObject(s)
                        // An error body such as {"message":"text"} toasts "text"; a body without a
                        // "message" key throws, and the exception is only logged.
                        UtilityData.toastApiCall(jsonObject.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }else{
                    // A successful response can still carry an empty body, which is posted as
                    // null.
                    if (response.body() != null) {
                        responseLiveData.value = response.body()
                    } else {
                        responseLiveData.value = null // No data
                    }
                }
            }

            // Network errors, and bodies the converter cannot parse, arrive here instead of in
            // onResponse.
            override fun onFailure(call: Call<ReportResponse>, t: Throwable) {
                responseLiveData.value = null // No data
                Log.e("onFailure --", "" + t.message)
                // Called after null is posted, whereas onResponse dismisses first; either way the
                // indicator is closed once per call.
                UtilityData.dismissProgress()
            }
        })
        return responseLiveData
    }

    /**
     * Same flow as getDisservice, but the request body is a raw JSON string.
     */
    fun addReport(json : String): MutableLiveData<AddReportResponse> {
        val responseLiveData = MutableLiveData<AddReportResponse>()
        ApiClient.addReportApi(json, object : Callback<AddReportResponse> {
            override fun onResponse(call: Call<AddReportResponse>, response: Response<AddReportResponse>) {
                UtilityData.dismissProgress()
                // Same 401 handling: null is posted first, then the server's "message" is toasted
                // if the error body parses.
                if (response.code() == 401) {
                    try {
                        responseLiveData.value = null // No data
                        val s = response.errorBody()?.string() ?: ""
                        val jsonObject = JSONObject(s)
                        UtilityData.toastApiCall(jsonObject.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }else{
                    if (response.body() != null) {
                        responseLiveData.value = response.body()
                    } else {
                        responseLiveData.value = null // No data
                    }
                }
            }

            override fun onFailure(call: Call<AddReportResponse>, t: Throwable) {
                responseLiveData.value = null // No data
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return responseLiveData
    }

    /**
     * The string pairs go to ApiClient unchanged; otherwise this follows the shared flow.
     */
    fun getReport(json :Map<String,String>): MutableLiveData<GetReportResponse> {
        val responseLiveData = MutableLiveData<GetReportResponse>()
        ApiClient.getReportApi(json, object : Callback<GetReportResponse> {
            override fun onResponse(call: Call<GetReportResponse>, response: Response<GetReportResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        responseLiveData.value = null // No data
                        val s = response.errorBody()?.string() ?: ""
                        val jsonObject = JSONObject(s)
                        UtilityData.toastApiCall(jsonObject.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }else{
                    if (response.body() != null) {
                        // Assigning value requires the main thread, which is where Retrofit
                        // delivers enqueued callbacks on Android.
                        responseLiveData.value = response.body()
                    } else {
                        responseLiveData.value = null // No data
                    }
                }
            }

            override fun onFailure(call: Call<GetReportResponse>, t: Throwable) {
                responseLiveData.value = null // No data
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return responseLiveData
    }

    fun getMyCommunications(json :Map<String,String>): MutableLiveData<CommunicationsResponse> {
        val responseLiveData = MutableLiveData<CommunicationsResponse>()
        ApiClient.getMyCommunicationsApi(json, object : Callback<CommunicationsResponse> {
            override fun onResponse(call: Call<CommunicationsResponse>, response: Response<CommunicationsResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        responseLiveData.value = null // No data
                        val s = response.errorBody()?.string() ?: ""
                        val jsonObject = JSONObject(s)
                        UtilityData.toastApiCall(jsonObject.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }else{
                    if (response.body() != null) {
                        responseLiveData.value = response.body()
                    } else {
                        responseLiveData.value = null // No data
                    }
                }
            }

            override fun onFailure(call: Call<CommunicationsResponse>, t: Throwable) {
                // As in the other methods, a failure and a 401 both post null, so observers cannot
                // tell them apart from the value alone.
                responseLiveData.value = null // No data
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return responseLiveData
    }

}

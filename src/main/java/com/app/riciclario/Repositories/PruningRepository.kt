/*
 * Wraps four server calls made through ApiClient, each taking a JSON string and returning a
 * LiveData that the caller must observe to get the result. Two calls fetch ConfigDataResponse data
 * and two send reports and receive an AddReportResponse. Every method follows the same path: it
 * creates an empty holder, starts the call with a callback, returns the holder at once, and fills
 * it later from the callback. The callback always hides the progress indicator, and any outcome
 * other than a non-401 response with a body sets the holder to null.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.AddReportResponse
import com.app.riciclario.RetrofitResModel.ConfigDataResponse
import com.app.riciclario.Utility.UtilityData.dismissProgress
import com.app.riciclario.Utility.UtilityData.toastApiCall
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state, and each call builds its own LiveData, so an observer of one call never sees the
 * result of another.
 */
class PruningRepository  {

    /**
     * Returns before the server answers, so the LiveData has no value until the callback runs, and
     * then it gets exactly one value: the parsed body or null.
     */
    fun getpruningData(json: String): MutableLiveData<ConfigDataResponse> {
        val confighData = MutableLiveData<ConfigDataResponse>()

        ApiClient.getpruningDataAPI(json , object : Callback<ConfigDataResponse> {
            override fun onResponse(
                call: Call<ConfigDataResponse>,
                response: Response<ConfigDataResponse>
            ) {
                // Logs the HTTP status before branching, so a 401 is logged too.
                Log.e("response", "" + response.code())
                dismissProgress()
                // The 401 check comes first, and a Retrofit error response carries its payload in
                // errorBody, not body.
                when {
                    response.code() == 401 -> {
                        try {
                            // Null is set before the error is parsed, so observers still learn of
                            // the failure if parsing or the message lookup throws below.
                            confighData.value = null
                            // A missing error body falls back to the elvis default, and JSON
                            // without a message key makes getString throw into the catch.
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            toastApiCall(jObjError.getString("message"))
                        } catch (e: Exception) {
                            Log.e("error Exception", "" + e.message)
                        }
                    }
                    // Reached for any status except 401; Retrofit leaves body null for other error
                    // statuses, so only successful parsed responses land here.
                    response.body() != null -> {
                        confighData.value = response.body()
                        Log.e("Body", "" + response.body().toString())
                    }
                    else -> {
                        // Covers non-401 errors and empty bodies with no toast or log, so the
                        // observer only sees null.
                        confighData.value = null
                    }
                }
            }

            // Network or conversion failures arrive here instead of onResponse; the progress
            // indicator is hidden after the null is set, not before as in onResponse.
            override fun onFailure(call: Call<ConfigDataResponse>, t: Throwable) {
                confighData.value = null
                Log.e("onFailure --", "" + t.message)
                dismissProgress()
            }
        })
        // Logs the LiveData holder itself, not a response, because the callback may not have run
        // yet.
        Log.e("response", "" + confighData)
        return confighData
    }


    /**
     * Same flow as getpruningData, against getOthesDataAPI, without the status and body logging.
     */
    fun getOthesData(json: String): MutableLiveData<ConfigDataResponse> {
        val confighData = MutableLiveData<ConfigDataResponse>()

        ApiClient.getOthesDataAPI(json , object : Callback<ConfigDataResponse> {
            override fun onResponse(
                call: Call<ConfigDataResponse>,
                response: Response<ConfigDataResponse>
            ) {
                dismissProgress()
                when {
                    response.code() == 401 -> {
                        try {
                            confighData.value = null
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            toastApiCall(jObjError.getString("message"))
                        } catch (e: Exception) {
                            Log.e("error Exception", "" + e.message)
                        }
                    }
                    response.body() != null -> {
                        confighData.value = response.body()
                    }
                    else -> {
                        confighData.value = null
                    }
                }
            }

            override fun onFailure(call: Call<ConfigDataResponse>, t: Throwable) {
                confighData.value = null
                Log.e("onFailure --", "" + t.message)
                dismissProgress()
            }
        })

        return confighData
    }



    /**
     * An observer receives the AddReportResponse body, or null on a 401, another error status, or
     * a failure.
     */
    fun addReportPruning(json: String): MutableLiveData<AddReportResponse> {
        val addData = MutableLiveData<AddReportResponse>()

        ApiClient.addReportPruningApi(json , object : Callback<AddReportResponse> {
            override fun onResponse(
                call: Call<AddReportResponse>,
                response: Response<AddReportResponse>
            ) {
                dismissProgress()
                when {
                    response.code() == 401 -> {
                        try {
                            addData.value = null
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            toastApiCall(jObjError.getString("message"))
                        } catch (e: Exception) {
                            Log.e("error Exception", "" + e.message)
                        }
                    }
                    response.body() != null -> {
                        addData.value = response.body()
                    }
                    else -> {
                        addData.value = null
                    }
                }
            }

            override fun onFailure(call: Call<AddReportResponse>, t: Throwable) {
                addData.value = null
                Log.e("onFailure --", "" + t.message)
                dismissProgress()
            }
        })

        return addData
    }

    /**
     * Counterpart of addReportPruning for addReportOtherApi, with identical branching and null
     * handling.
     */
    fun addReportOther(json: String): MutableLiveData<AddReportResponse> {
        val addData = MutableLiveData<AddReportResponse>()

        ApiClient.addReportOtherApi(json , object : Callback<AddReportResponse> {
            override fun onResponse(
                call: Call<AddReportResponse>,
                response: Response<AddReportResponse>
            ) {
                dismissProgress()
                when {
                    response.code() == 401 -> {
                        try {
                            addData.value = null
                            val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                            toastApiCall(jObjError.getString("message"))
                        } catch (e: Exception) {
                            Log.e("error Exception", "" + e.message)
                        }
                    }
                    response.body() != null -> {
                        addData.value = response.body()
                    }
                    else -> {
                        addData.value = null
                    }
                }
            }

            override fun onFailure(call: Call<AddReportResponse>, t: Throwable) {
                addData.value = null
                Log.e("onFailure --", "" + t.message)
                dismissProgress()
            }
        })

        return addData
    }

}

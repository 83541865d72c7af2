/*
 * Wraps five server calls as LiveData: each method creates an empty MutableLiveData, hands
 * ApiClient a Retrofit Callback that later fills it, and returns it straight away. Every callback
 * follows one pattern: hide the progress indicator through UtilityData, then publish either the
 * parsed body or null. On a 401 reply, the server's "message" field is also shown as a toast.
 * Observers therefore see null for every kind of failure and cannot tell a 401, another HTTP error
 * or a network failure apart. The methods share no state, so calls are independent and may run in
 * any order.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.CompostingResponse
import com.app.riciclario.RetrofitResModel.FormQuestionListResponse
import com.app.riciclario.RetrofitResModel.LookComposterResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompostingRepository {

    /**
     * Returns the holder at once; the CompostingResponse, or null, is posted only when
     * ApiClient.infoCompostApiCall reports back through the callback.
     */
    fun infoCompostApi(json: Map<String, String>): MutableLiveData<CompostingResponse> {
        // A new holder is made on every call, so a caller must observe the instance this call
        // returns. Observers of an earlier call's LiveData never see this result.
        val compostingResModel = MutableLiveData<CompostingResponse>()
        ApiClient.infoCompostApiCall(json, object : Callback<CompostingResponse> {
            override fun onResponse(call: Call<CompostingResponse>, response: Response<CompostingResponse>) {
                // Runs before any branching, so the progress indicator is hidden whatever the
                // status code or body turns out to be.
                UtilityData.dismissProgress()
                // Only 401 is singled out. Any other status, including 4xx and 5xx errors, falls
                // through to the body check below.
                if (response.code() == 401) {
                    try {
                        // Null is published before the error body is parsed, so observers are
                        // still told of the failure even if the parsing below throws.
                        compostingResModel.value = null
                        // A missing error body becomes "", which JSONObject rejects. A body
                        // without a "message" key makes getString throw. In both cases the catch
                        // only logs it and no toast appears. For example, {"message":"X"} produces
                        // a toast reading X.
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    // Retrofit leaves body() null for unsuccessful responses. So a 500 reply is
                    // published as null here, with no toast, the same as a 200 with an empty body.
                    if (response.body() != null) {
                        compostingResModel.value = response.body()
                    } else {
                        compostingResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<CompostingResponse>, t: Throwable) {
                // This callback handles transport failures such as no connection or a conversion
                // error. Observers get the same null as for HTTP errors, and only the log keeps
                // the reason.
                compostingResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return compostingResModel
    }

    /**
     * Same flow as infoCompostApi, but through getDynamicStringsApiCall, yielding a
     * LookComposterResponse or null.
     */
    fun getDynamicStringsApi(json: Map<String, String>): MutableLiveData<LookComposterResponse> {
        val compostingResModel = MutableLiveData<LookComposterResponse>()
        ApiClient.getDynamicStringsApiCall(json, object : Callback<LookComposterResponse> {
            override fun onResponse(call: Call<LookComposterResponse>, response: Response<LookComposterResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        compostingResModel.value = null
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    if (response.body() != null) {
                        compostingResModel.value = response.body()
                    } else {
                        compostingResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<LookComposterResponse>, t: Throwable) {
                compostingResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return compostingResModel
    }

    /**
     * Same flow, through requestInscriptionApiCall. A non-null SuccessResponse is the only sign
     * the request was accepted; any failure publishes null.
     */
    fun requestInscriptionApi(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        val successResModel = MutableLiveData<SuccessResponse>()
        ApiClient.requestInscriptionApiCall(json, object : Callback<SuccessResponse> {
            override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        successResModel.value = null
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    if (response.body() != null) {
                        successResModel.value = response.body()
                    } else {
                        successResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                successResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return successResModel
    }

    /**
     * Same flow as requestInscriptionApi, but through requestInfoApiCall.
     */
    fun requestInfoApi(json: Map<String, String>): MutableLiveData<SuccessResponse> {
        val successResModel = MutableLiveData<SuccessResponse>()
        ApiClient.requestInfoApiCall(json, object : Callback<SuccessResponse> {
            override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        successResModel.value = null
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    if (response.body() != null) {
                        successResModel.value = response.body()
                    } else {
                        successResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                successResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return successResModel
    }

    /**
     * Same flow, through getFormQuestionListApiCall, yielding a FormQuestionListResponse or null.
     */
    fun getFormQuestionListApi(json: Map<String, String>): MutableLiveData<FormQuestionListResponse> {
        val formQuestionListResModel = MutableLiveData<FormQuestionListResponse>()
        ApiClient.getFormQuestionListApiCall(json, object : Callback<FormQuestionListResponse> {
            override fun onResponse(call: Call<FormQuestionListResponse>, response: Response<FormQuestionListResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        formQuestionListResModel.value = null
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    if (response.body() != null) {
                        formQuestionListResModel.value = response.body()
                    } else {
                        formQuestionListResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<FormQuestionListResponse>, t: Throwable) {
                formQuestionListResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return formQuestionListResModel
    }
}

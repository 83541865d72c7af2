/*
 * Wraps three asynchronous ApiClient requests, each returning a MutableLiveData at once that the
 * callback fills in later, so callers must observe it rather than read its value right away. Every
 * path through a callback calls UtilityData.dismissProgress, so any progress indicator shown
 * before the call is hidden once a response or failure arrives. A 401 publishes null and toasts
 * the server's message. Any other status publishes the body, or null if it has none, and a
 * transport failure also publishes null. Observers therefore see either a parsed response or null,
 * with no way to tell which failure happened.
 */
package com.app.riciclario.Repositories

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.BarCodeImageResponse
import com.app.riciclario.RetrofitResModel.BarCodeResponse
import com.app.riciclario.RetrofitResModel.DictionaryResponse
import com.app.riciclario.Utility.UtilityData

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BarCodeRepository {

    /**
     * The json map is handed to ApiClient unchanged. The returned LiveData holds no value until
     * the request completes.
     */
    fun getBarCodeDetails(json: Map<String, String>): MutableLiveData<BarCodeResponse?> {
        val data = MutableLiveData<BarCodeResponse?>()
        ApiClient.getBarCodeDetailsApi(json, object : Callback<BarCodeResponse> {

            override fun onResponse(call: Call<BarCodeResponse>, response: Response<BarCodeResponse>) {
                UtilityData.dismissProgress()
                // Null is published before the error body is parsed, so observers are notified
                // even if parsing throws below.
                if (response.code() == 401) {
                    try {

                        data.value = null

                        val errorBody = response.errorBody()
                        // A missing error body becomes an empty string, which JSONObject rejects
                        // with an exception. That, or a missing "message" key, falls to the catch,
                        // which only logs and shows no toast.
                        val jsonObject = JSONObject(errorBody?.string() ?: "")
                        UtilityData.toastApiCall(jsonObject.getString("message"))


                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                } else {
                    // Every non-401 status, such as 404 or 500, takes this branch. Retrofit gives
                    // no body for non-2xx responses, so those statuses publish null here.
                    if (response.body() != null) {
                        data.value = response.body()
                    } else {
                        data.value = null
                    }
                }

            }

            // Retrofit calls this when no usable response arrives, for example a network error or
            // a body that cannot be converted. Null is published so observers are not left
            // waiting.
            override fun onFailure(call: Call<BarCodeResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return data
    }


    /**
     * Same flow as getBarCodeDetails, against the barcode image endpoint.
     */
    fun addImageBar(json: Map<String, String>): MutableLiveData<BarCodeImageResponse?> {
        val data = MutableLiveData<BarCodeImageResponse?>()
        ApiClient.getBarCodeImageApi(json, object : Callback<BarCodeImageResponse> {

            override fun onResponse(call: Call<BarCodeImageResponse>, response: Response<BarCodeImageResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {

                        data.value = null

                        val errorBody = response.errorBody()
                        val jsonObject = JSONObject(errorBody?.string() ?: "")
                        UtilityData.toastApiCall(jsonObject.getString("message"))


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

            override fun onFailure(call: Call<BarCodeImageResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return data
    }

    /**
     * Same flow again for the dictionary request. The 401 handling and null results match the
     * other two methods.
     */
    fun dictionary2(json: Map<String, String>): MutableLiveData<DictionaryResponse?> {
        val data = MutableLiveData<DictionaryResponse?>()
        ApiClient.dictionary2Api(json, object : Callback<DictionaryResponse> {

            override fun onResponse(call: Call<DictionaryResponse>, response: Response<DictionaryResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {

                        data.value = null

                        val errorBody = response.errorBody()
                        val jsonObject = JSONObject(errorBody?.string() ?: "")
                        UtilityData.toastApiCall(jsonObject.getString("message"))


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

            override fun onFailure(call: Call<DictionaryResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

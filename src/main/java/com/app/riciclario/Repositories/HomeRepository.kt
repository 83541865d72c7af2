/*
 * Wraps two ApiClient requests, the home page fetch and the push code save, and turns each
 * Retrofit callback into a LiveData value. Each method makes its own MutableLiveData, enqueues the
 * call and returns the holder while it is still empty; a callback fills it later. Every outcome
 * closes the UtilityData progress indicator. A body is published as is, and anything else is
 * published as null.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.HomePagesResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRepository
{
    // Observers must watch the returned holder, because calling this again starts a new request
    // with a new holder.
    fun homePages(json:Map<String,String>): MutableLiveData<HomePagesResponse>
    {
        val data = MutableLiveData<HomePagesResponse>()
        ApiClient.homePagesApi(json, object : Callback<HomePagesResponse> {
            override fun onResponse(call: Call<HomePagesResponse>, response: Response<HomePagesResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401)
                {
                    try {
                        // Null is set before parsing so observers still hear of the 401 even if
                        // the JSON below throws, as it does for an empty error body.
                        data.value = null
                        var json = JSONObject(response.errorBody()?.string() ?: "")
                        var msg: String = json.getString("message")
                        UtilityData.toastApiCall(msg)
                    } catch (ex: Exception) {
                        Log.e("error Exception", ex.message.toString())
                    }
                }
                else if(response.body() != null){
                    data.value = response.body()
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<HomePagesResponse>, t: Throwable) {
                // Observers get the same null as for a 401, so they cannot tell the two cases
                // apart by value.
                data.value = null
                Log.e("onFailure --", t.message.toString())
                UtilityData.dismissProgress()
            }
        })
        return data
    }

    fun savePushCode(json:Map<String,String>): MutableLiveData<SuccessResponse>
    {
        val data = MutableLiveData<SuccessResponse>()
        ApiClient.savePushCodeApi(json, object : Callback<SuccessResponse> {
            override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401)
                {
                    try {
                        data.value = null
                        var json = JSONObject(response.errorBody()?.string() ?: "")
                        var msg: String = json.getString("message")
                        UtilityData.toastApiCall(msg)
                    } catch (ex: Exception) {
                        Log.e("error Exception", ex.message.toString())
                    }
                }
                else if(response.body() != null){
                    data.value = response.body()
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message.toString())
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

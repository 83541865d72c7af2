/*
 * Sends the sign-in, username-recovery, password-reset and city-lookup requests through ApiClient,
 * each with a string map of parameters, and exposes each result as LiveData. Every method follows
 * one pattern: create a holder, enqueue the call with a callback, and return the holder while it
 * is still empty. The callback closes the UtilityData progress indicator first, then publishes the
 * parsed body or null, and on a 401 it also shows the server's "message" field as a toast. Callers
 * cannot tell a rejected login from a lost connection by value alone, since both arrive as null.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.CityResponse
import com.app.riciclario.RetrofitResModel.LoginResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepository
{
    // The map is passed unchanged to ApiClient.loginApi, and the keys it needs are decided there.
    fun login(json:Map<String,String>):MutableLiveData<LoginResponse>
    {
        val data = MutableLiveData<LoginResponse>()

        ApiClient.loginApi(json, object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // The indicator is dismissed before any branch so it closes even when parsing the
                // error body throws.
                UtilityData.dismissProgress()
                // This is checked ahead of body() because Retrofit returns a null body for any
                // non-2xx code, which would otherwise send a 401 into the plain null branch and
                // skip the toast.
                if (response.code() == 401)
                {
                    try {
                        data.value = null
                        // If the error body is missing, the fallback "" is not valid JSON, so
                        // JSONObject throws; the catch logs it and the null set above stays as the
                        // result.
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

            // onFailure covers timeouts, unreachable hosts and converter errors; no response
            // exists in these cases, so there is no message to toast.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message.toString())
                UtilityData.dismissProgress()
            }
        })
        return data
    }

    // Follows the same flow as login, but the result type is the shared SuccessResponse that
    // resetpass also uses.
    fun usernameRecovery(json:Map<String,String>):MutableLiveData<SuccessResponse>
    {
        val data = MutableLiveData<SuccessResponse>()

        ApiClient.usernameRecoveryApi(json, object : Callback<SuccessResponse> {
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

    fun resetpass(json:Map<String,String>):MutableLiveData<SuccessResponse>
    {
        val data = MutableLiveData<SuccessResponse>()

        // Each call starts a fresh request and the holder is not reused, so repeated taps send
        // repeated resets.
        ApiClient.resetpassApi(json, object : Callback<SuccessResponse> {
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

    // A failed lookup or a missing body gives observers null, so callers must null-check the
    // CityResponse before reading it.
    fun getCity(json:Map<String,String>): MutableLiveData<CityResponse>
    {
        val data = MutableLiveData<CityResponse>()

        ApiClient.getCityApi(json, object : Callback<CityResponse> {
            override fun onResponse(call: Call<CityResponse>, response: Response<CityResponse>) {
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

            override fun onFailure(call: Call<CityResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message.toString())
                UtilityData.dismissProgress()
            }
        })
        return data
    }

}

/*
 * Fetches one response through ApiClient and hands it back as LiveData that is filled
 * asynchronously. The returned holder starts empty. The callback later sets the body on success,
 * or null on a 401, a missing body or a failed call, and it dismisses the progress indicator in
 * every case.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.InfoFromResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InformationCondiRepository
{
    fun getInfoprivacy(json:Map<String,String>): MutableLiveData<InfoFromResponse>
    {
        val data = MutableLiveData<InfoFromResponse>()

        ApiClient.getInfoprivacyApi(json, object : Callback<InfoFromResponse> {
            // Setting data.value uses LiveData.setValue, which must run on the main thread, so
            // this depends on Retrofit delivering callbacks there, as it does by default on
            // Android.
            override fun onResponse(call: Call<InfoFromResponse>, response: Response<InfoFromResponse>) {
                UtilityData.dismissProgress()
                if (response.code() == 401)
                {
                    try {
                        data.value = null
                        // The error body can be read only once, so its text is consumed here and
                        // nowhere else.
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

            override fun onFailure(call: Call<InfoFromResponse>, t: Throwable) {
                data.value = null
                Log.e("onFailure --", t.message.toString())
                UtilityData.dismissProgress()
            }
        })
        return data
    }
}

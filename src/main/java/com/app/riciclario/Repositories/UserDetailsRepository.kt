/*
 * Fetches user details through ApiClient and returns a new MutableLiveData that the Retrofit
 * callback fills with the parsed body, or with null on network failure, a 401, or an empty body.
 * The progress indicator is dismissed on every outcome, and a 401 also toasts the server's
 * message.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.UserDetailsResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDetailsRepository
{
     fun getUserDetail(json: Map<String, String>):MutableLiveData<UserDetailsResponse>
     {
          // Callers must observe this object; it holds no value until a callback sets one.
          var data=MutableLiveData<UserDetailsResponse>()
          ApiClient.getUserDetailApi(json, object : Callback<UserDetailsResponse>
          {
               override fun onFailure(call: Call<UserDetailsResponse>, t: Throwable)
               {
                    data.value=null
                    Log.e("onFailure --",""+t.message)
                    UtilityData.dismissProgress()
               }

               override fun onResponse(call: Call<UserDetailsResponse>, response: Response<UserDetailsResponse>)
               {
                    UtilityData.dismissProgress()
                    if (response.code()==401)
                    {
                         try
                         {
                              // Set before parsing so a malformed or missing error body still
                              // notifies observers with null.
                              data.value=null
                              val jsonObjError = JSONObject(response.errorBody()?.string() ?: "")
                              var errorMessage=jsonObjError.getString("message")
                              UtilityData.toastApiCall(errorMessage)
                         }
                         catch (e: Exception)
                         {
                              Log.e("error Exception", ""+e.message)
                         }
                    }
                    else
                    {
                         // Non-2xx codes other than 401 leave body() null, so they reach observers
                         // as null with no toast.
                         if (response.body()!=null)
                         {
                              data.value=response.body()
                         }
                         else
                         {
                              data.value=null
                         }
                    }
               }
          })
          return data
     }
}

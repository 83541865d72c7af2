/*
 * Wraps three API calls (category list, user configuration and geolocation) in methods that each
 * return a new MutableLiveData, which the Retrofit callback fills with the parsed body or with
 * null. All three handle the result the same way: every outcome dismisses the shared progress
 * indicator in UtilityData, a 401 shows the server's "message" as a toast, and any other response
 * publishes the body if there is one. Callers observe the returned LiveData and must read null as
 * failure, since network errors, 401s and missing bodies all arrive as null.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.CategoryListResponse
import com.app.riciclario.RetrofitResModel.GeolocateResponse
import com.app.riciclario.RetrofitResModel.UserCategoryResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCategoryRepository
{
      fun getCategoryList(json: Map<String, String>):MutableLiveData<CategoryListResponse>
      {
         // A fresh LiveData per call means observers only ever see the result of this one request;
         // it has no value until a callback sets one.
         var data=MutableLiveData<CategoryListResponse>()
         ApiClient.getCategoryListApi(json, object : Callback<CategoryListResponse>
         {
              override fun onFailure(call: Call<CategoryListResponse>, t: Throwable)
              {
                   // Publishing null tells observers the request ended, so they can leave a
                   // loading state even with no data.
                   data.value=null
                   Log.e("onFailure --",""+t.message)
                   UtilityData.dismissProgress()
              }

              override fun onResponse(call: Call<CategoryListResponse>, response: Response<CategoryListResponse>)
              {
                   Log.e("response",""+response.code())
                   UtilityData.dismissProgress()
                   // Only 401 gets a user-facing message; other error codes fall through to the
                   // body check below.
                   if (response.code()==401)
                   {
                        try
                        {
                             // Null is set before parsing so observers are still notified if
                             // reading the error body throws.
                             data.value=null
                             // A missing error body becomes "", which JSONObject rejects, so that
                             // case ends in the catch with no toast; the same happens if the JSON
                             // lacks "message".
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
                        // Retrofit leaves body() null for non-2xx codes, so a 404 or 500 arrives
                        // here and publishes null without any message.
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

     // Same flow as getCategoryList but for the configuration endpoint; unlike it, the response
     // code is not logged.
     fun setUserConfiguration(json: Map<String, String>):MutableLiveData<UserCategoryResponse>
     {
          var data=MutableLiveData<UserCategoryResponse>()
          ApiClient.setUserConfigurationApi(json, object : Callback<UserCategoryResponse>
          {
               override fun onFailure(call: Call<UserCategoryResponse>, t: Throwable)
               {
                    data.value=null
                    Log.e("onFailure --",""+t.message)
                    UtilityData.dismissProgress()
               }

               override fun onResponse(call: Call<UserCategoryResponse>, response: Response<UserCategoryResponse>)
               {
                    UtilityData.dismissProgress()
                    if (response.code()==401)
                    {
                         try
                         {
                              data.value=null
                              // The error body stream can be read only once, so it is read into a
                              // string a single time here.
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

     // Same flow again for the geolocation endpoint; json is forwarded unchanged to ApiClient.
     fun getGeolocate(json: Map<String, String>):MutableLiveData<GeolocateResponse>
     {
          var data=MutableLiveData<GeolocateResponse>()
          ApiClient.getGeolocateApi(json, object : Callback<GeolocateResponse>
          {
               override fun onFailure(call: Call<GeolocateResponse>, t: Throwable)
               {
                    data.value=null
                    Log.e("onFailure --",""+t.message)
                    UtilityData.dismissProgress()
               }

               override fun onResponse(call: Call<GeolocateResponse>, response: Response<GeolocateResponse>)
               {
                    UtilityData.dismissProgress()
                    if (response.code()==401)
                    {
                         try
                         {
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
                         // A 2xx response with an empty body also lands on null, so observers
                         // cannot tell it apart from a failure.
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

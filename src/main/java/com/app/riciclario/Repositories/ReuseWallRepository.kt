/*
 * Wraps nine server calls, each taking a string map and returning a LiveData holder that will
 * carry the reply. Every method builds a new MutableLiveData and passes the map to the matching
 * ApiClient function with a Retrofit callback. It then returns the holder at once, before any
 * reply has arrived. The callback later dismisses the shared progress indicator and publishes
 * either the parsed body or null; on a 401 it also shows the server's "message" as a toast. Null
 * stands for every kind of failure, so observers cannot tell a 401, a network error and an empty
 * body apart.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.AddNoticeResponse
import com.app.riciclario.RetrofitResModel.BulkyResponse
import com.app.riciclario.RetrofitResModel.CategoriesResponse
import com.app.riciclario.RetrofitResModel.MyNoticesResponse
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.RetrofitResModel.SuggestResponse
import com.app.riciclario.RetrofitResModel.WallsItemResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * No fields are held, so instances share no state; two calls of the same method start two requests
 * with two separate holders.
 */
class ReuseWallRepository {

  /**
   * The returned holder is never null despite the nullable type. It stays unset until the callback
   * fires, so callers must observe this exact instance rather than read its value right away.
   */
  fun categories(json :Map<String,String>): MutableLiveData<CategoriesResponse?>? {
    // A fresh holder per call means a late reply to an earlier call reaches only the observers of
    // that earlier holder.
    val data: MutableLiveData<CategoriesResponse?> = MutableLiveData<CategoriesResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.categoriesApi(json, object : Callback<CategoriesResponse> {
      // data.value uses setValue, which LiveData allows only on the main thread, so this callback
      // must be delivered there or the assignment throws.
      override fun onResponse(call: Call<CategoriesResponse>, response: Response<CategoriesResponse>) {
        // The progress indicator is dismissed before any branch, so it closes for every HTTP
        // status, including replies whose error body fails to parse.
        UtilityData.dismissProgress()
        // Only 401 is singled out. Other non-2xx codes fall to the else branch, where Retrofit
        // leaves body() null, so they publish null without any toast.
        if (response.code() == 401){
          try {
            // Null is published before parsing, so observers learn of the failure even if the
            // error body cannot be read. Setting null still dispatches to observers, because a new
            // MutableLiveData has no version until its first set.
            data.value = null
            // A missing error body becomes an empty string, which JSONObject rejects with a
            // JSONException. That exception, and a body without a "message" key, both land in the
            // catch below. The error body's stream can be consumed only once, so it is read a
            // single time here.
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            // Parse failures are only logged; the toast is skipped, but the null value above has
            // already gone out.
            Log.e("error Exception","" + e.message)
          }
        }else {
          // A successful reply with no body, such as a 204, also yields null here.
          if (response.body() != null) {
              data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      // Runs when no HTTP reply was obtained, for example on a network error or a body that could
      // not be converted; these cases publish null without a toast.
      override fun onFailure(call: Call<CategoriesResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        // Here the indicator is dismissed last, after observers have already been handed null.
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * Same flow and CategoriesResponse type as categories, but the map goes to ApiClient.selectApi;
   * only the endpoint differs.
   */
  fun select(json :Map<String,String>): MutableLiveData<CategoriesResponse?>? {
    val data: MutableLiveData<CategoriesResponse?> = MutableLiveData<CategoriesResponse?>()

    //call the api here

    ApiClient.selectApi(json, object : Callback<CategoriesResponse> {
      override fun onResponse(call: Call<CategoriesResponse>, response: Response<CategoriesResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<CategoriesResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * Same 401, null-body and failure handling as categories, typed for WallsItemResponse.
   */
  fun getWallsItem(json :Map<String,String>): MutableLiveData<WallsItemResponse?>? {
    val data: MutableLiveData<WallsItemResponse?> = MutableLiveData<WallsItemResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.getWallsItemApi(json,object : Callback<WallsItemResponse> {
      override fun onResponse(call: Call<WallsItemResponse>, response: Response<WallsItemResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<WallsItemResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * A reply whose body reports an unsuccessful result is still published as a non-null
   * SuccessResponse, so callers must inspect it rather than treat non-null as success.
   */
  fun bookItem(json :Map<String,String>): MutableLiveData<SuccessResponse?>? {
    val data: MutableLiveData<SuccessResponse?> = MutableLiveData<SuccessResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.bookItemApi(json,object : Callback<SuccessResponse> {
      override fun onResponse(call: Call<SuccessResponse>, response: Response<SuccessResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<SuccessResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * Sends the map through ApiClient.setNoticsApi; the AddNoticeResponse holder follows the same
   * null-on-any-failure rule.
   */
  fun setNotics(json :Map<String,String>): MutableLiveData<AddNoticeResponse?>? {
    val data: MutableLiveData<AddNoticeResponse?> = MutableLiveData<AddNoticeResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.setNoticsApi(json,object : Callback<AddNoticeResponse> {
      override fun onResponse(call: Call<AddNoticeResponse>, response: Response<AddNoticeResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<AddNoticeResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * The map is passed on unchanged, so any keys the server needs must be supplied by the caller.
   */
  fun suggest_Api(json :Map<String,String>): MutableLiveData<SuggestResponse?>? {
    val data: MutableLiveData<SuggestResponse?> = MutableLiveData<SuggestResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.suggestApi(json,object : Callback<SuggestResponse> {
      override fun onResponse(call: Call<SuggestResponse>, response: Response<SuggestResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            // The toast text comes only from the error body's "message" field; a 401 body in any
            // other shape produces no toast.
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<SuggestResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * Same flow as the other methods, publishing a MyNoticesResponse once the reply arrives.
   */
  fun getMyNotices(json :Map<String,String>): MutableLiveData<MyNoticesResponse?>? {
    val data: MutableLiveData<MyNoticesResponse?> = MutableLiveData<MyNoticesResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.getMyNoticesApi(json,object : Callback<MyNoticesResponse> {
      override fun onResponse(call: Call<MyNoticesResponse>, response: Response<MyNoticesResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<MyNoticesResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * Shares BulkyResponse with setCash; the two differ only in which ApiClient function receives
   * the map.
   */
  fun setBulky(json :Map<String,String>): MutableLiveData<BulkyResponse?>? {
    val data: MutableLiveData<BulkyResponse?> = MutableLiveData<BulkyResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.setBulkyApi(json,object : Callback<BulkyResponse> {
      override fun onResponse(call: Call<BulkyResponse>, response: Response<BulkyResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            // A failure to parse the 401 body is logged here, while observers have already
            // received null.
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<BulkyResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

  /**
   * Same as setBulky but sent through ApiClient.setCashApi. Both publish the same response type,
   * so observers can tell which request produced a value only by which holder they watch.
   */
  fun setCash(json :Map<String,String>): MutableLiveData<BulkyResponse?>? {
    val data: MutableLiveData<BulkyResponse?> = MutableLiveData<BulkyResponse?>()

    // We can call setValue(x) if we're on the main thread or postValue(x) if we're on a background thread.

    ApiClient.setCashApi(json,object : Callback<BulkyResponse> {
      override fun onResponse(call: Call<BulkyResponse>, response: Response<BulkyResponse>) {
        UtilityData.dismissProgress()
        if (response.code() == 401){
          try {
            data.value = null
            val jObjError = JSONObject(response.errorBody()?.string()?:"")
            UtilityData.toastApiCall(jObjError.getString("message"))

          }catch (e :Exception){
            Log.e("error Exception","" + e.message)
          }
        }else {
          if (response.body() != null) {
            // The body is published as it is, so whatever result it reports reaches observers
            // unchanged.
            data.value = response.body()
          } else {
            data.value = null
          }
        }
      }

      override fun onFailure(call: Call<BulkyResponse>, t: Throwable) {
        data.value = null
        Log.e("onFailure --","" + t.message)
        // As in the other methods' failure paths, the indicator is dismissed only after null has
        // been dispatched.
        UtilityData.dismissProgress()
      }
    })

    // our network request will be asynchronous.

    return data
  }

}

/*
 * Fetches the document list as LiveData. getDocuments creates a MutableLiveData, passes ApiClient
 * a Retrofit callback that fills it later, and returns it before any reply. A 401 publishes null
 * and toasts the server's "message", other replies publish the body or null, and failures publish
 * null, with the progress indicator dismissed in each case.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.DocumentsResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DocumentsRepository {

    fun getDocuments(json: Map<String, String>):MutableLiveData<DocumentsResponse>{
        val documentsResModel = MutableLiveData<DocumentsResponse>()
        ApiClient.getDocumentsApi(json,object : Callback<DocumentsResponse>{
            override fun onResponse(call: Call<DocumentsResponse>, response: Response<DocumentsResponse>) {
                // Hidden first, so it is dismissed even if later parsing of the error body throws.
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        documentsResModel.value = null
                        // A missing body becomes "", which JSONObject rejects. That exception, or
                        // a missing "message" key, is caught below and only logged.
                        val jObjError = JSONObject(response.errorBody()?.string() ?: "")
                        UtilityData.toastApiCall(jObjError.getString("message"))
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }

                } else {
                    // Any status other than 401 lands here. Error statuses carry no body in
                    // Retrofit, so they publish null.
                    if (response.body() != null) {
                        documentsResModel.value = response.body()
                    } else {
                        documentsResModel.value = null
                    }
                }
            }

            override fun onFailure(call: Call<DocumentsResponse>, t: Throwable) {
                documentsResModel.value = null
                Log.e("onFailure --", "" + t.message)
                UtilityData.dismissProgress()
            }
        })
        // A new holder per call. Observers must use this instance, whose value stays unset until
        // the callback runs.
        return documentsResModel
    }
}

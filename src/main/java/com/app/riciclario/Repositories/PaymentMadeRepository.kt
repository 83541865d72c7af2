/*
 * Wraps three payment-related API calls. Each takes a map of string request fields and returns a
 * LiveData that a Retrofit callback fills later. Every method returns its LiveData at once and
 * still empty, so callers must observe it rather than read it. Each request posts one value: the
 * parsed body, or null. A 401 also shows the server's message as a toast, and every outcome,
 * success or failure, dismisses the shared progress indicator in UtilityData.
 */
package com.app.riciclario.Repositories

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.RetrofitResModel.InvoicesPaymentsResponse
import com.app.riciclario.RetrofitResModel.PaymentMadeResponse
import com.app.riciclario.Utility.UtilityData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class PaymentMadeRepository {

    /**
     * Starts the payment-made request and returns before the response arrives; the parameter map
     * is handed to ApiClient as it is.
     */
    fun getPaymentMade(json: Map<String,String>): MutableLiveData<PaymentMadeResponse?> {
        // A new LiveData is made per call, so each request gets its own observer target and no
        // earlier result is replayed.
        val data = MutableLiveData<PaymentMadeResponse?>()
        ApiClient.getPaymentMadeApi(json,object : retrofit2.Callback<PaymentMadeResponse> {
            override fun onResponse(
                call: Call<PaymentMadeResponse>, response: Response<PaymentMadeResponse>
            ) {
                // Progress is dismissed before any branching, so the indicator closes whatever
                // status code comes back.
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        // Null is posted before parsing, so observers still get a result even if
                        // reading the error body below throws.
                        data.value = null

                        // With no error body the string is empty, and JSONObject then throws;
                        // that, or a missing message key, lands in the catch and only logs, with
                        // no toast.
                        val responseBody = response.errorBody()?.string() ?: ""
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    // Retrofit fills body() only for successful responses, so error codes other
                    // than 401, such as 500, fall to the else branch and post null silently.
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            override fun onFailure(call: Call<PaymentMadeResponse>, t: Throwable) {
                // Network or conversion failures also post null, so observers cannot tell them
                // apart from an empty or error response.
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }

    /**
     * Same flow as getPaymentMade, but the result is decoded into InvoicesPaymentsResponse.
     */
    fun getPayments(json: Map<String,String>): MutableLiveData<InvoicesPaymentsResponse?> {
        val data = MutableLiveData<InvoicesPaymentsResponse?>()
        ApiClient.getPaymentsApi(json,object : retrofit2.Callback<InvoicesPaymentsResponse> {
            override fun onResponse(
                call: Call<InvoicesPaymentsResponse>, response: Response<InvoicesPaymentsResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null

                        val responseBody = response.errorBody()?.string() ?: ""
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            override fun onFailure(call: Call<InvoicesPaymentsResponse>, t: Throwable) {
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }

    /**
     * Same flow again; the result is decoded into the same PaymentMadeResponse model that
     * getPaymentMade uses.
     */
    fun getPdfUrl(json: Map<String,String>): MutableLiveData<PaymentMadeResponse?> {
        val data = MutableLiveData<PaymentMadeResponse?>()
        ApiClient.getPdfUrlApi(json,object : retrofit2.Callback<PaymentMadeResponse> {
            override fun onResponse(
                call: Call<PaymentMadeResponse>, response: Response<PaymentMadeResponse>
            ) {
                UtilityData.dismissProgress()
                if (response.code() == 401) {
                    try {
                        data.value = null

                        val responseBody = response.errorBody()?.string() ?: ""
                        val json = JSONObject(responseBody!!)
                        val message = json.getString("message")
                        UtilityData.toastApiCall(message)
                    } catch (e: Exception) {
                        Log.e("error Exception", "" + e.message)
                    }
                }  else if (response.body() != null) {
                    data.value = (response.body()!!)
                } else {
                    data.value = (null)
                }
            }

            override fun onFailure(call: Call<PaymentMadeResponse>, t: Throwable) {
                data.value = (null)
                t.message.let {
                    Log.e("onFailure --", "" + t.message)
                }
                UtilityData.dismissProgress()
            }

        })

        return data
    }



}

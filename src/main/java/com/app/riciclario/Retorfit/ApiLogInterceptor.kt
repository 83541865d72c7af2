/*
 * Logs each request's method and URL, then the response code with that URL, and returns the
 * response unchanged.
 */
package com.app.riciclario.Retorfit

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class ApiLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("API", request.method() + " " + request.url())
        val response = chain.proceed(request)
        Log.d("API", response.code().toString() + " " + request.url())
        return response
    }
}

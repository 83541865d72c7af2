/*
 * Reports whether the device has a connected active network, through a Context extension and a
 * plain function that delegates to it.
 */
package com.app.coaching.NetworkManager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

fun Context.isConnected():Boolean{
    var cm:ConnectivityManager?= null
    var ans:NetworkInfo?=null
    try {
        cm=(this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        ans=cm.activeNetworkInfo
    }
    catch (e:Exception){

    }
    // An exception during lookup leaves ans null, so failure returns false.
    return ans!=null && ans.isConnected

}

/**
 * Both functions would otherwise compile to the same JVM signature, isConnected(Context), in this
 * file's class.
 */
@JvmName("isConnectedTo")
fun isConnected(context: Context): Boolean = context.isConnected()

package com.app.riciclario.Utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

object DirectionsApi {

    // Opens Google Maps (or the browser) with the driving route from here to the point
    fun openGoogleMapsNavigationToB(context: Context, latitude: Double, longitude: Double) {
        val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude&dir_action=navigate")
        Log.e("navigation", "" + uri)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

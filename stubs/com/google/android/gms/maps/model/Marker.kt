// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps): a marker placed on a GoogleMap.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    val position: LatLng = options.position
    val title: String? = options.title
    val snippet: String? = options.snippet
    val icon: BitmapDescriptor? = options.icon

    fun showInfoWindow() = map.showInfoWindow(this)

    fun remove() = map.remove(this)
}

// Stand-in for Google Maps' MarkerOptions (com.google.android.gms:play-services-maps): what addMarker places.
package com.google.android.gms.maps.model

class MarkerOptions {
    /**
     * Reading position before it is set throws in this stub, unlike the library's MarkerOptions,
     * whose getPosition gives null.
     */
    lateinit var position: LatLng
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }

    fun snippet(snippet: String?) = apply { this.snippet = snippet }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

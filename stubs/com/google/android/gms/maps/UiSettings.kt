// Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps): the map's controls, as flags.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isZoomControlsEnabled = false
    var toolbarEnabled = true
        private set

    fun setMapToolbarEnabled(enabled: Boolean) {
        toolbarEnabled = enabled
    }
}

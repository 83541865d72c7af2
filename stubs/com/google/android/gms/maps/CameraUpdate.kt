// Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps): where to move the camera,
// and to which zoom (null keeps the current one).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float?)

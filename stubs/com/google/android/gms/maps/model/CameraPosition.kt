// Stand-in for Google Maps' CameraPosition (com.google.android.gms:play-services-maps): where the camera looks.
package com.google.android.gms.maps.model

class CameraPosition internal constructor(val target: LatLng, val zoom: Float)

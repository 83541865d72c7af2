// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps): a marker's image,
// either a bitmap or the default pin in a hue.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val hue: Float)

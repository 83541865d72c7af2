// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps).
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Builds marker images from a bitmap or a hue.
 */
object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, 0f)

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(null, hue)
}

// Stand-in for LocationServices (com.google.android.gms:play-services-location), whose fused provider and
// settings check need Play services: these clients answer from the platform LocationManager instead.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

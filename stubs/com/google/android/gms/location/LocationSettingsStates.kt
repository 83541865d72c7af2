// Stand-in for LocationSettingsStates (com.google.android.gms:play-services-location): which providers are on.
package com.google.android.gms.location

data class LocationSettingsStates(val isGpsUsable: Boolean, val isNetworkLocationUsable: Boolean)

// Stand-in for LocationSettingsResponse (com.google.android.gms:play-services-location): the settings found.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor(val locationSettingsStates: LocationSettingsStates)

// Stand-in for LocationResult (com.google.android.gms:play-services-location): the locations of one update.
package com.google.android.gms.location

import android.location.Location

data class LocationResult(val locations: List<Location>)

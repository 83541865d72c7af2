// Stand-in for LocationRequest (com.google.android.gms:play-services-location): how often and how precisely
// location updates are wanted.
package com.google.android.gms.location

class LocationRequest {
    var interval = 3_600_000L
    var fastestInterval = 600_000L
    var priority = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}

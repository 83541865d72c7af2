// Stand-in for LocationSettingsRequest (com.google.android.gms:play-services-location): the requests whose
// settings SettingsClient checks.
package com.google.android.gms.location

class LocationSettingsRequest internal constructor(internal val requests: List<LocationRequest>) {

    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}

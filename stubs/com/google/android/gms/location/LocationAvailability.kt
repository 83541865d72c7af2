// Stand-in for LocationAvailability (com.google.android.gms:play-services-location): whether locations can come.
package com.google.android.gms.location

class LocationAvailability internal constructor(val isLocationAvailable: Boolean)

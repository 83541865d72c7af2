// Stand-in for Places' Place (com.google.android.libraries.places:places): a place the autocomplete screen found.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/**
 * Every field is non-null here; the real Place nulls fields not requested.
 */
class Place internal constructor(val id: String, val name: String, val address: String, val latLng: LatLng) {

    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}

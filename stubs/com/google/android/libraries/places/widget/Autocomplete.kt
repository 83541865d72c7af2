// Stand-in for Places' Autocomplete (com.google.android.libraries.places:places): builds the Intent of the
// autocomplete screen (AutocompleteActivity) and reads the place, or the error Status, from its result's extras.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

/**
 * Passes the country to AutocompleteActivity as an extra, then packs that screen's result, a place
 * or a Status, into extras under private keys, which getPlaceFromIntent and getStatusFromIntent
 * read back. An intent without extras throws, and so does a place missing its id, name or address.
 */
object Autocomplete {
    internal const val EXTRA_COUNTRY = "places.country"
    private const val EXTRA_ID = "places.id"
    private const val EXTRA_NAME = "places.name"
    private const val EXTRA_ADDRESS = "places.address"
    private const val EXTRA_LAT = "places.lat"
    private const val EXTRA_LNG = "places.lng"
    private const val EXTRA_STATUS_CODE = "places.status_code"
    private const val EXTRA_STATUS_MESSAGE = "places.status_message"

    // Every place carries all its fields, whichever were asked for; the screen is full-screen in any mode.
    class IntentBuilder(mode: AutocompleteActivityMode, fields: List<Place.Field>) {
        private var country: String? = null

        fun setCountry(country: String?) = apply { this.country = country }

        fun build(context: Context): Intent =
            Intent(context, AutocompleteActivity::class.java).putExtra(EXTRA_COUNTRY, country)
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent?): Place {
        val extras = requireNotNull(intent?.extras) { "Intent has no place" }
        return Place(
            extras.getString(EXTRA_ID)!!, extras.getString(EXTRA_NAME)!!, extras.getString(EXTRA_ADDRESS)!!,
            LatLng(extras.getDouble(EXTRA_LAT), extras.getDouble(EXTRA_LNG))
        )
    }

    @JvmStatic
    fun getStatusFromIntent(intent: Intent?): Status {
        val extras = requireNotNull(intent?.extras) { "Intent has no status" }
        return Status(extras.getInt(EXTRA_STATUS_CODE), extras.getString(EXTRA_STATUS_MESSAGE))
    }

    internal fun placeIntent(place: Place): Intent = Intent()
        .putExtra(EXTRA_ID, place.id)
        .putExtra(EXTRA_NAME, place.name)
        .putExtra(EXTRA_ADDRESS, place.address)
        .putExtra(EXTRA_LAT, place.latLng.latitude)
        .putExtra(EXTRA_LNG, place.latLng.longitude)

    internal fun statusIntent(status: Status): Intent = Intent()
        .putExtra(EXTRA_STATUS_CODE, status.statusCode)
        .putExtra(EXTRA_STATUS_MESSAGE, status.statusMessage)
}

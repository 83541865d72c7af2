// Stand-in for Places' AutocompleteActivity (com.google.android.libraries.places:places), Google's own search
// screen: here a search field whose query the platform Geocoder looks up. The first address found (in the
// country asked for, if any) comes back as the place with RESULT_OK; none comes back as RESULT_ERROR with a Status.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import java.io.IOException

class AutocompleteActivity : Activity() {

    companion object {
        const val RESULT_ERROR = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val search = EditText(this)
        search.isSingleLine = true
        search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        search.setOnEditorActionListener { view, _, _ ->
            search(view.text.toString())
            true
        }
        setContentView(search)
    }

    private fun search(query: String) {
        val country = intent.getStringExtra(Autocomplete.EXTRA_COUNTRY)
        val found = try {
            Geocoder(this).getFromLocationName(query, 5).orEmpty()
                .firstOrNull { country == null || it.countryCode.equals(country, true) }
        } catch (e: IOException) {
            null
        }
        if (found == null) {
            setResult(RESULT_ERROR, Autocomplete.statusIntent(Status(CommonStatusCodes.ERROR, "No place found for $query")))
        } else {
            val latLng = LatLng(found.latitude, found.longitude)
            val address = found.getAddressLine(0) ?: query
            val place = Place("${latLng.latitude},${latLng.longitude}", found.featureName ?: address, address, latLng)
            setResult(RESULT_OK, Autocomplete.placeIntent(place))
        }
        finish()
    }
}

package com.app.riciclario

import android.location.Address
import android.location.Geocoder
import com.google.gson.JsonObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The phone's geocoder (a device service): knows the towns of the server's data and names a street in each. */
@Implements(Geocoder::class)
class PhoneGeocoder {
    /**
     * Takes every town whose name occurs in [name], ignoring case, up to [max] results.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> =
        towns().filter { name.contains(it.first, ignoreCase = true) }.take(max).map { address(it.first, it.second, it.third) }

    /**
     * Picks the nearest town by squared degree distance; no square root is needed to rank. The
     * address keeps the asked point, not the town's centre. With no towns it returns an empty
     * list.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        towns().minByOrNull { (it.second - lat) * (it.second - lat) + (it.third - lng) * (it.third - lng) }
            ?.let { listOf(address(it.first, lat, lng)) } ?: emptyList()

    private fun address(town: String, lat: Double, lng: Double) = Address(Locale.ITALY).apply {
        locality = town; latitude = lat; longitude = lng; countryName = "Italia"
        setAddressLine(0, "Via Roma 1, $town, Italia")
    }

    companion object {
        /**
         * Set by Phone.boot; towns() throws while it is null.
         */
        var data: JsonObject? = null

        /**
         * Reports a geocoder as present so the app calls it.
         */
        @Implementation @JvmStatic
        fun isPresent() = true

        /** Each town with a centre: its own, its first zone's, or the middle of that zone's polygon. */
        fun towns(): List<Triple<String, Double, Double>> = data!!.getAsJsonArray("towns").map { it.asJsonObject }.mapNotNull { t ->
            val zone = t.getAsJsonArray("zones")?.firstOrNull()?.asJsonObject ?: t
            // A centre is one [lat, lng] pair; a polygon is averaged point by point. For example,
            // (43.8, 10.5) and (43.9, 10.7) give (43.85, 10.6). A town with neither is skipped.
            val points = zone.getAsJsonArray("center")?.let { listOf(it) } ?: zone.getAsJsonArray("polygon")?.map { it.asJsonArray }
                ?: return@mapNotNull null
            Triple(t.get("name").asString, points.map { it[0].asDouble }.average(), points.map { it[1].asDouble }.average())
        }
    }
}

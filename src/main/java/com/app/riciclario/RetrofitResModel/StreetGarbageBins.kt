/*
 * Serializable bin record parsed by Gson; Address, Latitude, Longitude and Distance map through
 * annotations, while IconCode and Description match their keys directly.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StreetGarbageBins : Serializable {
    var IconCode: String = ""

    @SerializedName("Address") var address: String = ""

    var Description: String = ""

    /**
     * Coordinates and distance are strings, so they need parsing before any numeric use.
     */
    @SerializedName("Latitude") var latitude: String = ""

    @SerializedName("Longitude") var longitude: String = ""

    @SerializedName("Distance") var distance: String = ""
}

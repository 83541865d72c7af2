/*
 * Serializable user record whose capitalized JSON keys map to camelCase properties through Gson's
 * SerializedName.
 */
package com.app.riciclario.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserDataRes : Serializable {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var iduser: String = ""
    var ws: String = ""
    var jwt: String = ""
    @SerializedName("CityName") var cityName: String = ""
    @SerializedName("CityId") var cityId: String = ""
    var contractId: String = ""
    @SerializedName("TownName") var townName: String = ""
    @SerializedName("ZoneName") var zoneName: String = ""
    /**
     * Town and zone IDs default to "1" rather than empty.
     */
    @SerializedName("TownID") var townID: String = "1"
    @SerializedName("ZoneID") var zoneID: String = "1"
    var idCategory: String = ""
    /**
     * JvmName renames these getters so they don't clash with the getTownID and getZoneID that
     * Kotlin already generates for the properties.
     */
    @JvmName("townIDValue") fun getTownID() = townID
    @JvmName("zoneIDValue") fun getZoneID() = zoneID
}

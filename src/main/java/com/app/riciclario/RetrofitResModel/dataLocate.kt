/*
 * Holds an ID and a name for both a town and a zone; all four are nullable, so an explicit JSON
 * null replaces the empty default.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class dataLocate : Serializable {
    @SerializedName("TownID") var townID: String? = ""
    @SerializedName("TownName") var townName: String? = ""
    @SerializedName("ZoneID") var zoneID: String? = ""
    @SerializedName("ZoneName") var zoneName: String? = ""
}

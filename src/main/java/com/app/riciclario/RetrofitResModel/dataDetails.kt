/*
 * Holds one detail record keyed by GarbageId: name, icon, color and user category, the YesList and
 * NoList strings, Modes, StreetGarbageBins, the next place and time, and optional Warning, How and
 * BookingRequestDetails objects.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataDetails : Serializable {
    var BookingAvailable: Boolean = false
    var Kind: String = ""
    @SerializedName("Name") var name: String = ""
    @SerializedName("Icon") var icon: String = ""
    @SerializedName("Color") var color: String = ""
    @SerializedName("UserCategory") var userCategory: String = ""
    var GarbageId: String = ""
    @SerializedName("YesList") val yesList = ArrayList<String>()
    @SerializedName("NoList") val noList = ArrayList<String>()
    /**
     * These three have no SerializedName, so their JSON keys are stringEsposizione, stringRitiro
     * and stringSuffissoRaccolta; as val, Kotlin code cannot reassign them.
     */
    val stringEsposizione: String = ""
    val stringRitiro: String = ""
    val stringSuffissoRaccolta: String = ""
    @SerializedName("Modes") val modes = ArrayList<Modes>()
    @SerializedName("TownName") var townName: String = ""
    var NextPlace: String = ""
    var NextTime: String = ""

    @SerializedName("StreetGarbageBins") val streetGarbageBins = ArrayList<StreetGarbageBins>()
    /**
     * These nested objects stay null when the JSON omits them, so each read needs a null check.
     */
    @SerializedName("Warning") val warning: Warning? = null
    @SerializedName("How") val how: How? = null
    @SerializedName("BookingRequestDetails") var bookingRequestDetails: BookingRequestDetails? = null
}

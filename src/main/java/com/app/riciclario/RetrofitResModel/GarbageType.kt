/*
 * Describes one garbage collection type decoded from JSON: garbageId, weekly Boolean flags, day
 * lists, Kind, name, icon and color, and NextTime and NextPlace as text.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GarbageType : Serializable {

    @SerializedName("GarbageId")
    @Expose
    var garbageId: String = ""

    @SerializedName("ActiveThisWeek")
    @Expose
    var ActiveThisWeek: Boolean = false

    @SerializedName("BookingAvailable")
    @Expose
    var bookingAvailable: Boolean = false

    @SerializedName("AlternateWeeks")
    @Expose
    var AlternateWeeks: Boolean = false

    /**
     * days holds integers and bDays Booleans; Gson fills the two lists separately, so nothing in
     * this class ties their lengths together.
     */
    @SerializedName("Days")
    @Expose
    val days = arrayListOf<Int>()

    @SerializedName("BDays")
    @Expose
    val bDays = arrayListOf<Boolean>()

    @SerializedName("Kind")
    @Expose
    var Kind: String = ""

    @SerializedName("Name")
    @Expose
    var name: String = ""

    @SerializedName("Icon")
    @Expose
    var icon: String = ""

    @SerializedName("Color")
    @Expose
    var color: String = ""

    /**
     * Kept as raw text; this class does no date parsing.
     */
    @SerializedName("NextTime")
    @Expose
    var NextTime: String = ""

    @SerializedName("NextPlace")
    @Expose
    var NextPlace: String = ""

}

/*
 * Gson model for a schedule: a list of day integers, a list of day booleans, three week flags, and
 * from, to and retract time strings.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Modes:Serializable {
    @SerializedName("Days") val days: ArrayList<Int> = ArrayList()
    @SerializedName("BDays") val bDays: ArrayList<Boolean> = ArrayList()
    var ActiveThisWeek: Boolean= false
    var AlternateWeeks: Boolean= false
    var DayBefore: Boolean= false
    @SerializedName("HourFrom") var hourFrom: String = ""
    @SerializedName("HourTo") var hourTo: String= ""
    @SerializedName("RetractFrom") var retractFrom: String = ""
}

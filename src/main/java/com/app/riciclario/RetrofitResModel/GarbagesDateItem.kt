/*
 * Gson model for one collection day, holding the day's label, number, SQL date and week strings
 * plus a list of Garbages, empty when absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GarbagesDateItem : Serializable{
    @SerializedName("DayLabel") var dayLabel: String? =""
    @SerializedName("DayNumber") var dayNumber: String? =""
    var Label: String? =""
    @SerializedName("SqlDate") var sqlDate: String? =""
    var Today: String? =""
    var Week: String? =""
    @SerializedName("Garbages") val garbages: ArrayList<Garbages> = ArrayList<Garbages>()
}

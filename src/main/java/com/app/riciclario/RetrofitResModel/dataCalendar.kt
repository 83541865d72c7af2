/*
 * Holds one month of calendar data from JSON: the year, the month and its list of GarbagesDateItem
 * entries.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataCalendar : Serializable {
    /**
     * Without SerializedName, the JSON key must be spelled exactly Year.
     */
    var Year: String? = ""
    @SerializedName("Month") var month: String? = ""
    @SerializedName("GarbagesDateItem") val garbagesDateItem = ArrayList<GarbagesDateItem>()
}

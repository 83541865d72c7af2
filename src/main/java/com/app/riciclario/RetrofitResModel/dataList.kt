/*
 * Serializable record describing one listed point with title, garbage type, icon and coordinates.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class dataList : Serializable {
    @SerializedName("Title") var title: String = ""
    /**
     * Unannotated fields such as this one are matched by Gson under their own name, so the capital
     * letters must match the JSON key.
     */
    var Description: String = ""
    @SerializedName("GarbageTypeId") var garbageTypeId: String = ""
    @SerializedName("PoiType") var poiType: String = ""
    @SerializedName("Icon") var icon: String = ""
    var Latitude: String = ""
    var Longitude: String = ""
}

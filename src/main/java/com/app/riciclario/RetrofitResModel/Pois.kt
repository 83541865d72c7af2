/*
 * Gson model for a map point: latitude and longitude kept as strings, plus icon, title,
 * description, garbage type and point type.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Pois:Serializable {
    @SerializedName("Longitude") var longitude: String = ""
    @SerializedName("Icon") var icon: String = ""
    @SerializedName("Title") var title: String = ""
    var Description: String = ""
    var GarbageTypeId: String = ""
    @SerializedName("PoiType") var poiType: String = ""
    /**
     * isSelect has no annotation, so it reads the key isSelect and stays false when that key is
     * missing.
     */
    var isSelect: Boolean = false
    @SerializedName("Latitude") var latitude: String = ""
}

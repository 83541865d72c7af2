/*
 * Holds the Pois and PoiTypes arrays; both are parsed into lists of the same Pois type.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataPoints : Serializable {
    @SerializedName("Pois") val pois = ArrayList<Pois>()
    @SerializedName("PoiTypes") val poiTypes = ArrayList<Pois>()
}

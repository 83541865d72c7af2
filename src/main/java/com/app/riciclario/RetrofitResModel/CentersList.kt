/*
 * Serializable center entry with id, title, address and distance, all strings bound to capitalized
 * keys, so distance must be parsed before any numeric comparison.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CentersList : Serializable {
    @SerializedName("CenterId") var centerId = ""
    @SerializedName("Title") var title = ""
    @SerializedName("Address") var address = ""
    @SerializedName("Distance") var distance = ""

}

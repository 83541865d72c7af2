/*
 * Holds a town flag and label read from JSON by Gson.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class data : Serializable {
    @SerializedName("IsRiciclarioTown") var isRiciclarioTown = false
    var Label: String = ""
}

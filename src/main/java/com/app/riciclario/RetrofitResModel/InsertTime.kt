/*
 * Pairs a weekday string, from key WDay, with a time string, from key WTime.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InsertTime:Serializable {
    @SerializedName("WDay") var wDay: String=""
    var WTime: String =""
}

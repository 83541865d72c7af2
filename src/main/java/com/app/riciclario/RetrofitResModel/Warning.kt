/*
 * Serializable warning: a Status flag, a description read from "Descr" and a list of strings read
 * from "WarnList", empty by default.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Warning : Serializable {
    var Status = false

    @SerializedName("Descr") var descr: String = ""

    @SerializedName("WarnList") var warnList = ArrayList<String>()
}

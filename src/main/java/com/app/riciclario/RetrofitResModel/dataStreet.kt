/*
 * Holds a Type string and the Addresses array as a list of Addresses items that callers can
 * replace.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataStreet : Serializable {
    var Type: String = ""
    @SerializedName("Addresses") var addresses = ArrayList<Addresses>()
}

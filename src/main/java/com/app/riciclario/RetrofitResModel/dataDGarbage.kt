/*
 * Wraps the StreetGarbageBins array of a response as a list, empty when the key is absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataDGarbage : Serializable {
    @SerializedName("StreetGarbageBins") val streetGarbageBins = ArrayList<StreetGarbageBins>()
}

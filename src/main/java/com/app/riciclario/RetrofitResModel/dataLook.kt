/*
 * Wraps an optional DynamicStrings object, which stays null when the key is missing.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class dataLook : Serializable {
    @SerializedName("DynamicStrings") val dynamicStrings: DynamicStrings? = null
}

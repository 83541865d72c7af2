/*
 * Holds JSON-supplied title and message texts for a compost request, each defaulting to an empty
 * string when its key is absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DynamicStrings : Serializable {

    @SerializedName("StringCompostRequestTitle")
    @Expose
    var stringCompostRequestTitle: String = ""

    @SerializedName("StringCompostRequestMessage")
    @Expose
    var stringCompostRequestMessage: String = ""
}

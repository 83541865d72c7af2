/*
 * Holds one communication entry decoded by Gson from the JSON keys named in @SerializedName; a key
 * missing from the JSON leaves that property at its initial value.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CommunicationsList : Serializable {
    /**
     * Every property here is nullable, so an explicit JSON null is stored as null rather than as
     * the empty default.
     */
    @SerializedName("IdState")
    @Expose
    var idState: String? = ""

    @SerializedName("Feedback")
    @Expose
    var Feedback: Boolean? = false

    @SerializedName("Smile")
    @Expose
    var Smile: String? = ""

    @SerializedName("Date")
    @Expose
    var date: String? = ""

    @SerializedName("ListType")
    @Expose
    var listType: String? = ""

    @SerializedName("IdCommunication")
    @Expose
    var idCommunication: String? = ""
}

/*
 * Holds the same settings as dataConfig, but every scalar here is nullable, so callers must handle
 * null where dataConfig gives plain String, Int and Boolean values.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataReport : Serializable {
    /**
     * Only Types carries SerializedName; the other keys must match the property names exactly, for
     * example MaxBags.
     */
    var CommunicationType: String? = ""
    var MaxBags: Int? = 0
    var MaxBundles: Int? = 0
    var AdminEmail: String? = ""
    var TitleText: String? = ""
    var SubtitleText: String? = ""
    var UserCodeRequired: Boolean? = false
    var FirstNameRequired: Boolean? = false
    var SecondNameRequired: Boolean? = false
    var TelephoneRequired: Boolean? = false
    var EmailRequired: Boolean? = false
    @SerializedName("Types") var types = ArrayList<Types>()
}

/*
 * Holds settings read from JSON: title and subtitle texts, bag and bundle limits, the Types
 * choices and a flag for each required contact field.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataConfig : Serializable {
    /**
     * Properties without SerializedName map to JSON keys spelled exactly like the property, for
     * example CommunicationType or EmailRequired.
     */
    var CommunicationType: String = ""
    var AdminEmail: String = ""
    @SerializedName("TitleText") var titleText: String = ""
    @SerializedName("SubtitleText") var subtitleText: String = ""
    /**
     * Both limits stay 0 when the JSON leaves them out, so 0 can mean either a real zero or an
     * absent value.
     */
    @SerializedName("MaxBundles") var maxBundles: Int = 0
    @SerializedName("MaxBags") var maxBags: Int = 0
    @SerializedName("Types") var types = ArrayList<Types>()
    var UserCodeRequired: Boolean = false
    var FirstNameRequired: Boolean = false
    var SecondNameRequired: Boolean = false
    var TelephoneRequired: Boolean = false
    var EmailRequired: Boolean = false
}

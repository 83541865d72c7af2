package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataReport : Serializable {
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
    var Types = ArrayList<Types>()
}

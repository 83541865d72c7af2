package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataConfig : Serializable {
    var CommunicationType: String = ""
    var AdminEmail: String = ""
    var TitleText: String = ""
    var SubtitleText: String = ""
    var MaxBundles: Int = 0
    var MaxBags: Int = 0
    var Types = ArrayList<Types>()
    var UserCodeRequired: Boolean = false
    var FirstNameRequired: Boolean = false
    var SecondNameRequired: Boolean = false
    var TelephoneRequired: Boolean = false
    var EmailRequired: Boolean = false
}

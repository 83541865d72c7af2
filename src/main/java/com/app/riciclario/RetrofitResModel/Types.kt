package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class Types : Serializable {
    var UserCodeRequired: Boolean? = false

    var FirstNameRequired: Boolean? = false

    var SecondNameRequired: Boolean? = false

    var TelephoneRequired: Boolean? = false

    var EmailRequired: Boolean? = false

    var Id: String? = ""

    var Label: String? = ""
}

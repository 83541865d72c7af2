package com.app.riciclario.Models

import java.io.Serializable

class CallParamsModel : Serializable {
    var name: String = ""
    var lName: String = ""
    var phone: String = ""
    var email: String = ""
    var code: String = ""
    var location: String = ""
    var Latitude: String = ""
    var Longitude: String = ""
    var Bundles: String = ""
    var Bags: String = ""
    var IdKind: String = ""
    var Description: String = ""
}

package com.app.riciclario.Models

import java.io.Serializable

class UserDataRes : Serializable {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var iduser: String = ""
    var ws: String = ""
    var jwt: String = ""
    var CityName: String = ""
    var CityId: String = ""
    var contractId: String = ""
    var TownName: String = ""
    var ZoneName: String = ""
    var TownID: String = "1"
    var ZoneID: String = "1"
    var idCategory: String = ""
}

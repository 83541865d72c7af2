package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataLocate : Serializable {
    var TownID: String? = ""
    var TownName: String? = ""
    var ZoneID: String? = ""
    var ZoneName: String? = ""
}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class Pois:Serializable {
    var Longitude: String = ""
    var Icon: String = ""
    var Title: String = ""
    var Description: String = ""
    var GarbageTypeId: String = ""
    var PoiType: String = ""
    var isSelect: Boolean = false
    var Latitude: String = ""
}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataList : Serializable {
    var Title: String = ""
    var Description: String = ""
    var GarbageTypeId: String = ""
    var PoiType: String = ""
    var Icon: String = ""
    var Latitude: String = ""
    var Longitude: String = ""
}

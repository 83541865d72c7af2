package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class StreetGarbageBins : Serializable {
    var IconCode: String = ""

    var Address: String = ""

    var Description: String = ""

    var Latitude: String = ""

    var Longitude: String = ""

    var Distance: String = ""
}

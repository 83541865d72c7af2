package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class CollectionCenterD : Serializable {
    var CenterId = ""
    var Title = ""
    var Description = ""
    var Address = ""
    var Latitude = ""
    var Longitude = ""
    var Distance = ""
}

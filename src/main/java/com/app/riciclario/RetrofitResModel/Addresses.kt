package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class Addresses : Serializable {
    var Id = ""
    var UserId = ""
    var Title = ""
    var Description = ""
    var Longitude = ""
    var Latitude = ""
    var Address = ""
    var Type = ""
    var NextEvent = ""
    var IDNews = ""

}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class ListData :Serializable{
    var Id: String = ""
    var IdCustomer: String = ""
    var TownId: String = ""
    var ZoneId: String = ""
    var CategoryId: String = ""
    var Url: String = ""
    var Title: String = ""
    var Description: String = ""
    var Active: Boolean= false
}

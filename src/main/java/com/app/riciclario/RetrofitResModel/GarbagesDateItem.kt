package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class GarbagesDateItem : Serializable{
    var DayLabel: String? =""
    var DayNumber: String? =""
    var Label: String? =""
    var SqlDate: String? =""
    var Today: String? =""
    var Week: String? =""
    val Garbages: ArrayList<Garbages> = ArrayList<Garbages>()
}

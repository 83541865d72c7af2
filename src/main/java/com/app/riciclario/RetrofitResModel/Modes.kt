package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class Modes:Serializable {
    val Days: ArrayList<Int> = ArrayList()
    val BDays: ArrayList<Boolean> = ArrayList()
    var ActiveThisWeek: Boolean= false
    var AlternateWeeks: Boolean= false
    var DayBefore: Boolean= false
    var HourFrom: String = ""
    var HourTo: String= ""
    var RetractFrom: String = ""
}

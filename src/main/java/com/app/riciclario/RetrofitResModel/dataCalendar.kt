package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataCalendar : Serializable {
    var Year: String? = ""
    var Month: String? = ""
    val GarbagesDateItem = ArrayList<GarbagesDateItem>()
}

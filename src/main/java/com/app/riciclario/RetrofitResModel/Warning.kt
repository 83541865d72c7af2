package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class Warning : Serializable {
    var Status = false

    var Descr: String = ""

    var WarnList = ArrayList<String>()
}

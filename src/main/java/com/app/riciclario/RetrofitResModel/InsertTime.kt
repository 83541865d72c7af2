package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class InsertTime:Serializable {
    var WDay: String=""
    var WTime: String =""
}

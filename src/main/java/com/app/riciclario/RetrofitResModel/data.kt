package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class data : Serializable {
    var IsRiciclarioTown = false
    var Label: String = ""
}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataStreet : Serializable {
    var Type: String = ""
    var Addresses = ArrayList<Addresses>()
}

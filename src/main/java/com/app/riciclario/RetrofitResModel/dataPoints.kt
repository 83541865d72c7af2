package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataPoints : Serializable {
    val Pois = ArrayList<Pois>()
    val PoiTypes = ArrayList<Pois>()
}

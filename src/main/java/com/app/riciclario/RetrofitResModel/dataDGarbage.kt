package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataDGarbage : Serializable {
    val StreetGarbageBins = ArrayList<StreetGarbageBins>()
}

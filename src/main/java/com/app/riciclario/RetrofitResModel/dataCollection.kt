package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataCollection : Serializable {
    val GarbageTypeList = ArrayList<GarbageType>()
}

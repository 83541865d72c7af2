package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataDocument : Serializable {
    val List = ArrayList<ListData>()
}

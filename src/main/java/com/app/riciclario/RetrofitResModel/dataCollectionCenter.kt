package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataCollectionCenter : Serializable {
    val CentersList = ArrayList<CentersList>()
}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable

/**
 * Serializable statistics block holding a title and its rowsStatistics rows, which are empty by
 * default.
 */
class statistics : Serializable {
    var title:String = ""
    val rows: ArrayList<rowsStatistics> = ArrayList()
}

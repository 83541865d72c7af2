package com.app.riciclario.RetrofitResModel

import java.io.Serializable

/**
 * Serializable statistics row that pairs an integer value with its description text.
 */
class rowsStatistics : Serializable {
    var value:Int = 0
    var desc:String = ""
}

/*
 * Serializable wrapper for a list of takings records, which is empty by default.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataWaste : Serializable {
    var takings: ArrayList<takings> = ArrayList()
}

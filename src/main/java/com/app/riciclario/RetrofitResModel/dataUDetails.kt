/*
 * Serializable user payload that groups the user's details, points with a show_points flag, an
 * invoice count, buttons and statistics.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataUDetails : Serializable {
    var user: userDetails? = null
    var points:String = ""
    var show_points:Boolean = false
    var invoices:Int = 0
    val buttons: ButtonsDetails? = null
    var statistics: statistics? = null

}

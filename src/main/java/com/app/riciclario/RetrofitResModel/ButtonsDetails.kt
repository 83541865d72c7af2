/*
 * Serializable group of nine boolean flags bound by their snake_case property names, each false
 * unless the JSON sets it.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class ButtonsDetails : Serializable {
    var book_sportello = false
    var can_pay = false
    var distributors = false
    var door_to_door = false
    var eco_island = false
    var payments = false
    var request = false
    var tessara_qr = false
    var tools = false

}

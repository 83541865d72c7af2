/*
 * Gson envelope: success flag, error code and message, and a list of dataStreet entries, empty by
 * default.
 */
package com.app.riciclario.RetrofitResModel

class StreetMechanicalResponse {

    var success = false

    var errCode: String = ""

    var errMess: String = ""

    var data: ArrayList<dataStreet> = ArrayList()

}

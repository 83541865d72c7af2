/*
 * Holds an optional dataCity payload, read-only outside the class, with a success flag and error
 * code and message.
 */
package com.app.riciclario.RetrofitResModel

class CityResponse {
    var data: dataCity? = null
        private set
    var success = false
    var errCode = ""
    var errMess = ""
}

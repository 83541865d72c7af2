/*
 * Gson envelope holding a dataUDetails payload, null until set and only readable outside, plus
 * success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class UserDetailsResponse {

    var data: dataUDetails? = null
        private set

    var success = false

    var errCode: String = ""

    var errMess: String = ""
}

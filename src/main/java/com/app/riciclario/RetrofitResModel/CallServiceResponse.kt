/*
 * Holds an optional dataCall payload, read-only outside the class, with a success flag and error
 * code and message.
 */
package com.app.riciclario.RetrofitResModel

class CallServiceResponse {
    var data: dataCall? = null
        private set
    var success = false
    var errCode = ""
    var errMess = ""
}

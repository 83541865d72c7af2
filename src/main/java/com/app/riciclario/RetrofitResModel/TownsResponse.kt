/*
 * Gson envelope holding a payload of type data, null until set and only readable outside, plus
 * success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class TownsResponse {

    var data: data? = null
        private set

    var success = false

    var errCode: String = ""

    var errMess: String = ""
}

/*
 * Gson envelope holding a dataTech payload, null until set and only readable outside, plus success
 * flag and error fields.
 */
package com.app.riciclario.RetrofitResModel

class TechAssistanceResponse {
    var data: dataTech? = null
        private set

    var success = false

    var errCode: String = ""

    var errMess: String = ""
}

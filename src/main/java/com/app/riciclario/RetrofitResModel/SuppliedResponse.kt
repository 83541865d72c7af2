/*
 * Gson envelope holding a dataSupplied payload, null until set, with a private setter, plus
 * success flag and error fields.
 */
package com.app.riciclario.RetrofitResModel

class SuppliedResponse {

    var data: dataSupplied? = null
        private set

    var success = false

    var errCode: String = ""

    var errMess: String = ""
}

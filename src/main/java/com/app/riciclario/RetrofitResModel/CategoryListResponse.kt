/*
 * Holds an optional dataCategory payload, read-only outside the class, with a success flag and
 * error code and message.
 */
package com.app.riciclario.RetrofitResModel

class CategoryListResponse {
    var data: dataCategory? = null
        private set
    var success = false
    var errCode = ""
    var errMess = ""
}

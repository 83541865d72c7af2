/*
 * Gson result with only a success flag, error code and error message, and no payload.
 */
package com.app.riciclario.RetrofitResModel

class UserCategoryResponse {
    var success = false

    var errCode: String = ""

    var errMess: String = ""
}

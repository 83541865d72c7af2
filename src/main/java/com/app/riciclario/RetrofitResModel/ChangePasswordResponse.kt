/*
 * Holds a boolean success flag with error code and message, which default to false and empty.
 */
package com.app.riciclario.RetrofitResModel

class ChangePasswordResponse {
    var success = false
    var errCode = ""
    var errMess = ""
}

/*
 * Gson result with only a success flag, error code and message, and no payload.
 */
package com.app.riciclario.RetrofitResModel

class SuccessResponse  {

    var success: Boolean = false

    var errCode: String = ""

    var errMess: String = ""

}

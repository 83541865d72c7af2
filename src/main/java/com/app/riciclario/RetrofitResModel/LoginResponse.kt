/*
 * Envelope carrying a nullable dataLogin payload beside the success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class LoginResponse{

    val data: dataLogin? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

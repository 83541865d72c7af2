/*
 * Envelope carrying a nullable dataLook payload beside the success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class LookComposterResponse{

    val data: dataLook? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

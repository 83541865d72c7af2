/*
 * Envelope carrying a nullable dataNoti payload beside the success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class NotificationResponse{

    val data: dataNoti? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

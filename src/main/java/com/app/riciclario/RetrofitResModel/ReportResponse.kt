/*
 * Envelope carrying a nullable dataReport payload beside the success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class ReportResponse{

    val data: dataReport? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

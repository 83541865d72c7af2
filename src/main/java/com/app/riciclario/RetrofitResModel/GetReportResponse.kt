/*
 * Report reply: optional data, success flag and server error fields.
 */
package com.app.riciclario.RetrofitResModel

class GetReportResponse {

    val data: dataGetReport? = null
    var success: Boolean = false
    var errCode: String = ""
    var errMess: String = ""
}

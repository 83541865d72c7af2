/*
 * Envelope carrying a nullable dataPoints payload beside the success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class PointsResponse{

    val data: dataPoints? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

/*
 * Response envelope with a success flag, error code and message, and a nullable dataLocate
 * payload.
 */
package com.app.riciclario.RetrofitResModel

class GeolocateResponse{

    val data: dataLocate? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

/*
 * Same envelope shape, with a dataHome payload left null when the key is missing.
 */
package com.app.riciclario.RetrofitResModel

class HomePagesResponse{

    val data: dataHome? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

/*
 * Reply holding only a success flag and an error code and message.
 */
package com.app.riciclario.RetrofitResModel

class SuggestResponse {

    var success: Boolean = false

    var errCode: String = ""

    var errMess: String = ""

}

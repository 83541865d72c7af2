/*
 * Holds the jwt, ws and iduser strings, read from JSON keys spelled exactly so.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataLogin : Serializable {
    var jwt: String? = ""
    var ws: String? = ""
    var iduser: String? = ""
}

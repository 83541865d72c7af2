/*
 * Serializable user profile with name, fiscal code, address and town, plus separate FirstName and
 * LastName fields.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class userDetails : Serializable {
    var name:String = ""
    var fiscal_code:String = ""
    var address:String = ""
    var town:String = ""
    var FirstName:String = ""
    var LastName:String = ""
}

/*
 * Serializable town entry that pairs an idtown string with a label.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class towns : Serializable {
    var idtown: String = ""
    var label:String = ""
}

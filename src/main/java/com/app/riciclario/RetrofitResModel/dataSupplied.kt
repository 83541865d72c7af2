/*
 * Holds a list of tools items read from the JSON key tools.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataSupplied : Serializable {
    var tools: ArrayList<tools> = ArrayList()
}

/*
 * Holds a list of contracts items read from the lowercase JSON key contracts.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataContracts : Serializable {
    var contracts: ArrayList<contracts> = ArrayList()
}

/*
 * Serializable holder for a mutable list of towns entries.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataCity : Serializable {

    val towns = ArrayList<towns>()
}

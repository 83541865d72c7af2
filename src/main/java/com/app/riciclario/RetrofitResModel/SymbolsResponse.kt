/*
 * Gson envelope: success flag, error fields and a read-only list of dataSymbols, empty by default.
 */
package com.app.riciclario.RetrofitResModel

class SymbolsResponse {

    var success = false

    var errCode: String = ""

    var errMess: String = ""

    val data: ArrayList<dataSymbols> = ArrayList()
}

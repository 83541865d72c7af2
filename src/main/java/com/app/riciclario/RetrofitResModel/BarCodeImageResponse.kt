/*
 * Holds an optional dataBarCode payload that other code can only read, plus success and error
 * fields.
 */
package com.app.riciclario.RetrofitResModel

class BarCodeImageResponse {
    var data: dataBarCode? = null
        private set
    var success = false
    var errCode = ""
    var errMess = ""
}

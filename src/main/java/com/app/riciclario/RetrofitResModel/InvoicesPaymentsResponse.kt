/*
 * Envelope whose payload is the InvoicesPayment grouping, null when the key is missing.
 */
package com.app.riciclario.RetrofitResModel

class InvoicesPaymentsResponse{

    val data: InvoicesPayment? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

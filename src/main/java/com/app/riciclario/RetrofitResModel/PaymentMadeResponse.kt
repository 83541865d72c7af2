/*
 * Envelope carrying a nullable dataPaymentMade payload beside the success and error fields.
 */
package com.app.riciclario.RetrofitResModel

class PaymentMadeResponse{

    val data: dataPaymentMade? = null
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}

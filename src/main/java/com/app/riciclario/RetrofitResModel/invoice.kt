/*
 * Serializable record of one invoice, holding its date, customer code and number.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class invoice : Serializable {
    var invoice_date:String = ""
    var customer_code:Int = 0
    var invoice_number:Int = 0
}

/*
 * Serializable invoice entry with integer ids, paid and payments values, an issue string and a PDF
 * id.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class invoices : Serializable {
    var invoice_id:Int = 0
    /**
     * This is a String here, while invoice holds customer_code as an Int.
     */
    var customer_code:String = ""
    var paid:Int = 0
    var invoice_number:Int = 0
    var payments:Int = 0
    var payments_show:Boolean = false
    var issue:String = ""
    var pdf_id:Int = 0
}

/*
 * Holds a list of invoices items and a pdf string, under those exact keys.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataPaymentMade : Serializable {
    var invoices = ArrayList<invoices>()
    var pdf: String = ""
}

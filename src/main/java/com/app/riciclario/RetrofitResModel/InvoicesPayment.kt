/*
 * Groups one nullable invoice with its list of payments, the list defaulting to empty.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class InvoicesPayment : Serializable{

    val invoice: invoice? = null
    var payments: ArrayList<payments> = ArrayList<payments>();

}

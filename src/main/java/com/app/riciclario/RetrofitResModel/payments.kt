package com.app.riciclario.RetrofitResModel

import java.io.Serializable

/**
 * Serializable payment record holding integer ids and state, expiry and amount as text, two
 * payment URL fields and a can_pay flag.
 */
class payments : Serializable {
    var payment_id:Int = 0
    var payment_number:Int = 0
    var state:Int = 0
    var expiry:String = ""
    var amount:String = ""
    var URL_PAGAMENTO_1:String = ""
    var URL_PAGAMENTO_2:String = ""
    var can_pay:Boolean = false
}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable

/**
 * Serializable record of one taking, holding the consumer id, town, address, name, bar code,
 * delivery, quantity, description, time, date, image, cer and belfiore.
 */
class takings : Serializable {
    var id_consumer:Int = 0
    var town:String = ""
    var address:String = ""
    var surname_name:String = ""
    var bar_code:String = ""
    var delivery:String = ""
    var quantity:String = ""
    var description:String = ""
    /**
     * The time and the date are kept as separate strings.
     */
    var take_time:String = ""
    var take_date:String = ""
    var img:String = ""
    var cer:String = ""
    var belfiore:String = ""
}

/*
 * Serializable record with the same fields as takings, except that it has no quantity, take_time
 * or take_date.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class tools : Serializable {
    var id_consumer:Int = 0
    var town:String = ""
    var address:String = ""
    var surname_name:String = ""
    var bar_code:String = ""
    var delivery:String = ""
    var description:String = ""
    var img:String = ""
    var cer:String = ""
    var belfiore:String = ""
}

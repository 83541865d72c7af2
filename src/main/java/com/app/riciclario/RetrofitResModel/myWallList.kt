package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class myWallList : Serializable {
    var Status:String? = ""
    var Id:String? = ""
    var Img:String? = ""
    var Title:String? = ""
    var InsertTime:String? = ""
    var ExpireTime:String? = ""
    var isExpired: Boolean? = false
    var Reservations: String? = ""
    var Town:String? = ""
    var CategoryName: String? = ""
}

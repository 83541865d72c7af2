package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class WallItem : Serializable {

    var Id = 0

    var InsertTime: InsertTime? = null
        private set

    var Title: String = ""

    var CategoryName: String = ""

    var Description: String = ""

    var Img: String = ""

    var Advertiser: String = ""

    var Email: String = ""

    var Town: String = ""

    var Address: String = ""

    var Phone: String = ""

    var IsMine = false

    var Booked = false
}

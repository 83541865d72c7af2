package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class WallList : Serializable {

    var Id: String = ""

    var Img: String = ""

    var Title: String = ""

    var CategoryName: String = ""

    var Town: String = ""

    var Address: String = ""

    var InsertTime: String = ""

    var Distance: String = ""
}

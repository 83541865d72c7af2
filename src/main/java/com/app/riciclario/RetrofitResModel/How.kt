package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class How :Serializable{
    var Status: Boolean =false
    var Img: String= ""
    var Descr: String= ""
}

package com.app.riciclario.RetrofitResModel

class GarbagesList {

    var Image: String =""
    var Description: String =""
}

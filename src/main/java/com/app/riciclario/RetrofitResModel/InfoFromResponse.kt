package com.app.riciclario.RetrofitResModel

class InfoFromResponse {
    final var Success : Int = 0
    var Content : String = ""
}

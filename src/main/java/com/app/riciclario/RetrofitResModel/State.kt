package com.app.riciclario.RetrofitResModel

class State {
    var Id: String = ""

    var Surname: String =""

    var Address: String =""

    var Phone: String =""

    var SendingTime: String =""

    var LastUpdate: String =""
}

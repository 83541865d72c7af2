package com.app.riciclario.RetrofitResModel

class Sender {

    var Name: String = ""

    var Surname: String =""

    var Address: String =""

    var Phone: String =""

    var SendingTime: String =""

    var LastUpdate: String =""
}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class Answers : Serializable {
    val Id: String = ""
    val Answer: String = ""

}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataTech : Serializable {
    var HtmlContent:String? = ""
}

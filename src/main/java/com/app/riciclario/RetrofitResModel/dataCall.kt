package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataCall : Serializable {
    var Bulky: Boolean = false
    var Pruning: Boolean = false
    var Extraordinary: Boolean = false
}

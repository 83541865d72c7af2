package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataLook : Serializable {
    val DynamicStrings: DynamicStrings? = null
}

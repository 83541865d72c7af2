package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class CategoriesModel : Serializable {
    var Id: String? = ""
    var Name: String? = ""

}

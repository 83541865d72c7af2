package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataCategory : Serializable {
    val Categories = ArrayList<CategoriesModel>()
}

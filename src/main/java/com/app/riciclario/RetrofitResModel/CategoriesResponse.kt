package com.app.riciclario.RetrofitResModel

class CategoriesResponse {
    var Success = 0
    val FormDataList = ArrayList<FormDataList>()
    val WallList = ArrayList<WallList>()
}

package com.app.riciclario.RetrofitResModel

class MyNoticesResponse {
    final var Success : Int = 0
    val MyWallList: ArrayList<myWallList> = ArrayList<myWallList>();


}

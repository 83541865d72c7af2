package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataSymbols : Serializable {
    var SymbolId:String? = ""
    var Title:String? = ""
    var Description:String? = ""
    var ImgUrl:String? = ""
    var Position:String? = ""
    var GarbageTypeList: ArrayList<String> = ArrayList()
}

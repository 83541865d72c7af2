package com.app.riciclario.RetrofitResModel

class PakageComponentList {

    var Title: String =""
    var GarbageTypePreviewList: ArrayList<GarbageTypeList> = ArrayList<GarbageTypeList>()
}

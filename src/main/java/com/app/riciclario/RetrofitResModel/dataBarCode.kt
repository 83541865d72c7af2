package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class dataBarCode : Serializable {
    var Id: String? = ""

    var ImgUrl: String? = ""

    var Title: String? = ""

    var Description: String? = ""

    var EcoRate: String? = ""

    var StoreUrl: String? = ""

    var StoreLabel: String? = ""

    var PakageComponentList: ArrayList<PakageComponentList> = ArrayList()
}

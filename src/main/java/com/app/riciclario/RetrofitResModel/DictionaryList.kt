package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DictionaryList : Serializable {
    @SerializedName("Id")
    @Expose
    var Id: String = ""

    @SerializedName("Name")
    @Expose
    var Name: String = ""

    @SerializedName("IdType")
    @Expose
    var IdType: Int = 0

    @SerializedName("Compost")
    @Expose
    var Compost: Int = 0

    @SerializedName("ImgType")
    @Expose
    var ImgType: String = ""

    @SerializedName("GtName")
    @Expose
    var GtName: String = ""

    @SerializedName("Image")
    @Expose
    var Image: String = ""

    @SerializedName("Description")
    @Expose
    var Description: String = ""

    @SerializedName("GarbageTypeList")
    val GarbageTypeList = arrayListOf<String>()
}

package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GarbageTypeList {
    @SerializedName("Id")
    @Expose
    var Id: String? = ""

    @SerializedName("ImgUrl")
    @Expose
    var ImgUrl: String? = ""

    @SerializedName("Description")
    @Expose
    var Description: String? = ""

    @SerializedName("Title")
    @Expose
    var Title: String? = ""

}

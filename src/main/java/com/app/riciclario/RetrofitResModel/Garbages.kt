package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Garbages : Serializable {
    @SerializedName("GarbageId")
    @Expose
    var GarbageId: String? = ""

    @SerializedName("ImgUrl")
    @Expose
    var ImgUrl: String? = ""

    @SerializedName("IdScheduling")
    @Expose
    var IdScheduling: String? = ""

    @SerializedName("ContentType")
    @Expose
    var ContentType: String? = ""

    @SerializedName("Description")
    @Expose
    var Description: String? = ""

    @SerializedName("Title")
    @Expose
    var Title: String? = ""

    @SerializedName("BookingAvailable")
    @Expose
    var BookingAvailable: Boolean? = false

}

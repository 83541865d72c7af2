package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GarbageType : Serializable {

    @SerializedName("GarbageId")
    @Expose
    var GarbageId: String = ""

    @SerializedName("ActiveThisWeek")
    @Expose
    var ActiveThisWeek: Boolean = false

    @SerializedName("BookingAvailable")
    @Expose
    var BookingAvailable: Boolean = false

    @SerializedName("AlternateWeeks")
    @Expose
    var AlternateWeeks: Boolean = false

    @SerializedName("Days")
    @Expose
    val Days = arrayListOf<Int>()

    @SerializedName("BDays")
    @Expose
    val BDays = arrayListOf<Boolean>()

    @SerializedName("Kind")
    @Expose
    var Kind: String = ""

    @SerializedName("Name")
    @Expose
    var Name: String = ""

    @SerializedName("Icon")
    @Expose
    var Icon: String = ""

    @SerializedName("Color")
    @Expose
    var Color: String = ""

    @SerializedName("NextTime")
    @Expose
    var NextTime: String = ""

    @SerializedName("NextPlace")
    @Expose
    var NextPlace: String = ""

}

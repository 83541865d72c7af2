package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataParkingList : Serializable {
    @SerializedName("Id")
    @Expose
    var Id: String = ""

    @SerializedName("UserId")
    @Expose
    var UserId: String = ""

    @SerializedName("Longitude")
    @Expose
    var Longitude: String = ""

    @SerializedName("Latitude")
    @Expose
    var Latitude: String = ""

    @SerializedName("Address")
    @Expose
    var Address: String = ""

    @SerializedName("Description")
    @Expose
    var Description: String = ""

    @SerializedName("Title")
    @Expose
    var Title: String = ""

    @SerializedName("Type")
    @Expose
    var Type: Boolean = false
}

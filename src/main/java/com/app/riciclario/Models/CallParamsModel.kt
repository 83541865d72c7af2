package com.app.riciclario.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CallParamsModel : Serializable {
    var name: String = ""
    var lName: String = ""
    var phone: String = ""
    var email: String = ""
    var code: String = ""
    var location: String = ""
    @SerializedName("Latitude") var latitude: String = ""
    @SerializedName("Longitude") var longitude: String = ""
    @SerializedName("Bundles") var bundles: String = ""
    @SerializedName("Bags") var bags: String = ""
    @SerializedName("IdKind") var idKind: String = ""
    @SerializedName("Description") var description: String = ""
}

/*
 * Gson model with an image and a description read from keys Img and Descr, plus a Status flag.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class How :Serializable{
    var Status: Boolean =false
    @SerializedName("Img") var img: String= ""
    @SerializedName("Descr") var descr: String= ""
}

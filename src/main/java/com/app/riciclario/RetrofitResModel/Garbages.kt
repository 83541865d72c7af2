/*
 * Represents one garbage item with its garbageId, imgUrl, IdScheduling, ContentType, description,
 * title and booking flag.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Garbages : Serializable {
    /**
     * Every property is nullable, so code that reads them must handle an explicit JSON null as
     * well as the empty defaults.
     */
    @SerializedName("GarbageId")
    @Expose
    var garbageId: String? = ""

    @SerializedName("ImgUrl")
    @Expose
    var imgUrl: String? = ""

    @SerializedName("IdScheduling")
    @Expose
    var IdScheduling: String? = ""

    @SerializedName("ContentType")
    @Expose
    var ContentType: String? = ""

    @SerializedName("Description")
    @Expose
    var description: String? = ""

    @SerializedName("Title")
    @Expose
    var title: String? = ""

    @SerializedName("BookingAvailable")
    @Expose
    var bookingAvailable: Boolean? = false

}

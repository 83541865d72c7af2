/*
 * Carries the preview fields of a garbage type (id, imgUrl, description and title) plus a
 * bookingAvailable flag, all with non-null defaults.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GarbageTypePreviewList : Serializable {
    @SerializedName("Id")
    @Expose
    var id: String = ""

    @SerializedName("ImgUrl")
    @Expose
    var imgUrl: String = ""

    @SerializedName("Description")
    @Expose
    var description: String = ""

    @SerializedName("Title")
    @Expose
    var title: String = ""

    /**
     * False when the JSON omits BookingAvailable.
     */
    @SerializedName("BookingAvailable")
    @Expose
    var bookingAvailable: Boolean = false
}

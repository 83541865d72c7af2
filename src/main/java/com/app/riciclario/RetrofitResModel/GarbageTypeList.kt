/*
 * Holds the id, imgUrl, Description and title of a garbage type, all nullable; unlike most of
 * these models it is not Serializable.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GarbageTypeList {
    @SerializedName("Id")
    @Expose
    var id: String? = ""

    @SerializedName("ImgUrl")
    @Expose
    var imgUrl: String? = ""

    @SerializedName("Description")
    @Expose
    var Description: String? = ""

    @SerializedName("Title")
    @Expose
    var title: String? = ""

}

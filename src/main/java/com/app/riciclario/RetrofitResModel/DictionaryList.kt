/*
 * Models one dictionary entry: name and gtName, the integer IdType and compost codes, ImgType and
 * image references, a description, and a list of garbage type strings.
 */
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
    var name: String = ""

    @SerializedName("IdType")
    @Expose
    var IdType: Int = 0

    /**
     * An integer code rather than a Boolean; 0 when the key is absent.
     */
    @SerializedName("Compost")
    @Expose
    var compost: Int = 0

    @SerializedName("ImgType")
    @Expose
    var ImgType: String = ""

    @SerializedName("GtName")
    @Expose
    var gtName: String = ""

    @SerializedName("Image")
    @Expose
    var image: String = ""

    @SerializedName("Description")
    @Expose
    var description: String = ""

    @SerializedName("GarbageTypeList")
    val garbageTypeList = arrayListOf<String>()
}

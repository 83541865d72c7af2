/*
 * Carries an Img reference, Content text and an integer Success flag from a composting reply.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompostingResponse {

    @SerializedName("Img")
    @Expose
    var Img: String = ""

    @SerializedName("Content")
    @Expose
    var Content: String = ""

    @SerializedName("Success")
    @Expose
    var Success: Int = 0

    /**
     * Kotlin already generates getSuccess, getContent and getImg as the property getters, so
     * JvmName gives these functions the JVM names successValue, contentValue and imgValue to avoid
     * a signature clash.
     */
    @JvmName("successValue") fun getSuccess() = Success
    @JvmName("contentValue") fun getContent() = Content
    @JvmName("imgValue") fun getImg() = Img

}

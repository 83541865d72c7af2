/*
 * Serializable pair of read-only strings, an id and answer text, bound to keys Id and Answer.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Answers : Serializable {
    @SerializedName("Id") val id: String = ""
    @SerializedName("Answer") val answer: String = ""

}

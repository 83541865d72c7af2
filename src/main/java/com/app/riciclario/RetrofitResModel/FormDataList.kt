/*
 * Pairs a form question id with an answer string, readable by Gson and by Java serialization.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FormDataList : Serializable {
    @SerializedName("Id")
    @Expose
    var id: String = ""
    @SerializedName("Answer")
    @Expose
    var answer: String = ""
}

package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FormQuestionList : Serializable {
    @SerializedName("Id")
    @Expose
    val Id: String = ""
    @SerializedName("Answers")
    @Expose
    val Answers = arrayListOf<Answers>()
    @SerializedName("Question")
    @Expose
    val Question: String = ""
    @SerializedName("SelectAns")
    var SelectAns: String = ""
    @SerializedName("SelectAnsId")
    var SelectAnsId: String = ""
}

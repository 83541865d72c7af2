/*
 * Holds one form question with its list of Answers, plus mutable selectAns and selectAnsId fields
 * for a selected answer.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FormQuestionList : Serializable {
    @SerializedName("Id")
    @Expose
    val id: String = ""
    @SerializedName("Answers")
    @Expose
    val answers = arrayListOf<Answers>()
    @SerializedName("Question")
    @Expose
    val question: String = ""
    @SerializedName("SelectAns")
    var selectAns: String = ""
    @SerializedName("SelectAnsId")
    var selectAnsId: String = ""
}

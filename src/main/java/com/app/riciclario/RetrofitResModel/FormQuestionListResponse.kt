/*
 * Wraps a form questions reply: an integer success value, errCode and errMess, and the
 * FormQuestionList entries, which stay empty when the key is missing.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FormQuestionListResponse {
    @SerializedName("Success")
    @Expose
    var success: Int = 0
    @SerializedName("ErrCode")
    @Expose
    var errCode: String = ""
    @SerializedName("ErrMess")
    @Expose
    var errMess: String = ""
    @SerializedName("FormQuestionList")
    @Expose
    val formQuestionList = arrayListOf<FormQuestionList>()
}

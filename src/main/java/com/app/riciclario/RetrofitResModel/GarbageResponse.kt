/*
 * Wraps a garbage reply: a success flag, errCode and errMess, and a dataDGarbage payload.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GarbageResponse {

    @SerializedName("Data")
    @Expose
    var data: dataDGarbage? = null
        /**
         * Kotlin code outside the class cannot assign data, but Gson writes the field directly.
         */
        private set

    @SerializedName("Success")
    @Expose
    var success: Boolean = false

    @SerializedName("ErrCode")
    @Expose
    var errCode: String = ""

    @SerializedName("ErrMess")
    @Expose
    var errMess: String = ""

}

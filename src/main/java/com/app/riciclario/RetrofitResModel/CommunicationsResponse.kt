/*
 * Wraps a communications reply: success, errCode and errMess describe the outcome, and data holds
 * the dataCom payload.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunicationsResponse {

    /**
     * Read-only in Kotlin, but Gson assigns it by reflection; it stays null when the reply has no
     * Data key.
     */
    @SerializedName("Data")
    @Expose
    val data: dataCom? = null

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

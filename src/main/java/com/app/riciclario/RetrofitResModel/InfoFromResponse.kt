/*
 * Success is an integer code here, unlike the Boolean success of the envelope classes.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class InfoFromResponse {
    @SerializedName("Success") final var success : Int = 0
    @SerializedName("Content") var content : String = ""
}

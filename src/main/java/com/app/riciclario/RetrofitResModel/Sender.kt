/*
 * Holds sender details read from JSON through Gson, with empty-string defaults.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class Sender {

    @SerializedName("Name") var name: String = ""

    @SerializedName("Surname") var surname: String =""

    @SerializedName("Address") var address: String =""

    /**
     * No annotation, so Gson uses the key Phone.
     */
    var Phone: String =""

    @SerializedName("SendingTime") var sendingTime: String =""

    var LastUpdate: String =""
}

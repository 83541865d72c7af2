/*
 * Gson model pairing an image string with a description, both defaulting to empty.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class GarbagesList {

    @SerializedName("Image") var image: String =""
    @SerializedName("Description") var description: String =""
}

/*
 * Holds three flags read from the JSON keys Bulky, Pruning and Extraordinary; each stays false
 * when its key is absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class dataCall : Serializable {
    @SerializedName("Bulky") var bulky: Boolean = false
    @SerializedName("Pruning") var pruning: Boolean = false
    @SerializedName("Extraordinary") var extraordinary: Boolean = false
}

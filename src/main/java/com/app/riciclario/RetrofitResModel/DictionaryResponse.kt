/*
 * Wraps a dictionary reply: integer success and updateCode values, plus the DictionaryList
 * entries, which stay empty when GarbageList is absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DictionaryResponse {
    @SerializedName("Success")
    @Expose
    var success: Int =0

    @SerializedName("UpdateCode")
    @Expose
    var updateCode: Int = 0

    @SerializedName("GarbageList")
    @Expose
    val garbageList = arrayListOf<DictionaryList>()
}

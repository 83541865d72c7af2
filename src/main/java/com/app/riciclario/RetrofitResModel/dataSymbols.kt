/*
 * Serializable holder for a symbol record that Gson fills; SymbolId and Position have no
 * @SerializedName, so they match JSON keys by their exact Kotlin names.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class dataSymbols : Serializable {
    var SymbolId:String? = ""
    @SerializedName("Title") var title:String? = ""
    @SerializedName("Description") var description:String? = ""
    @SerializedName("ImgUrl") var imgUrl:String? = ""
    var Position:String? = ""
    @SerializedName("GarbageTypeList") var garbageTypeList: ArrayList<String> = ArrayList()
}

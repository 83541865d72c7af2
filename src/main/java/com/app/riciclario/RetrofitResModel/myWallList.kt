/*
 * Serializable wall entry that Gson fills from capitalized JSON keys such as Status, Id and
 * ExpireTime.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class myWallList : Serializable {
    @SerializedName("Status") var status:String? = ""
    @SerializedName("Id") var id:String? = ""
    @SerializedName("Img") var img:String? = ""
    @SerializedName("Title") var title:String? = ""
    var InsertTime:String? = ""
    @SerializedName("ExpireTime") var expireTime:String? = ""
    var isExpired: Boolean? = false
    @SerializedName("Reservations") var reservations: String? = ""
    var Town:String? = ""
    var CategoryName: String? = ""
}

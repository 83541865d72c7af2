/*
 * Serializable detail of one wall post filled by Gson; fields without annotations, such as Id,
 * CategoryName, Email, Address and Phone, match JSON keys of the same name, and isMine and booked
 * default to false.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WallItem : Serializable {

    var Id = 0

    /**
     * A nested object here, unlike WallList, where InsertTime is a plain string; only readable
     * outside.
     */
    @SerializedName("InsertTime") var insertTime: InsertTime? = null
        private set

    @SerializedName("Title") var title: String = ""

    var CategoryName: String = ""

    @SerializedName("Description") var description: String = ""

    @SerializedName("Img") var img: String = ""

    @SerializedName("Advertiser") var advertiser: String = ""

    var Email: String = ""

    @SerializedName("Town") var town: String = ""

    var Address: String = ""

    var Phone: String = ""

    @SerializedName("IsMine") var isMine = false

    @SerializedName("Booked") var booked = false
}

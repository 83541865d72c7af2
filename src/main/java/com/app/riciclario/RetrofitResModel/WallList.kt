/*
 * Serializable summary of a wall post for list views; unlike WallItem, its id and InsertTime are
 * strings.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WallList : Serializable {

    @SerializedName("Id") var id: String = ""

    @SerializedName("Img") var img: String = ""

    @SerializedName("Title") var title: String = ""

    var CategoryName: String = ""

    @SerializedName("Town") var town: String = ""

    var Address: String = ""

    var InsertTime: String = ""

    /**
     * Kept as text, so numeric comparison needs parsing first.
     */
    var Distance: String = ""
}

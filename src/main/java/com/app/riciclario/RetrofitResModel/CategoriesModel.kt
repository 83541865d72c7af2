/*
 * Serializable category with a nullable id and name bound to keys Id and Name; both start as empty
 * strings.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CategoriesModel : Serializable {
    @SerializedName("Id") var id: String? = ""
    @SerializedName("Name") var name: String? = ""

}

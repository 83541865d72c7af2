/*
 * Wraps the Categories array of a response as a list of CategoriesModel, which stays empty when
 * the key is missing.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataCategory : Serializable {
    @SerializedName("Categories") val categories = ArrayList<CategoriesModel>()
}

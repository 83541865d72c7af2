/*
 * Holds an integer Success plus FormDataList and WallList arrays; each list stays empty when its
 * key is missing.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class CategoriesResponse {
    @SerializedName("Success") var success = 0
    @SerializedName("FormDataList") val formDataList = ArrayList<FormDataList>()
    @SerializedName("WallList") val wallList = ArrayList<WallList>()
}

/*
 * Maps an integer Success code and a MyWallList array, which stays empty when the key is absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class MyNoticesResponse {
    @SerializedName("Success") final var success : Int = 0
    @SerializedName("MyWallList") val myWallList: ArrayList<myWallList> = ArrayList<myWallList>();


}

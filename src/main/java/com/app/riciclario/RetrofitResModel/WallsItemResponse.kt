/*
 * Wraps one WallItem read from "WallItem"; its success flag is an Int, unlike the Boolean success
 * in the other responses.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class WallsItemResponse {

    @SerializedName("Success") var success = 0

    @SerializedName("WallItem") var wallItem: WallItem? = null
        private set
}

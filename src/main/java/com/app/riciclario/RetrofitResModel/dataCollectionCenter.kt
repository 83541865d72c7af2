/*
 * Wraps the CentersList array of a response as a list of CentersList items, empty by default.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataCollectionCenter : Serializable {
    @SerializedName("CentersList") val centersList = ArrayList<CentersList>()
}

/*
 * Wraps the List array of a response as ListData items, empty by default.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataDocument : Serializable {
    @SerializedName("List") val list = ArrayList<ListData>()
}

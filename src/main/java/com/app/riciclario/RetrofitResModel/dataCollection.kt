/*
 * Wraps the GarbageTypeList array of a response; an absent key leaves the list of GarbageType
 * empty.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataCollection : Serializable {
    @SerializedName("GarbageTypeList") val garbageTypeList = ArrayList<GarbageType>()
}

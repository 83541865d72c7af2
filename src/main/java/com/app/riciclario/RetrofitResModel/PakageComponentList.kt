/*
 * Gson model for a titled group of GarbageTypePreviewList entries, with the list empty rather than
 * null when absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class PakageComponentList {

    @SerializedName("Title") var title: String =""
    @SerializedName("GarbageTypePreviewList") var garbageTypePreviewList: ArrayList<GarbageTypeList> = ArrayList<GarbageTypeList>()
}

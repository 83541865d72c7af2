/*
 * Holds TodayGarbageTitle, HelpNotificationID and the GarbageTypePreviewList entries, plus
 * optional Buttons and TownInfo objects that stay null when the JSON omits them.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataHome : Serializable {
    var TodayGarbageTitle: String = ""
    var HelpNotificationID: String = ""
    @SerializedName("GarbageTypePreviewList") val garbageTypePreviewList = ArrayList<GarbageTypePreviewList>()

    @SerializedName("Buttons") var buttons: Buttons? = null
    @SerializedName("TownInfo") var townInfo: TownInfo? = null
}

package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataHome : Serializable {
    var TodayGarbageTitle: String = ""
    var HelpNotificationID: String = ""
    val GarbageTypePreviewList = ArrayList<GarbageTypePreviewList>()

    private var Buttons: Buttons? = null
    private var TownInfo: TownInfo? = null

    fun getButtons(): Buttons? {
        return Buttons
    }

    fun getTownInfo(): TownInfo? {
        return TownInfo
    }
}

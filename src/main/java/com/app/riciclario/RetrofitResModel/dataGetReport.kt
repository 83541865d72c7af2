/*
 * Holds one communication read back by IdCommunication: its ListType, the selected type, Garbages,
 * RicontattoMsgs and optional State and Sender. Unlike the other classes here, it does not
 * implement Serializable.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class dataGetReport {
    var IdCommunication: String = ""
    var ListType: String = ""
    var ComTypeSelected: String = ""
    @SerializedName("Garbages") val garbages = ArrayList<GarbagesList>()
    @SerializedName("RicontattoMsgs") val ricontattoMsgs = ArrayList<RicontattoMsgsList>()
    @SerializedName("State") var state: State? = null
    @SerializedName("Sender") var sender: Sender? = null
}

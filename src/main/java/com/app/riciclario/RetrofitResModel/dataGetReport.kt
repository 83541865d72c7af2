package com.app.riciclario.RetrofitResModel

import java.util.ArrayList

class dataGetReport {
    var IdCommunication: String = ""
    var ListType: String = ""
    var ComTypeSelected: String = ""
    val Garbages = ArrayList<GarbagesList>()
    val RicontattoMsgs = ArrayList<RicontattoMsgsList>()
    private var State: State? = null
    private var Sender: Sender? = null

    fun getState(): State? {
        return State
    }

    fun getSender(): Sender? {
        return Sender
    }
}

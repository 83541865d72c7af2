package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataDetails : Serializable {
    var BookingAvailable: Boolean = false
    var Kind: String = ""
    var Name: String = ""
    var Icon: String = ""
    var Color: String = ""
    var UserCategory: String = ""
    var GarbageId: String = ""
    var YesList = ArrayList<String>()
    var NoList = ArrayList<String>()
    val stringEsposizione: String = ""
    val stringRitiro: String = ""
    val stringSuffissoRaccolta: String = ""
    val Modes = ArrayList<Modes>()
    var TownName: String = ""
    var NextPlace: String = ""
    var NextTime: String = ""

    val StreetGarbageBins = ArrayList<StreetGarbageBins>()
    private var Warning: Warning? = null
    private var How: How? = null
    private var BookingRequestDetails: BookingRequestDetails? = null

    fun getWarning(): Warning? {
        return Warning
    }

    fun getHow(): How? {
        return How
    }

    fun getBookingRequestDetails(): BookingRequestDetails? {
        return BookingRequestDetails
    }
}

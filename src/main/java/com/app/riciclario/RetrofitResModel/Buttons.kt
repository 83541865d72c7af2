package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class Buttons : Serializable {
    var AchivedResults = false
    var BarCodeScanner = false
    var BookingGarbages = false
    var Bulky = false
    var Calendar = false
    var CallService = false
    var Compost = false
    var CompostRequests = false
    var Conditions = false
    var Dictionary = false
    var Documents = false
    var Extraordinary = false
    var Games = false
    var GarbageCenter = false
    var InfoCarParking = false
    var Junker = false
    var MyCommunications = false
    var Notifications = false
    var PoisMap = false
    var Pruning = false
    var Softline = false
    var SweepingService = false
    var UseMode = false
    var Warnings = false
    var Wall = false
    var IdCategory = ""
    var CompostQuestionaries = true
    var Ecoadvices = true
    var CompostGuides = true

}

/*
 * Serializable set of boolean switches, one per JSON key, plus an IdCategory string. Annotated
 * fields bind to their capitalized keys. CompostRequests, IdCategory, CompostQuestionaries and
 * CompostGuides have no annotation and bind by their exact property names. A key missing from the
 * JSON leaves the field at its initializer value.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Buttons : Serializable {
    @SerializedName("AchivedResults") var achivedResults = false
    @SerializedName("BarCodeScanner") var barCodeScanner = false
    @SerializedName("BookingGarbages") var bookingGarbages = false
    @SerializedName("Bulky") var bulky = false
    @SerializedName("Calendar") var calendar = false
    @SerializedName("CallService") var callService = false
    @SerializedName("Compost") var compost = false
    /**
     * With no annotation, the JSON key must be exactly CompostRequests, or this field stays false.
     */
    var CompostRequests = false
    @SerializedName("Conditions") var conditions = false
    @SerializedName("Dictionary") var dictionary = false
    @SerializedName("Documents") var documents = false
    @SerializedName("Extraordinary") var extraordinary = false
    @SerializedName("Games") var games = false
    @SerializedName("GarbageCenter") var garbageCenter = false
    @SerializedName("InfoCarParking") var infoCarParking = false
    @SerializedName("Junker") var junker = false
    @SerializedName("MyCommunications") var myCommunications = false
    @SerializedName("Notifications") var notifications = false
    @SerializedName("PoisMap") var poisMap = false
    @SerializedName("Pruning") var pruning = false
    @SerializedName("Softline") var softline = false
    @SerializedName("SweepingService") var sweepingService = false
    @SerializedName("UseMode") var useMode = false
    @SerializedName("Warnings") var warnings = false
    @SerializedName("Wall") var wall = false
    /**
     * This is the only non-boolean member; it stays empty when the key is missing.
     */
    var IdCategory = ""
    /**
     * Unlike the switches above, this field and the two below default to true, so an absent key
     * leaves them on.
     */
    var CompostQuestionaries = true
    @SerializedName("Ecoadvices") var ecoadvices = true
    var CompostGuides = true

}

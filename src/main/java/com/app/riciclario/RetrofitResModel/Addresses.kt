/*
 * Serializable address record whose fields are all strings defaulting to empty. Annotated fields
 * bind to capitalized JSON keys, while UserId, Description, Type and IDNews bind by their exact
 * property names.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Addresses : Serializable {
    @SerializedName("Id") var id = ""
    var UserId = ""
    @SerializedName("Title") var title = ""
    var Description = ""
    /**
     * Longitude and latitude are kept as strings, so callers must parse them before any numeric
     * use.
     */
    @SerializedName("Longitude") var longitude = ""
    @SerializedName("Latitude") var latitude = ""
    @SerializedName("Address") var address = ""
    var Type = ""
    @SerializedName("NextEvent") var nextEvent = ""
    var IDNews = ""

}

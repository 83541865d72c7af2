/*
 * Describes one parking location entry decoded from JSON: ids, coordinates, address, Title and
 * Description text, and a Boolean Type flag.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataParkingList : Serializable {
    @SerializedName("Id")
    @Expose
    var id: String = ""

    @SerializedName("UserId")
    @Expose
    var UserId: String = ""

    /**
     * Longitude and latitude arrive as strings, so they must be parsed before numeric use; when
     * the key is absent the empty default will not parse as a number.
     */
    @SerializedName("Longitude")
    @Expose
    var longitude: String = ""

    @SerializedName("Latitude")
    @Expose
    var latitude: String = ""

    @SerializedName("Address")
    @Expose
    var address: String = ""

    @SerializedName("Description")
    @Expose
    var Description: String = ""

    @SerializedName("Title")
    @Expose
    var title: String = ""

    /**
     * False when the JSON has no Type key.
     */
    @SerializedName("Type")
    @Expose
    var Type: Boolean = false
}

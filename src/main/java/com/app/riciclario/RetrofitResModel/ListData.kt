/*
 * Gson model for a list entry with customer, town, zone and category ids, a url, title,
 * description and an Active flag.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ListData :Serializable{
    /**
     * Fields without annotations use their exact property names, such as Id or TownId, as JSON
     * keys.
     */
    var Id: String = ""
    var IdCustomer: String = ""
    var TownId: String = ""
    var ZoneId: String = ""
    var CategoryId: String = ""
    @SerializedName("Url") var url: String = ""
    @SerializedName("Title") var title: String = ""
    @SerializedName("Description") var description: String = ""
    var Active: Boolean= false
}

/*
 * Gson model for one notification with ids, a type, url, title, description, a date-hour string
 * and a read flag.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotificationsList :Serializable {
    var IdNotification: String = ""
    @SerializedName("Type") var type: String = ""
    @SerializedName("IdContent") var idContent: String = ""
    @SerializedName("Url") var url: String = ""
    @SerializedName("Title") var title: String = ""
    @SerializedName("Description") var description: String = ""
    @SerializedName("DateHour") var dateHour: String = ""
    /**
     * IsRead stays false when the key is missing from the JSON.
     */
    @SerializedName("IsRead") var isRead: Boolean= false
}

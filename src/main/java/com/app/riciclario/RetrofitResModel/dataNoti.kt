/*
 * Serializable wrapper whose one list is filled from the "NotificationsList" JSON key.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataNoti : Serializable {
    @SerializedName("NotificationsList") val notificationsList = ArrayList<NotificationsList>()
}

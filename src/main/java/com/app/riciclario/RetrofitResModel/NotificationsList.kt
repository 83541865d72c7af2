package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class NotificationsList :Serializable {
    var IdNotification: String = ""
    var Type: String = ""
    var IdContent: String = ""
    var Url: String = ""
    var Title: String = ""
    var Description: String = ""
    var DateHour: String = ""
    var IsRead: Boolean= false
}

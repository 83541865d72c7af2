package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataNoti : Serializable {
    val NotificationsList = ArrayList<NotificationsList>()
}

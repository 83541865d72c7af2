package com.app.riciclario.RetrofitResModel

import java.io.Serializable
import java.util.ArrayList

class dataCom : Serializable {
    var CommunicationsList = ArrayList<CommunicationsList>()
}

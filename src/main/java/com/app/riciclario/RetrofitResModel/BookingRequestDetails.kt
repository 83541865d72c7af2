package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class BookingRequestDetails : Serializable {
    var Status = ""
    var MinutesLeft = ""
    var Date = ""

}

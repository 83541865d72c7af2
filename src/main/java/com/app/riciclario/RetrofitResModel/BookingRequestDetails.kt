/*
 * Serializable booking status, date and minutes left, all kept as strings, so minutesLeft must be
 * parsed before any arithmetic.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookingRequestDetails : Serializable {
    @SerializedName("Status") var status = ""
    @SerializedName("MinutesLeft") var minutesLeft = ""
    @SerializedName("Date") var date = ""

}

/*
 * Holds success and error fields plus a read-only reference to a dataCalendar list that starts
 * empty.
 */
package com.app.riciclario.RetrofitResModel

class CalendarResponse {
    var success = false
    var errCode = ""
    var errMess = ""
    val data = ArrayList<dataCalendar>()
}

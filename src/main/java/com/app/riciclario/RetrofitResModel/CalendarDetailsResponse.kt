/*
 * Holds an optional GarbagesDateItem payload, read-only outside the class, with a success flag and
 * error code and message.
 */
package com.app.riciclario.RetrofitResModel

class CalendarDetailsResponse {
    var data: GarbagesDateItem? = null
        private set
    var success = false
    var errCode = ""
    var errMess = ""
}

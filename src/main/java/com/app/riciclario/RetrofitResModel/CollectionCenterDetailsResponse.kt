/*
 * Holds an optional CollectionCenterD payload, read-only outside the class, with a success flag
 * and error code and message.
 */
package com.app.riciclario.RetrofitResModel

class CollectionCenterDetailsResponse {
    var data: CollectionCenterD? = null
        private set
    var success = false
    var errCode = ""
    var errMess = ""
}

/*
 * Serializable holder of caller, contact, location and request fields, all kept as strings that
 * default to empty rather than null.
 */
package com.app.riciclario.Models

import java.io.Serializable

class CallParamsModel : Serializable {
    var name: String = ""
    var lName: String = ""
    var phone: String = ""
    var email: String = ""
    var code: String = ""
    var location: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var bundles: String = ""
    var bags: String = ""
    var idKind: String = ""
    var description: String = ""
}

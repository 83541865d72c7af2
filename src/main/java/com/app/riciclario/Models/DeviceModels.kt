/*
 * Serializable holder pairing a device identifier with an authorisation key.
 */
package com.app.riciclario.Models

import java.io.Serializable

class DeviceModels : Serializable {
    var PK_DEVICE_ID: String = ""
    var PK_AUTHKEY: String = ""
}

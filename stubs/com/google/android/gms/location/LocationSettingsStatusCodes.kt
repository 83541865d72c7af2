// Stand-in for LocationSettingsStatusCodes (com.google.android.gms:play-services-location).
package com.google.android.gms.location

import com.google.android.gms.common.api.CommonStatusCodes

/**
 * Unlike the library's class, which also defines SETTINGS_CHANGE_UNAVAILABLE, this one holds only
 * RESOLUTION_REQUIRED.
 */
object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED
}

// Stand-in for the location settings client (com.google.android.gms:play-services-location): the settings fit a
// request when the platform provider it needs is on (GPS for high accuracy, else GPS or network); otherwise the
// Task fails with a ResolvableApiException whose resolution opens the system's location settings.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val needsGps = request.requests.any { it.priority == LocationRequest.PRIORITY_HIGH_ACCURACY }
        if (gps || (network && !needsGps)) {
            return Tasks.forResult(LocationSettingsResponse(LocationSettingsStates(gps, network)))
        }
        val settings = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        val status = Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", settings)
        return Tasks.forException(ResolvableApiException(status))
    }
}

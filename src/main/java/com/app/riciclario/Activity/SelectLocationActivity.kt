/*
 * Lets the user pick a point on a Google map and hands its address and coordinates back to the
 * launching activity. Startup reads or requests the fine-location permission, then fetchLocation
 * picks a starting point, stores it in currentLocation, asks for the map and reverse-geocodes an
 * address into newAddress. When the map is ready, onMapReady centers on currentLocation and
 * attaches the camera-idle listener that configureCameraIdle built, so configureCameraIdle has to
 * have run before onMapReady fires. Each time panning stops, that listener replaces
 * currentLocation and newAddress with the map center, and confirming the dialog returns them.
 */
package com.app.riciclario.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.DataParkingList
import com.app.riciclario.UserAuth.Auth
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class SelectLocationActivity : AppCompatActivity(), OnMapReadyCallback {


    var user: UserDataRes? = null
    var address: String? = null
    var newAddress: String? = null
    /**
     * Shared by every location callback and read by onMapReady and the result intent; whichever
     * callback writes last decides the value.
     */
    var currentLocation: Location? = null
    /**
     * Used by fetchLocation, while enableMyLocation creates and uses its own client in
     * fusedLocationClient.
     */
    var fusedLocationProviderClient: FusedLocationProviderClient? = null

    private var mMap: GoogleMap? = null
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    companion object {
        /**
         * Set by the caller before launching; as companion fields they outlive this instance and
         * stay set until reassigned.
         */
        var dataParkingList: DataParkingList? = null
        var isEdit = false
        private val TAG = "CustomLocationFragment"
        /**
         * Matched in onRequestPermissionsResult to recognise this activity's own permission
         * request.
         */
        private val PERMISSION_REQUEST_CODE = 12394
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_location)

        user = Auth.user(this)
        // When permission is already granted, the device fix is read at once; otherwise it is read
        // only after the user grants it.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
        } else {
            enableMyLocation()
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Passing false lets stored coordinates take priority over the device fix for the first
        // view.
        fetchLocation(false)

        findViewById<ImageView>(R.id.iv_recenter).setOnClickListener {
            // Passing true prefers the device's last location, falling back to the user's stored
            // coordinates.
            fetchLocation(true)
        }
        findViewById<LinearLayout>(R.id.llUsePosition).setOnClickListener {
            dialogUse()
        }

    }

    /**
     * The message shows newAddress as it stands, so it is null if no geocode has succeeded yet.
     */
    private fun dialogUse() {
        val iosDialog = IOSDialog.Builder(this)
            .title(getString(R.string.use_this_position))
            .message(newAddress)
            .cancelable(true)
            .positiveButtonText(getString(R.string.ok))
            .negativeButtonText(getString(R.string.cancel))
            .positiveClickListener(object : IOSDialog.Listener {
                override fun onClick(dialog: IOSDialog) {
                    dialog.dismiss()
                    // Waits 500 ms after the dialog is dismissed before returning the result and
                    // closing.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            val intent = Intent()
                            intent.putExtra("android.nfc.extra.DATA", newAddress)
                            intent.putExtra("Lat", currentLocation?.latitude)
                            intent.putExtra("Long", currentLocation?.longitude)
                            // Returns the address together with the latitude and longitude last
                            // stored in currentLocation.
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }, 500)
                }
            })
            .negativeClickListener(object : IOSDialog.Listener {
                override fun onClick(dialog: IOSDialog) {
                    dialog.dismiss()
                }
            })
            .build()

        iosDialog.show()
    }

    override fun onBackPressed() {
        // Lets the caller tell a back press apart from a confirmed choice.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * Every path stores a location, requests the map and rebuilds the camera-idle listener; the
     * paths differ only in where the location comes from and whether it is geocoded here.
     */
    private fun fetchLocation(isCurrent: Boolean) {

        val task = fusedLocationProviderClient?.lastLocation
        task?.addOnSuccessListener { location: Location? ->
            if (isCurrent) {
                if (location != null) {
                    currentLocation = location

                    val mapFragment =
                        supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment

                    if (mapFragment != null) {
                        mapFragment.getMapAsync(this)
                    } else {
                        Log.w(TAG, "Cant start map")
                    }
                    // This path does not geocode, so newAddress keeps its old value until the
                    // camera next goes idle.
                    configureCameraIdle()
                } else {

                    // With no device fix, falls back to the user's stored coordinates, or to 0.0
                    // for each coordinate when there is no user.
                    val location = Location("default").apply {
                        latitude = user?.latitude ?: 0.0
                        longitude = user?.longitude ?: 0.0
                    }
                    currentLocation = location

                    val mapFragment =
                        supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment

                    if (mapFragment != null) {
                        mapFragment.getMapAsync(this)
                    } else {
                        Log.w(TAG, "Cant start map")
                    }
                    configureCameraIdle()

                    val geocoder = Geocoder(this)
                    try {
                        // Asks for at most one match and keeps only its first address line; on an
                        // IOException or an empty result, newAddress is left unchanged.
                        val addresses = geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1,
                        )
                        if (addresses != null && addresses.size > 0) {
                            val address = addresses[0].getAddressLine(0)


                            newAddress = address
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                val loc = Location("default").apply {
                    // Each coordinate falls back on its own: in edit mode with a parking latitude
                    // but a null parking longitude, the latitude comes from dataParkingList and
                    // the longitude from the device, or 0.0 if the device has no fix.
                    if (isEdit) {
                        latitude = dataParkingList?.latitude?.toDouble() ?: location?.latitude ?: 0.0
                        longitude = dataParkingList?.longitude?.toDouble() ?: location?.longitude ?: 0.0
                    } else {
                        // A user with stored coordinates always wins here, so the device fix is
                        // used only when the user or that coordinate is null.
                        latitude = user?.latitude ?: location?.latitude ?: 0.0
                        longitude = user?.longitude ?: location?.longitude ?: 0.0
                    }
                }
                currentLocation = loc

                val mapFragment =
                    supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment

                if (mapFragment != null) {
                    mapFragment.getMapAsync(this)
                } else {
                    Log.w(TAG, "Cant start map")
                }
                configureCameraIdle()

                val geocoder = Geocoder(this)
                try {
                    val addresses = geocoder.getFromLocation(
                        loc.latitude,
                        loc.longitude,
                        1,
                    )
                    if (addresses != null && addresses.size > 0) {
                        val address = addresses[0].getAddressLine(0)


                        newAddress = address
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reached only after the permission is known to be granted, from onCreate or
     * onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val task = fusedLocationClient?.lastLocation
        task?.addOnSuccessListener { location: Location? ->
            currentLocation = location
            if (location != null) {
                val geocoder = Geocoder(this)
                try {
                    val addresses = geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1,
                    )
                    if (addresses != null && addresses.size > 0) {
                        val address = addresses[0].getAddressLine(0)


                        newAddress = address
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and its result are checked; on denial nothing happens and the
        // map is set up only by fetchLocation.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if ((permissions.isNotEmpty() &&
                    permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                enableMyLocation()
                // Re-runs the starting-point logic now that the device location can be read.
                fetchLocation(false)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Clears anything drawn earlier, since this callback runs again after every fetchLocation.
        mMap!!.clear()
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Attaches whatever listener configureCameraIdle last stored; if it were still null,
        // panning would not update the address.
        mMap!!.setOnCameraIdleListener(onCameraIdleListener)

        Log.e("latitude", user?.latitude.toString()+"")
        Log.e("longitude", user?.longitude.toString()+"")

        // Centers on the location chosen by fetchLocation at zoom level 16.
        var pos: LatLng = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(pos, 16f))
    }

    internal fun configureCameraIdle() {
        // Reads the camera target at the moment panning stops, so the chosen point is the center
        // of the visible map.
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            val latLng = mMap!!.cameraPosition.target
            val geocoder = Geocoder(this)

            try {
                val addressList = geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1,
                )
                // Both fields are updated only when a match is found; otherwise the previous
                // address and coordinates stay and are what the dialog returns.
                if (addressList != null && addressList.size > 0) {
                    val locality = addressList[0].getAddressLine(0)
                    val country = addressList[0].countryName
                    val postalCode = addressList[0].postalCode
                    val adminArea = addressList[0].adminArea
                    val city = addressList[0].subAdminArea


                    newAddress = locality
                    // Stores the map center itself rather than the geocoded address's coordinates,
                    // so the returned point is exactly where the map rests.
                    currentLocation = Location("default").apply {
                        latitude = latLng.latitude
                        longitude = latLng.longitude
                    }

                    Log.e("locality", "" + locality)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

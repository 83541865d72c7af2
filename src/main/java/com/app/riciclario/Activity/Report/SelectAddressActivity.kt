/*
 * Lets the user pick a place on a map and returns its address and coordinates to the calling
 * activity. onCreate asks for fine location permission and calls fetchLocation, which picks a
 * start point, stores it in currentLocation, requests the map and builds the camera-idle listener.
 * onMapReady attaches that listener and moves the camera to currentLocation. Each time the camera
 * stops, the listener reverse-geocodes the map centre and overwrites newAddress and
 * currentLocation. Tapping "use position" asks for confirmation and returns the latest values. The
 * two location callbacks, the geocoder and the camera listener all write the same two fields.
 */
package com.app.riciclario.Activity.Report

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.nfc.NfcAdapter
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

class SelectAddressActivity :AppCompatActivity(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady; the camera-idle listener reads it with !!, which holds because
     * the listener is attached only from onMapReady.
     */
    private var mMap: GoogleMap? = null
    /**
     * Coordinates returned to the caller; written by enableMyLocation, both branches of
     * fetchLocation and the camera-idle listener, so the last async callback to finish wins.
     */
    var currentLocation: Location? = null
    /**
     * Client used only by enableMyLocation; fetchLocation uses fusedLocationProviderClient.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * First address line of the latest successful reverse geocode; shown in the confirmation
     * dialog and returned as the result text.
     */
    var newAddress: String? = null
    var address: String? = null
    /**
     * Built by configureCameraIdle and attached in onMapReady with whatever value it holds at that
     * moment.
     */
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Saved profile whose latitude and longitude act as the start point or fallback in
     * fetchLocation.
     */
    var user: UserDataRes? = null


    companion object {
        private const val TAG = "CustomLocationFragment"
        /**
         * Matched in onRequestPermissionsResult to recognise this activity's own location request.
         */
        private const val PERMISSION_REQUEST_CODE = 12394
        var dataParkingList: DataParkingList? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)

        user = Auth.user(this@SelectAddressActivity)

        // Without the permission, enableMyLocation is deferred; onRequestPermissionsResult runs it
        // and fetchLocation again once the user grants access.
        if (ActivityCompat.checkSelfPermission(
                this@SelectAddressActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            this@SelectAddressActivity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_CODE
            )
        } else {
            enableMyLocation()
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@SelectAddressActivity)
        // false selects the branch where the saved profile coordinates win over the device's last
        // location.
        fetchLocation(false)


        findViewById<ImageView>(R.id.iv_recenter).setOnClickListener {
            // true prefers the device's last location and falls back to the saved coordinates only
            // when the device reports none.
            fetchLocation(true)
        }


        findViewById<LinearLayout>(R.id.llUsePosition).setOnClickListener {


            dialogUse()

        }
    }

    /**
     * Confirms the currently resolved address before finishing the activity with it.
     */
    private fun dialogUse() {
        val activity = this@SelectAddressActivity
        val iosDialog = IOSDialog.Builder(this@SelectAddressActivity)
            .title(getString(R.string.use_this_position))
            .message(newAddress)
            .cancelable(true)
            .positiveButtonText(getString(R.string.ok))
            .negativeButtonText(getString(R.string.cancel))
            .positiveClickListener { dialog ->

                dialog.dismiss()

                // Return the chosen address and coordinates shortly after the dialog closes
                Timer().schedule(object : TimerTask() {
                    override fun run() {

                        val intent = Intent()
                        // The caller reads the address from EXTRA_DATA and the coordinates from
                        // the "Lat" and "Long" extras.
                        intent.putExtra(NfcAdapter.EXTRA_DATA,newAddress)
                        intent.putExtra("Lat",currentLocation?.latitude)
                        intent.putExtra("Long",currentLocation?.longitude)
                        activity.setResult(Activity.RESULT_OK,intent)
                        activity.finish()

                    }
                }, 500)



            }
            .negativeClickListener { dialog -> dialog.dismiss()}
            .build()


        iosDialog.show()
    }

    override fun onBackPressed() {
        // Marks the result cancelled so the caller receives no address when the user leaves with
        // back.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation(newLocation: Boolean) {
        // lastLocation can succeed with a null location when the device has no cached fix, which
        // the branches below handle.
        val task = fusedLocationProviderClient?.lastLocation

        task?.addOnSuccessListener { location: Location? ->

            if (newLocation){
                if (location != null) {
                    currentLocation = location
                    val nestedScrollMapFragment =
                        supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
                    nestedScrollMapFragment?.getMapAsync(this) ?: Log.w(TAG, "Cant start map")
                    // newAddress is not set in this branch; the camera-idle listener fills it
                    // after the camera settles on this point.
                    configureCameraIdle()
                } else {
                    // Device has no fix, so the saved profile is used; with no saved latitude or
                    // longitude either, the point becomes 0.0, 0.0.
                    val updatedLocation = Location("default")
                    updatedLocation.latitude = user?.latitude ?: 0.0
                    updatedLocation.longitude = user?.longitude ?: 0.0
                    currentLocation = updatedLocation
                    val nestedScrollMapFragment =
                        supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
                    nestedScrollMapFragment?.getMapAsync(this) ?: Log.w(TAG, "Cant start map")
                    configureCameraIdle()
                    val geocoder = Geocoder(this)
                    try {
                        // Asks for at most one match and keeps only its first address line; an
                        // empty list leaves newAddress unchanged.
                        val addresses: MutableList<android.location.Address>? = updatedLocation.latitude?.let {
                            geocoder.getFromLocation(
                                it, updatedLocation.longitude, 1
                            )
                        }
                        if (addresses != null) {
                            if (addresses.size > 0) {
                                val city = addresses[0].getAddressLine(0)
                                newAddress = city
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            else{
                // The user's saved position takes precedence over the device location
                val updatedLocation = Location("default")
                // Precedence is chosen per coordinate: a saved latitude of 45.0 with no saved
                // longitude and a device fix of (44.9, 9.1) gives (45.0, 9.1), and with nothing
                // available it gives (0.0, 0.0).
                updatedLocation.latitude = user?.latitude ?: location?.latitude ?: 0.0
                updatedLocation.longitude = user?.longitude ?: location?.longitude ?: 0.0
                currentLocation = updatedLocation
                val nestedScrollMapFragment =
                    supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
                nestedScrollMapFragment?.getMapAsync(this) ?: Log.w(TAG, "Cant start map")
                configureCameraIdle()
                val geocoder = Geocoder(this)
                // Resolving the start address here lets the dialog show a value even before the
                // camera first goes idle.
                try {
                    val addresses: MutableList<android.location.Address>? = updatedLocation.latitude?.let {
                        geocoder.getFromLocation(
                            it, updatedLocation.longitude, 1
                        )
                    }
                    if (addresses != null) {
                        if (addresses.size > 0) {
                            val city = addresses[0].getAddressLine(0)
                            newAddress = city
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }


        }
    }


    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Runs independently of fetchLocation, so its geocoded newAddress may be replaced by
        // either fetchLocation or the camera listener, depending on which callback completes last.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val task = fusedLocationClient?.lastLocation
        task?.addOnSuccessListener { location: Location? ->
            currentLocation = location
            if (location != null) {
                val geocoder = Geocoder(this)
                try {
                    val addresses: MutableList<android.location.Address>? = location.latitude?.let {
                        geocoder.getFromLocation(
                            it,
                            location.longitude, 1
                        )
                    }
                    if (addresses != null) {
                        if (addresses.size > 0) {
                            val city = addresses[0].getAddressLine(0)
                            newAddress = (city)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Only the first requested permission is checked; on denial nothing further is run
                // from here.
                if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        enableMyLocation()
                        // Repeated after the grant so the start point and map are set up again now
                        // that location access is allowed.
                        fetchLocation(false)
                    }
                }
            }
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Clears anything drawn on the map before the camera is positioned.
        mMap?.clear()
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL


        // Attaching the listener before moving the camera lets the idle event at the end of the
        // animation resolve the starting address.
        mMap?.setOnCameraIdleListener(onCameraIdleListener)
        // Non-null here because every getMapAsync call in fetchLocation comes right after
        // currentLocation is assigned.
        val myLocation = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
        // Zoom 16 shows street-level detail around the chosen point.
        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16f))


    }

    /**
     * The selection follows the map centre: dragging the map and stopping updates both the address
     * and the coordinates that will be returned.
     */
    fun configureCameraIdle() {
        onCameraIdleListener =
            GoogleMap.OnCameraIdleListener {
                val latLng: LatLng = mMap!!.cameraPosition.target
                val geocoder: Geocoder
                val addresses: List<Address>?
                geocoder = Geocoder(this)

                try {
                    addresses = geocoder.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1
                    )

                    // When the geocoder finds nothing or throws IOException, newAddress and
                    // currentLocation keep their previous values, so the dialog may show an
                    // earlier point.
                    if (addresses != null && addresses.isNotEmpty()) {
                        val address = addresses[0].getAddressLine(0)
                        val country = addresses[0].countryName
                        val postalCode = addresses[0].postalCode
                        val adminArea = addresses[0].adminArea
                        val subAdminArea = addresses[0].subAdminArea
                        newAddress = address
                        val updatedLocation = Location("default")
                        updatedLocation.latitude = latLng.latitude
                        updatedLocation.longitude = latLng.longitude

                        // A fresh Location holding the camera target replaces the device fix, so
                        // the returned coordinates match the address just resolved.
                        currentLocation = updatedLocation
                        Log.e("locality", "$address")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
    }

}

/*
 * Lets the user pick a spot on a map and returns that spot's street address and coordinates to the
 * calling screen. onCreate asks for the fine-location permission and calls fetchLocation, which
 * chooses a starting point, stores it in currentLocation, reverse-geocodes it into newAddress and
 * asks the map fragment for its map. onMapReady then centres the camera on currentLocation. It
 * also installs the idle listener built by configureCameraIdle, which re-geocodes the camera
 * target each time the map stops moving. Several asynchronous callbacks overwrite currentLocation
 * and newAddress, so the last one to finish wins, and the confirm dialog returns whatever they
 * hold at that moment.
 */
package com.app.riciclario.Activity

import android.Manifest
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

import com.app.riciclario.R
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.RetrofitResModel.Addresses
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

class SelectLocationStreetActivity : AppCompatActivity(),OnMapReadyCallback {
    /**
     * Read with !! in onMapReady, so it must be set before the map becomes ready; every branch of
     * fetchLocation assigns it before calling getMapAsync.
     */
    var currentLocation:Location?=null
    var newAddress: String? = null

    var user: UserDataRes? = null
    private var mMap: GoogleMap? = null
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    var address: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_location)
        user = Auth.user(this)

        // Permisos de ubicación
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives in onRequestPermissionsResult, which repeats the location steps
            // once the permission is granted.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
        } else {
            enableMyLocation()
        }

        
        // Must be assigned before the next line, because fetchLocation returns immediately while
        // this client is null.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        fetchLocation(false)
        findViewById<ImageView>(R.id.iv_recenter).setOnClickListener {
            // Recentres on the device's last known fix, falling back to the user's stored
            // position, rather than on the saved address used at start-up.
            fetchLocation(true)
        }
        findViewById<LinearLayout>(R.id.llUsePosition).setOnClickListener {
            dialogUse()
        }
    }

    private fun dialogUse() {
        IOSDialog.Builder(this)
            .title(getString(R.string.use_this_position))
            .message(newAddress)
            .cancelable(true)
            .positiveButtonText(getString(R.string.ok))
            .negativeButtonText(getString(R.string.cancel))
            .positiveClickListener { dialog ->
                dialog.dismiss()
                // Waits 500 ms after the dialog closes before setting the result and finishing;
                // the values read here are those current when the timer fires.
                Timer().schedule(object :TimerTask() {
                    override fun run() {
                        val resultIntent = Intent()
                        resultIntent.putExtra("android.nfc.extra.DATA",newAddress)
                        // If currentLocation is null at that point, both coordinate extras are
                        // null.
                        resultIntent.putExtra("Lat",currentLocation?.latitude)
                        resultIntent.putExtra("Long",currentLocation?.longitude)
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                },500)

            }
            .negativeClickListener { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    override fun onBackPressed() {
        // Backing out reports RESULT_CANCELED, so the caller can tell a dismissal apart from a
        // confirmed pick.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }
    /**
     * With isCurrent true the device fix is used; if there is none, the user's stored coordinates
     * are used, and missing ones become 0.0. With isCurrent false the source order is different.
     * When isEdit is set, streetAddress comes first, then the device fix, then 0.0. Otherwise the
     * user's coordinates come first, then the device fix, then 0.0. For example, if isEdit is
     * false, user is null and the fix is (41.9, 12.5), the map opens at (41.9, 12.5).
     */
    private fun fetchLocation( isCurrent: Boolean) {
        if ( fusedLocationProviderClient==null) return

        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location ->

            if (isCurrent) {
                if (location != null) {
                    // Unlike the other branches, newAddress is not geocoded here; it keeps its old
                    // value until the camera next stops moving.
                    currentLocation = location
                    val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
                    mapFragment?.getMapAsync(this) ?: Log.w(TAG, "Cant start map")
                    configureCameraIdle()
                } else {
                    
                    val defaultLocation = Location("default").apply {
                        latitude = user?.latitude ?: 0.0
                        longitude = user?.longitude ?: 0.0
                    }
                    currentLocation = defaultLocation

                    val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
                    mapFragment?.getMapAsync(this) ?: Log.w(TAG, "Cant start map")
                    configureCameraIdle()
                    val geocoder = Geocoder(this)
                    try {
                        // Only the first result is requested; an empty list or an IOException
                        // leaves newAddress as it was.
                        val addresses = geocoder.getFromLocation(defaultLocation.latitude, defaultLocation.longitude, 1)
                        if(!addresses.isNullOrEmpty()) {
                            val addressLine = addresses[0].getAddressLine(0)
                            newAddress = addressLine
                        }
                    }
                    catch (e:IOException){
                        e.printStackTrace()
                    }
                }
            }
            else {
                // When editing, start from the saved address; otherwise from the user's stored position
                val defaultLocation = Location("default").apply  {
                    if (isEdit) {
                        latitude = streetAddress?.latitude?.toDouble() ?: location?.latitude ?: 0.0
                        longitude = streetAddress?.longitude?.toDouble() ?: location?.longitude ?: 0.0
                    }
                    else{
                        latitude = user?.latitude ?: location?.latitude ?: 0.0
                        longitude = user?.longitude ?: location?.longitude ?: 0.0
                    }

                }
                currentLocation = defaultLocation

                val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
                mapFragment?.getMapAsync(this) ?: Log.w(TAG, "Cant start map")
                configureCameraIdle()
                val geocoder = Geocoder(this)
                try {
                    val addresses = geocoder.getFromLocation(defaultLocation.latitude, defaultLocation.longitude, 1)
                    if(!addresses.isNullOrEmpty()) {
                        val addressLine = addresses[0].getAddressLine(0)
                        newAddress = addressLine
                    }
                }
                catch (e:IOException){
                    e.printStackTrace()
                }
            }

        }
    }


    /**
     * Uses its own client, separate from the one fetchLocation uses. It assigns the result to
     * currentLocation even when that result is null, and geocodes only when a fix exists.
     */
    private fun enableMyLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            currentLocation = location
            if (location != null) {
                val geocoder = Geocoder(this)
                try {
                    val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    if (!addresses.isNullOrEmpty()) {
                        newAddress = addresses[0].getAddressLine(0)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    override
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first requested permission and its first grant result are examined.
        if (requestCode == PERMISSION_REQUEST_CODE &&
            permissions.isNotEmpty() &&
            permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            enableMyLocation()
            fetchLocation(false)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Clears anything already drawn, since this callback can run again each time fetchLocation
        // requests the map.
        googleMap.clear()
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Installs whatever listener is stored at this moment, so configureCameraIdle must already
        // have built it.
        mMap?.setOnCameraIdleListener(onCameraIdleListener)
        Log.e("latitude", "${user?.latitude}")
        Log.e("longitude", "${user?.longitude}")

        val initialLatLng = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
        // The zoom level of 16 frames the chosen point at street level.
        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(initialLatLng, 16f))
    }


    internal fun configureCameraIdle() {
        onCameraIdleListener = GoogleMap.OnCameraIdleListener {
            // Reads the camera target, the point at the centre of the map, which is the spot the
            // user has panned to.
            val latLng: LatLng = mMap!!.cameraPosition.target
            val geocoder = Geocoder(this)
            try {
                val addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                // newAddress and currentLocation are replaced together, and only when a lookup
                // succeeds, so a failed lookup keeps the previous address and coordinates matched
                // to each other.
                if (addressList != null && addressList.size > 0) {
                    val locality = addressList[0].getAddressLine(0)
                    val country = addressList[0].countryName
                    val pincode = addressList[0].postalCode
                    val state = addressList[0].adminArea
                    val sub = addressList[0].subAdminArea
                    newAddress=locality
                    val defaultLocation = Location("default").apply {
                        latitude = latLng.latitude
                        longitude = latLng.longitude
                    }
                    currentLocation = defaultLocation
                    Log.e("locality", "" + locality)
                }
            } catch (e: IOException) {
                e.printStackTrace()

            }
        }
    }

    companion object{
        /**
         * Being in the companion object, this and isEdit are shared by every instance and keep
         * their values between launches, so callers set them before starting this screen.
         */
        var streetAddress: Addresses?=null
        var isEdit = false
        /**
         * Must match the check in onRequestPermissionsResult, or a granted permission would be
         * ignored.
         */
        private const val PERMISSION_REQUEST_CODE = 12394
        private const val TAG = "CustomLocationFragment"
    }
    /**
     * Used only by enableMyLocation.
     */
    private  var  fusedLocationClient: FusedLocationProviderClient ?=null

    /**
     * Used only by fetchLocation, and assigned in onCreate.
     */
    var fusedLocationProviderClient: FusedLocationProviderClient? = null


}

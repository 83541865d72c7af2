/*
 * Lets the user pick a point on a Google map and returns it, with a reverse-geocoded address line,
 * to the calling screen. The map starts at the user's saved coordinates. A fused-location request
 * moves it to the device's first delivered fix and then stops itself. That request starts at once
 * when fine location is already granted, or after the permission is granted. Every move goes
 * through setPosition, whether it comes from that fix, from a map tap or from the recenter button.
 * setPosition fills currentLocation and newAddress and redraws the marker through showMarker.
 * Confirming in the dialog puts the address and both coordinates in the result intent and
 * finishes; back returns RESULT_CANCELED.
 */
package com.app.riciclario.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.nfc.NfcAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException

class AddNoticeAddressActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Auth.user may give null, in which case the starting point is 0.0, 0.0.
     */
    var user: UserDataRes? = null
    /**
     * Null until the geocoder returns a line for the current point; the dialog then shows an empty
     * message and the result carries a null string extra.
     */
    var newAddress: String? = null
    /**
     * Location needs a provider name; the coordinates are zero until the first setPosition
     * replaces the whole object.
     */
    var currentLocation = Location("default")

    private var mMap: GoogleMap? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null

    companion object {
        private const val TAG = "AddNoticeAddress"
        private const val PERMISSION_REQUEST_CODE = 12394
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_notice_address)

        user = Auth.user(this)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.select_address_form_map)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // The user's saved position until the device's own one comes
        setPosition(LatLng(user?.latitude ?: 0.0, user?.longitude ?: 0.0))

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // High-accuracy fixes every 10 s, or as often as every 3 s; only the first non-empty batch
        // is used, because the callback removes itself.
        locationRequest = LocationRequest()
        locationRequest?.interval = 10000
        locationRequest?.fastestInterval = 3000
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                Log.d(TAG, "onLocationResult: $locationResult")
                // The last location in the batch is the newest one; an empty batch is ignored and
                // updates keep running.
                val location = locationResult.locations.lastOrNull() ?: return
                // Removing the callback before setPosition makes this a one-shot fix, so later
                // fixes do not pull the point away from a spot the user tapped.
                fusedLocationProviderClient?.removeLocationUpdates(this)
                setPosition(LatLng(location.latitude, location.longitude))
            }
        }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        // With no map fragment, taps are impossible and only location fixes change the stored
        // point.
        mapFragment?.getMapAsync(this) ?: Log.w(TAG, "Cant start map")

        // Without the permission, updates start only from onRequestPermissionsResult once it is
        // granted; a refusal keeps the saved position.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
        } else {
            startLocationUpdates()
        }

        findViewById<ImageView>(R.id.iv_recenter).setOnClickListener {
            startLocationUpdates()
        }
        findViewById<LinearLayout>(R.id.llUsePosition).setOnClickListener {
            dialogUse()
        }
    }

    private fun dialogUse() {
        IOSDialog.Builder(this)
            .title(getString(R.string.use_this_position))
            .message(newAddress ?: "")
            .cancelable(true)
            .positiveButtonText(getString(R.string.ok))
            .negativeButtonText(getString(R.string.cancel))
            .positiveClickListener { dialog ->
                dialog.dismiss()
                // The address travels under NfcAdapter.EXTRA_DATA and the coordinates as doubles
                // under "Lat" and "Long"; the caller must read these same keys.
                val intent = Intent()
                intent.putExtra(NfcAdapter.EXTRA_DATA, newAddress)
                intent.putExtra("Lat", currentLocation.latitude)
                intent.putExtra("Long", currentLocation.longitude)
                setResult(RESULT_OK, intent)
                finish()
            }
            .negativeClickListener { dialog -> dialog.dismiss() }
            .build()
            .show()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Covers the case where the screen closes before any fix arrived, so the callback is still
        // registered.
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Each call registers the same callback again, and it removes itself after one fix, so the
        // recenter button yields exactly one fresh position.
        fusedLocationProviderClient?.requestLocationUpdates(locationRequest!!, locationCallback!!, null)
            ?.addOnSuccessListener { Log.d("TAG", "startLocationUpdates: onSuccess: ") }
            ?.addOnFailureListener { e -> Log.d(TAG, "startLocationUpdates: " + e.message) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is interrupted, so its size is checked before
        // index 0 is read.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        // A tap is handled like a device fix: the point moves and is geocoded.
        mMap!!.setOnMapClickListener { latLng ->
            Log.e("latlng", latLng.toString() + "")
            setPosition(latLng)
        }
        // Draws the point set before the map was ready, because the earlier showMarker calls from
        // setPosition found mMap null.
        showMarker()
    }

    // The chosen point and the address the geocoder knows for it
    private fun setPosition(latLng: LatLng) {
        currentLocation = Location("default").apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
        }
        // Cleared first so that a failed or empty lookup never keeps the previous point's address.
        newAddress = null
        try {
            // Blocking lookup on the main thread, asking for at most one result.
            val addresses = Geocoder(this).getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses != null && addresses.size > 0) {
                newAddress = addresses[0].getAddressLine(0)
            }
        } catch (e: IOException) {
            // On IOException newAddress stays null and the marker has no title.
            e.printStackTrace()
        }
        Log.e("locality", "$newAddress")
        showMarker()
    }

    private fun showMarker() {
        val pos = LatLng(currentLocation.latitude, currentLocation.longitude)
        // Clearing first keeps at most one marker on the map; the camera then centres on the point
        // at zoom 16.
        mMap?.clear()
        mMap?.addMarker(MarkerOptions().position(pos).title(newAddress))
        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(pos, 16f))
    }
}

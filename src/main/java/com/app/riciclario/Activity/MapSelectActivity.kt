/*
 * Shows a Google map on which the user picks one location, by tapping the map, choosing a Places
 * autocomplete result, or jumping to the device's last known fix. Every path writes the choice
 * into mLatitude/mLongitude, then addMarker redraws the single marker and moves the camera.
 * Location permission, the location-settings dialog and a one-shot fused location update are
 * chained through callbacks. The codes held in doAfterPermissionProvided and
 * doAfterLocationSwitchedOn pick what runs when each callback arrives: 1 parses the address, 2
 * shows the current location, 3 opens directions. The Next button either hands the point to
 * UserCategoryActivity through its companion fields or posts a user configuration through the view
 * model and moves to the privacy-policy or dashboard screen.
 */
package com.app.riciclario.Activity

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.MapUtility
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.UserCategoryViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal

import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

class MapSelectActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Created on first access, which happens in setUserConfiguration, and scoped to this activity
     * by ViewModelProvider.
     */
    private val userCategoryViewModel: UserCategoryViewModel by lazy{
        ViewModelProvider(this).get(UserCategoryViewModel::class.java)
    }
    /**
     * Loaded in onCreate from Auth.user; its town and zone IDs are sent only when IsRiciclarioTown
     * is set.
     */
    var user: UserDataRes? = null

    /**
     * The selected point. A value of 0.0 is read as "nothing chosen": getAddressByGeoCodingLatLng
     * skips it, and startParsingAddressToShow uses it to decide on a lookup.
     */
    private var mLatitude: Double = 0.0
    private var mLongitude: Double = 0.0
    /**
     * Last fix read from the fused provider. The current-location button copies it into the
     * selection, so the selection is 0.0 if no fix has arrived yet.
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Shares the value 2 with REQUEST_ID_MULTIPLE_PERMISSIONS, but the two arrive through
     * different callbacks (onActivityResult and onRequestPermissionsResult), so they are told
     * apart.
     */
    private val REQUEST_CHECK_SETTINGS = 2


    private var addressBundle: Bundle? = null
    /**
     * Set only from an autocomplete result in the shown code; used as the marker title and, when
     * it has the form "lat, lng", parsed as coordinates.
     */
    private var userAddress: String = ""
    private val userCity = ""
    private var userCountryISOCode: String? = null
    private var userAddressline2: String = ""
    private var place_id: String = ""
    /**
     * Stays false until the first map tap. After that, addMarker keeps the user's current zoom
     * instead of resetting to 18.
     */
    private var isZooming: Boolean = false
    private var mMap: GoogleMap? = null
    /**
     * Set when the permission dialog grants access and consumed once in onResume, which clears it
     * before running the pending action.
     */
    private var mLocationPermissionGranted: Boolean = false

    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 2
    // PlaceAutocomplete
    var PLACE_AUTOCOMPLETE_REQUEST_CODE: Int = 1

    /**
     * Matches a bare coordinate pair such as "45.07, 7.68" or "-12.5,30", with optional minus
     * signs, decimals and spaces after the comma.
     */
    var regex = "^(-?\\d+(\\.\\d+)?),\\s*(-?\\d+(\\.\\d+)?)$"
    var latLongPattern = Pattern.compile(regex)

    /**
     * Starts at 1, so a location update that follows enabling location parses the address; the
     * current-location button switches it to 2.
     */
    private var doAfterLocationSwitchedOn = 1
    /**
     * 0 means no action is pending; onMapReady sets 1 when it had to request permission.
     */
    private var doAfterPermissionProvided = 0

    /**
     * Static fields that the calling screen sets before starting this activity. latLng seeds the
     * selection in onCreate and on permission denial, and is overwritten by Next.
     */
    companion object{
        var latLng: LatLng? = null
        var isSplash = false
        var IsRiciclarioTown = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_select)

        user = Auth.user(this);
        
        addressBundle = Bundle()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        getLocationRequest()

        // Serves a single fix: acts on doAfterLocationSwitchedOn and then unregisters itself, so
        // updates stop after the first result.
        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                //when location service is turned on or off
                Log.d("TAG", "onLocationAvailability: isLocationAvailable =  " + locationAvailability.isLocationAvailable)

            }

            override fun onLocationResult(locationResult: LocationResult) {
                Log.d("TAG", "onLocationResult: $locationResult")
                if (locationResult.equals(null)) {
                    return
                }
                when (doAfterLocationSwitchedOn) {
                    1 -> startParsingAddressToShow()
                    2 -> showCurrentLocationOnMap(false)
                    3 -> showCurrentLocationOnMap(true)
                }
                if (locationCallback != null && fusedLocationProviderClient != null) {
                    fusedLocationProviderClient!!.removeLocationUpdates(locationCallback!!)
                }
            }
        }

        // getMapAsync calls onMapReady later. Until then mMap is null and addMarker changes
        // nothing on the map.
        val mapFragment = fragmentManager.findFragmentById(R.id.map) as MapFragment
        mapFragment.getMapAsync(this)
        // Initial selection from the companion latLng, or 0.0/0.0 when none was passed.
        mLatitude = latLng?.latitude ?: 0.0;
        mLongitude = latLng?.longitude ?: 0.0;
        Log.e("mLatitude", mLatitude.toString() + "")
        Log.e("mLongitude", mLongitude.toString() + "")
        if (!isConnected(this)) {
            MapUtility.showToast(this, "Please Connect to Internet")
        }
        val tvsearch = findViewById<TextView>(R.id.imgSearch)
        tvsearch?.setOnClickListener(View.OnClickListener {
            // Places is initialized on the first search tap, using the api_key string resource.
            if (!Places.isInitialized()) {
                Places.initialize(
                    applicationContext,
                    getString(R.string.api_key)
                )
            }
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            val fields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )

            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN,
                fields
            )
                .setCountry(userCountryISOCode)
                .build(this)

            // The chosen place comes back in onActivityResult under
            // PLACE_AUTOCOMPLETE_REQUEST_CODE.
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
        })

        // The two branches differ only in the isSplash value passed to UserCategoryActivity. When
        // IsRiciclarioTown is false, both post a configuration with category "1" instead.
        findViewById<Button>(R.id.btnNext).setOnClickListener{
            if (isSplash){
                if (IsRiciclarioTown) {
                    // The companion latLng is overwritten with the selected point, so it also
                    // becomes the fallback used on permission denial.
                    latLng = LatLng(mLatitude, mLongitude);
                    UserCategoryActivity.latLng = latLng;
                    UserCategoryActivity.isSplash = true;
                    startActivity(Intent(this, UserCategoryActivity::class.java));
                }
                else {
                    setUserConfiguration("1");
                }
            }
            else {
                if (IsRiciclarioTown) {
                    latLng = LatLng(mLatitude, mLongitude);
                    UserCategoryActivity.latLng = latLng;
                    UserCategoryActivity.isSplash = false;
                    startActivity(Intent(this,UserCategoryActivity::class.java));
                }
                else {
                    setUserConfiguration("1");
                }
            }
        }

        val imgCurLoc = findViewById<ImageView>(R.id.imgCurrentloc)
        // Moves the selection to the last known fix and refreshes it. Both pending codes are set
        // to 2, so a later permission grant or settings enable repeats the same action.
        imgCurLoc.setOnClickListener {
            findViewById<TextView>(R.id.imgSearch).text = "Search";
            mLatitude = currentLatitude
            mLongitude = currentLongitude
            showCurrentLocationOnMap(false)
            doAfterPermissionProvided = 2
            doAfterLocationSwitchedOn = 2
        }
    }

    /**
     * Builds the request parameters, serializes them with Gson and sends the JSON string under the
     * single key "toServer" through the view model. It only navigates when the response reports
     * success.
     */
    private fun setUserConfiguration(idCategory:String){
        // Without a connection, only a toast is shown and nothing is sent.
        when (isConnected(this)) {
            false -> {
                val network: String = resources.getString(R.string.error_no_internet)
                UtilityData.toast(this, network)
            }
            true -> {
                UtilityData.progressShow(this)

                val information = ParamsData.InformationData()
                var deviceState: OSDeviceState? = OneSignal.getDeviceState()

                // Users in a town send their own town and zone IDs; everyone else sends the fixed
                // ID "1" for both.
                if (IsRiciclarioTown) {
                    information.AddParam("idTown", user?.getTownID().toString());
                    information.AddParam("idZone", user?.getZoneID().toString());
                }
                else {
                    information.AddParam("idTown", "1");
                    information.AddParam("idZone", "1");
                }
                information.AddParam("latitude", mLatitude);
                information.AddParam("longitude", mLongitude);
                information.AddParam("idCategory", idCategory)
                // The push token comes from OneSignal's current device state.
                information.AddParam("pushCode", deviceState?.pushToken.toString())

                var json: String = Gson().toJson(information);
                Log.e("json-User2","" + json)
                val params: MutableMap<String, String> = hashMapOf("toServer" to json.toString())

                val data = userCategoryViewModel.setUserConfiguration(params)
                // observeForever is not tied to the activity lifecycle. Only a non-null response
                // with success set starts the next screen and finishes this one: the privacy
                // policy when isSplash is set, the dashboard otherwise.
                data.observeForever { response ->
                    Log.e("json","" + response?.success)
                    if (response != null) {
                        if (response!!.success){

                            if (isSplash){
                                startActivity(Intent(this, PrivacyPolicyActivity::class.java))

                                finish()
                            }
                            else {
                                startActivity(Intent(this, DashBoardActivity::class.java))
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both fine and coarse location are granted. Otherwise it requests just
     * the missing ones and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val locationsPermission = ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION)
        val locationPermission = ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION)

        val listPermissionsNeeded = ArrayList<String>()
        if (locationsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.ACCESS_FINE_LOCATION)
        }
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.ACCESS_COARSE_LOCATION)
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
            return false
        }
        return true
    }

    /**
     * Only the first grant result is checked, so the first permission in the requested list
     * decides. If only coarse was missing, grantResults[0] is the coarse result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        mLocationPermissionGranted = false
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The pending action itself runs in onResume, which follows the permission
                    // dialog.
                    mLocationPermissionGranted = true
                } else {
                    // Permission denied: fall back to the location passed in through the companion
                    mLatitude = latLng?.latitude ?: 0.0;
                    mLongitude = latLng?.longitude ?: 0.0;
                    getAddressByGeoCodingLatLng()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the pending action while the activity is being finished, for example after Next
        // started another screen.
        if (!isFinishing) {
            if (mLocationPermissionGranted) {
                mLocationPermissionGranted = false
                when (doAfterPermissionProvided) {
                    1 -> startParsingAddressToShow()
                    2 -> showCurrentLocationOnMap(false)
                    3 -> showCurrentLocationOnMap(true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked place replaces the search text, the selection and place_id; addMarker then uses
        // these new values.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data)

                    userAddress = place.address
                    findViewById<TextView>(R.id.imgSearch).text = "$userAddress"

                    mLatitude = place.latLng.latitude
                    mLongitude = place.latLng.longitude

                    Log.e("mLatitude", mLatitude.toString() + "")
                    Log.e("mLongitude", mLongitude.toString() + "")

                    place_id = place.id
                    addMarker()
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data)
                    Log.i("TAG", status.statusMessage!!)
                }
            }
        } else if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates()
            } else {
                Toast.makeText(this, "Location Not Available..", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * With isDirectionClicked true, it opens a directions URL from the current fix to the
     * selection. Otherwise it records the fix and moves the selection to it only when
     * doAfterLocationSwitchedOn is 2. A null last location falls back to the settings check and a
     * one-shot update.
     */
    private fun showCurrentLocationOnMap(isDirectionClicked: Boolean) {
        if (checkAndRequestPermissions()) {

            val task = fusedLocationProviderClient?.lastLocation
            task?.addOnSuccessListener(this) { location ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    mMap!!.clear()
                    if (isDirectionClicked) {
                        currentLatitude = location.latitude
                        currentLongitude = location.longitude
                        // Builds a URL of the form "saddr=45.0, 7.6&daddr=45.1, 7.7", with the
                        // start at the device and the destination at the selection.
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri
                                .parse(
                                    "http://maps.google.com/maps?saddr="
                                            + currentLatitude + ", " + currentLongitude + "&daddr="
                                            + mLatitude + ", " + mLongitude
                                )
                        )
                        startActivity(intent)
                    } else {
                        currentLatitude = location.latitude
                        currentLongitude = location.longitude
                        if (doAfterLocationSwitchedOn == 2) {
                            mLatitude = currentLatitude
                            mLongitude = currentLongitude
                        }
                        getAddressByGeoCodingLatLng()
                    }
                } else {
                    getSettingsLocation()
                    Toast.makeText(this, "Location not Available", Toast.LENGTH_SHORT).show()
                }
            }
            task?.addOnFailureListener {
                Toast.makeText(this, "Location Not Availabe", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Requires locationRequest, which getLocationRequest sets in onCreate. If the settings already
     * satisfy it, updates start at once. RESOLUTION_REQUIRED raises a system dialog whose answer
     * comes back under REQUEST_CHECK_SETTINGS.
     */
    private fun getSettingsLocation() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener { task1 ->
            try {
                val response = task1.getResult(ApiException::class.java)
                if (response != null) {
                    Log.d("TAG", "getSettingsLocation: " + response.locationSettingsStates)
                    startLocationUpdates()
                }
            } catch (ex: ApiException) {
                Log.d("TAG", "getSettingsLocation: $ex")
                when (ex.statusCode) {
                    // Other status codes, and failures while starting the resolution, are only
                    // logged or ignored.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvableApiException = ex as ResolvableApiException
                        resolvableApiException.startResolutionForResult(this@MapSelectActivity, REQUEST_CHECK_SETTINGS)
                    } catch (sendEx: IntentSender.SendIntentException) {
                    } catch (cce: ClassCastException) {
                    }

                }
            }
        }
    }

    /**
     * Proceeds when either fine or coarse location is granted and shows a toast only when both are
     * missing.
     */
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(this, "Location not Available", Toast.LENGTH_SHORT).show()
            return
        }
        if (fusedLocationProviderClient != null) {
            // Registers locationCallback, which removes itself after the first result.
            val task = fusedLocationProviderClient!!.requestLocationUpdates(locationRequest!!, locationCallback!!, null)
            task
                ?.addOnSuccessListener { Log.d("TAG", "startLocationUpdates: onSuccess: ") }
                ?.addOnFailureListener { e ->
                    if (e is ApiException) {
                        Log.d("TAG", "startLocationUpdates: " + e.message)
                    } else {
                        Log.d("TAG", "startLocationUpdates: " + e.message)
                    }
                }
        }
    }

    /**
     * Skipped when either coordinate is 0.0. Otherwise it hides the progress popup if it is
     * showing and draws the marker for the current selection.
     */
    private fun getAddressByGeoCodingLatLng() {
        if (mLatitude != 0.0 && mLongitude != 0.0) {
            if (MapUtility.popupWindow != null && MapUtility.popupWindow.isShowing) {
                MapUtility.hideProgress()
            }
            Log.d("TAG", "getAddressByGeoCodingLatLng: START")
            addMarker()
            Log.e("mLatitude", mLatitude.toString() + "")
        }
    }

    /**
     * With an empty address, it shows the current location. With an address like "45.07, 7.68",
     * the first number found becomes mLatitude (45.07) and the second becomes mLongitude (7.68).
     * Other text goes to getLatLngByRevGeoCodeFromAdd only when there is no selection yet;
     * otherwise the existing point is marked.
     */
    private fun startParsingAddressToShow() {

        var count = 0
        if (!userAddress.isNullOrEmpty()) {
            val m = latLongPattern.matcher(userAddress)
            if (m.matches()) {
                // Finds each signed decimal number in turn; count keeps only the first two.
                val regex = Pattern.compile("(-?\\d+(\\.\\d+)?)")  // Match the numeric values
                val matcher = regex.matcher(userAddress)
                while (matcher.find()) {         //Finds Matching Pattern in String

                    if (count == 0) mLatitude = matcher.group().toDouble()
                    if (count == 1) mLongitude = matcher.group().toDouble()
                    count++
                }
                // getAddressByGeoCodingLatLng already adds the marker when the coordinates are
                // non-zero, so the next call redraws the same marker.
                getAddressByGeoCodingLatLng()
                addMarker()
            } else {

                if (mLatitude == 0.0 && mLongitude == 0.0) {
                    getLatLngByRevGeoCodeFromAdd()

                } else {
                    addMarker()
                }
            }
        } else {
            showCurrentLocationOnMap(false)
        }
    }

    /**
     * Runs only when there is no selection: it hides the progress popup and logs the address. It
     * does not change the coordinates.
     */
    private fun getLatLngByRevGeoCodeFromAdd() {
        if (mLatitude == 0.0 && mLongitude == 0.0) {
            if (MapUtility.popupWindow != null && MapUtility.popupWindow.isShowing) {
                MapUtility.hideProgress()
            }
            Log.d("TAG", "getLatLngByRevGeoCodeFromAdd: START")
            Log.e("userAddress", "" + userAddress)
        }
    }

    /**
     * Looks up the drawable by name at runtime and returns a copy scaled to width × height without
     * filtering.
     */
    fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", packageName))
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }

    /**
     * Clears the map first, so at most one marker is ever shown. The camera zooms to 18 until the
     * first tap, then keeps the current zoom. Showing the info window right away triggers the
     * geocoding in getInfoContents.
     */
    private fun addMarker() {
        val latLng = LatLng(mLatitude, mLongitude)

        if (mMap != null) {
            try {
                mMap?.clear()
                var markerOp: MarkerOptions = MarkerOptions().position(latLng).title(userAddress)

                val markerIcon = resizeMapIcons("ic_pointer", 150, 150)
                markerOp = markerOp.icon(if (markerIcon != null) BitmapDescriptorFactory.fromBitmap(markerIcon) else null)
                val cu: CameraUpdate
                cu = if (isZooming) {
                    val cameraPosition = mMap?.cameraPosition
                    val zoom = cameraPosition!!.zoom
                    CameraUpdateFactory.newLatLngZoom(latLng, zoom)
                } else {
                    CameraUpdateFactory.newLatLngZoom(latLng, 18f)
                }
                mMap?.animateCamera(cu)
                mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                val mm = mMap?.addMarker(markerOp)
                mm?.showInfoWindow()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Trims userAddressline2 to the text before userCity. This runs even when the map is not
        // ready, and any exception from it is only logged.
        try {
            userAddressline2 = userAddressline2.substring(0, userAddressline2.indexOf(userCity))
        } catch (e: Exception) {
            Log.d("TAG", "address error $e")
        }
    }

    /**
     * Asks for high-accuracy updates every 10 s, and no more often than every 3 s. Only the first
     * result is used, because the callback unregisters itself.
     */
    private fun getLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest?.interval=10000
        locationRequest?.fastestInterval=3000
        locationRequest?.priority=LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */

    override fun onMapReady(googleMap: GoogleMap) {
        // From here on addMarker draws; earlier calls skipped the map.
        mMap=googleMap

        mMap!!.clear()
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap!!.uiSettings.setMapToolbarEnabled(false)
        if (mMap!!.isIndoorEnabled) mMap!!.isIndoorEnabled = false
        mMap!!.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(arg0: Marker): View? {
                return null
            }

            // Also resets the selection to the marker's position. It looks up one address with
            // Geocoder each time the window is built; an IOException or an empty result leaves the
            // text null.
            override fun getInfoContents(marker: Marker): View? {
                val v: View = layoutInflater.inflate(R.layout.info_window_layout, null)

                val latLng = marker.position
                mLatitude = latLng.latitude;
                mLongitude = latLng.longitude;
                val geocoder: Geocoder = Geocoder(this@MapSelectActivity, Locale.getDefault())
                val addresses = try {
                    geocoder.getFromLocation(mLatitude, mLongitude, 1)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                val address: TextView = v.findViewById(R.id.address)
                address.text = addresses?.firstOrNull()?.getAddressLine(0)
                return v
            }
        })
        mMap!!.uiSettings.isZoomControlsEnabled = true


        // A tap moves the selection and sets isZooming, so later camera moves keep the user's
        // zoom. A missing network only produces a warning toast.
        mMap!!.setOnMapClickListener { latLng ->
            mMap!!.clear()
            mLatitude = latLng.latitude
            mLongitude = latLng.longitude
            Log.e("latlng", latLng.toString() + "")
            isZooming = true

            addMarker()
            if (!MapUtility.isNetworkAvailable(this@MapSelectActivity)) {
                MapUtility.showToast(this@MapSelectActivity, "Please Connect to Internet")
            }
            getAddressByGeoCodingLatLng()
        }
        // If permission had to be requested, action 1 (parse the address) is left pending for
        // onResume after the grant.
        if (checkAndRequestPermissions()) {
            startParsingAddressToShow()
        } else {
            doAfterPermissionProvided = 1
        }

    }
}

/*
 * Shows one collection center's location and description on a Google map. onCreate loads the
 * signed-in user, sets the header and requests the map asynchronously. onMapReady stores the map
 * and only then starts the details request, so the camera and marker code runs after mMap is set.
 * The request sends the companion's centerId and the user's coordinates as a JSON string. A
 * successful reply fills the description, zooms to the center and adds a custom marker whose info
 * window shows its title and address.
 */
package com.app.riciclario.Activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CollectionCenterViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_collection_map.*

class CollectionMapActivity : AppCompatActivity(), OnMapReadyCallback {

    private var mMap: GoogleMap? = null
    var user: UserDataRes ?= null

    companion object {
        /**
         * Shared by every instance and read only when the details request is built, so it holds
         * whatever value was assigned last.
         */
        var centerId = ""
    }

    private val collectionCenterViewModel:
            CollectionCenterViewModel by lazy { ViewModelProvider(this).get(
        CollectionCenterViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_map)

        // If this is null, the Longitude and Latitude params below become the string "null",
        // because toString is called on a null receiver.
        user = Auth.user(this)

        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.collection_centers)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapDetails)
        // Without a SupportMapFragment, onMapReady never runs, so no details are fetched.
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }else{
            Log.w("TAG", "Cant start map")
        }
    }

    private fun getCollectionDetails(){
        // When offline, this returns before the progress indicator is shown.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        UtilityData.progressShow(this)

        val informationData = ParamsData.InformationData()
        informationData.AddParam("CenterId", centerId)
        informationData.AddParam("Longitude", user?.longitude.toString())
        informationData.AddParam("Latitude", user?.latitude.toString())
        val toJson = Gson().toJson(informationData)
        Log.e("json","$toJson")

        // The server receives the whole parameter JSON as a single form value under the key
        // toServer.
        val body: Map<String, String> = HashMap<String, String>().also {
            it["toServer"] = toJson
        }

        val callWaste = collectionCenterViewModel.getWasteDetails(body)
        // Null or unsuccessful responses leave the screen unchanged.
        callWaste.observeForever {  detailsResponse ->
            if (detailsResponse?.success == true){

                Log.e("detailsResponse",detailsResponse.data?.description.toString()+"")

                tvDesc.text = detailsResponse.data?.description.toString()

                // A missing latitude or longitude falls back to 0.0.
                val latLng = LatLng(detailsResponse.data?.latitude?.toDouble() ?: 0.0,
                    detailsResponse.data?.longitude?.toDouble() ?: 0.0)

                val bitmapMarker = ContextCompat.getDrawable(this, R.drawable.ic_pointer)
                // The cast only succeeds if ic_pointer resolves to a BitmapDrawable.
                val bitmap = (bitmapMarker as BitmapDrawable).bitmap
                // Scaled to 150 by 150 pixels whatever the source aspect ratio.
                val resizeBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false)

                val options = MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(resizeBitmap))

                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

                // Set before addMarker so that showInfoWindow below uses it; getInfoWindow
                // returning null keeps the default frame and fills it from getInfoContents.
                mMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {

                    override fun getInfoContents(arg0: Marker): View {
                        val view = layoutInflater.inflate(R.layout.info_window_details, null)
                        val title = view.findViewById<TextView>(R.id.title)
                        val address = view.findViewById<TextView>(R.id.address)
                        title.text = detailsResponse.data?.title
                        address.text = detailsResponse.data?.address
                        return view
                    }

                    override fun getInfoWindow(arg0: Marker): View? {
                        return null
                    }
                })

                mMap?.addMarker(options)?.showInfoWindow()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Removes any markers left on the map before a new one is added.
        googleMap.clear()
        mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        getCollectionDetails()
    }
}

/*
 * Shows points of interest on a Google map as clustered markers, lets the user filter them by
 * type, and opens a sheet of garbage entries for a tapped point. onCreate starts getPoints, whose
 * observer stores the types and all points, turns the points into MarkerOptions in markerList and
 * asks the map fragment for the map. onMapReady then builds a fresh ClusterManager, moves the
 * camera and feeds markerList into it. The filter sheet rebuilds markerList from the stored points
 * and requests the map again, so each filter pass goes through onMapReady once more. Tapping a
 * single marker calls getGarbages, guarded by isLoad.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.BottomSheet.PointsActionSheetFragment
import com.app.riciclario.BottomSheet.PointsGarbagesActionSheetFragment
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Pois
import com.app.riciclario.RetrofitResModel.dataList
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.CustomClusterRenderer
import com.app.riciclario.Utility.DirectionsApi
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.PointsViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import mchehab.com.googlemapsmarkergrouping.MarkerClusterItem
import mchehab.com.googlemapsmarkergrouping.MarkerClusterRenderer
import org.json.JSONArray

class PointsMapActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady runs; later code uses safe calls on it, except setupClusterManager,
     * which asserts it non-null.
     */
    private var mMap: GoogleMap? = null
    /**
     * Created anew in every onMapReady call, so setupClusterManager and addClusters must only run
     * after that assignment or lateinit throws.
     */
    private lateinit var clusterManager: ClusterManager<ClusterItem>
    /**
     * Filled by getPoints or the filter callback, and read by onMapReady for the camera choice and
     * by addClusters. Each marker's title holds the point's icon and its snippet holds the point's
     * title.
     */
    private val markerList = ArrayList<MarkerOptions>()
    private var jsonArray: JSONArray? = null
    var user: UserDataRes? = null
    /**
     * After loading, the first entry is marked selected, and the filter callback clears isSelect
     * on every entry except the chosen one.
     */
    var poiTypes = ArrayList<Pois>()
    /**
     * The full unfiltered list, kept so each filter choice is rebuilt from it rather than from
     * markerList.
     */
    var poisArray = ArrayList<Pois>()
    /**
     * True when a marker tap may start a garbage request; getGarbages sets it false, and the
     * response or the offline branch sets it back.
     */
    var isLoad = true

    private val pointsViewModel by lazy { ViewModelProvider(this).get(PointsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_map)

        user = Auth.user(this)
        // Loading starts before the header and filter views are wired; the map itself is only
        // requested once the response arrives.
        getPoints()
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.points_of_interest)

        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<CardView>(R.id.filter).setOnClickListener {
            filterBottomSheet()
        }
    }


    private fun getPoints() {
        if (!isConnected()) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        val jsonObj: String
        val jsonParams = ParamsData.InformationData()
        // The request body is the Gson form of this params object, sent as a single "toServer"
        // string field.
        jsonParams.AddParam("PoiType", "all")
        val gson = Gson()
        jsonObj = gson.toJson(jsonParams)
        Log.e("json", "" + jsonObj)
        val params = HashMap<String, String>()
        params["toServer"] = jsonObj.toString()

        val result = pointsViewModel.getPoints(params)
        // observeForever is not tied to the activity lifecycle, and markerList is not cleared
        // here, so each successful emission appends its markers to those already listed.
        result.observeForever {
            Log.e("sss", it?.data?.pois?.size.toString())
            if (it != null) {
                if (it.success) {
                    it.data?.poiTypes?.let {
                        this.poiTypes = it
                    }
                    // Only index 0 is marked; on an empty list nothing is.
                    poiTypes.forEachIndexed { pos, data ->
                        if (pos == 0) {
                            data.isSelect = true
                        }
                    }
                    it.data?.pois?.let {
                        poisArray = it
                    }
                    it.data?.pois?.forEach {
                        val marker = MarkerOptions().position(
                            LatLng(
                                it.latitude.toDouble(), it.longitude
                                    .toDouble()
                            )
                        ).title(it.icon).snippet(it.title)
                        markerList.add(marker)
                    }
                    val mapFragment =
                        supportFragmentManager.findFragmentById(R.id.mapPoints) as? SupportMapFragment
                    if (mapFragment != null) {
                        // getMapAsync calls back onMapReady on this activity, which builds the
                        // clusters from markerList.
                        mapFragment.getMapAsync(this)

                    } else {
                        Log.w("TAG", "Cant start map")
                    }

                }
            }
        }
    }

    private fun getGarbages(item: ClusterItem) {
        // Set before the connectivity check so a tap during a pending request is ignored; both
        // exit paths below restore it.
        isLoad = false
        if (!isConnected()) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            isLoad = true
            return
        }
        val jsonObj: String
        val jsonParams = ParamsData.InformationData()
        // The tapped item's coordinates locate the query, while the type is always "all".
        jsonParams.AddParam("Latitude", item.position.latitude)
        jsonParams.AddParam("Longitude", item.position.longitude)
        jsonParams.AddParam("PoiType", "all")
        val gson = Gson()
        jsonObj = gson.toJson(jsonParams)
        Log.e("json", "" + jsonObj)
        val params = HashMap<String, String>()
        params["toServer"] = jsonObj.toString()

        val result = pointsViewModel.getGarbages(params)
        result.observeForever {
            // Restored before any checks, so a null or unsuccessful response still reopens marker
            // taps.
            isLoad = true
            Log.e("ss", it?.data?.size.toString())
            if (it != null) {
                if (it.success) {
                    it.data?.let {
                        garbagesBottomSheet(it, item)
                    }
                }
            }
        }
    }

    private fun garbagesBottomSheet(garbages: ArrayList<dataList>, item: ClusterItem) {
        // item.snippet carries the point's title, because markers were built with the title as
        // their snippet.
        PointsGarbagesActionSheetFragment.newInstance(
            garbages,
            item.snippet,
            {
                // The details screen takes its input from these static fields, so they are set
                // before the Intent starts it.
                AvailableDetailsActivity.titleStr = it.title
                AvailableDetailsActivity.garbageId = it.garbageTypeId
                startActivity(Intent(this, AvailableDetailsActivity::class.java))
            },
            {
                // The second callback opens navigation to the tapped point's position.
                DirectionsApi.openGoogleMapsNavigationToB(
                    this,
                    item.position.latitude,
                    item.position.longitude
                )
            }
        ).show(supportFragmentManager, "")
    }

    private fun filterBottomSheet() {
        PointsActionSheetFragment.newInstance(poiTypes) { selected, pos ->
            mMap?.clear()
            // The map and markerList are cleared, so only the chosen type is drawn afterwards.
            markerList.clear()
            // For example, with types A, B, C and B picked, A and C get isSelect false and B keeps
            // its flag. Writing each entry back to its own index leaves the list order unchanged.
            poiTypes.forEachIndexed { index, pois ->
                if (pois == selected) {
                    poiTypes[index] = pois
                } else {
                    pois.isSelect = false
                    poiTypes[index] = pois
                }
            }

            val poiType = selected.poiType
            // Filtering always starts from the full stored list, so an earlier filter does not
            // narrow a later one.
            val data = poisArray.filter {
                it.poiType == poiType
            }

            data.forEach { data ->
                val marker = MarkerOptions().position(
                    LatLng(
                        data.latitude.toDouble(), data.longitude
                            .toDouble()
                    )
                ).title(data.icon).snippet(data.title)
                markerList.add(marker)

            }

            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.mapPoints) as? SupportMapFragment
            // Requesting the map again reruns onMapReady, which replaces the ClusterManager with
            // one holding only the new markers.
            mapFragment?.getMapAsync(this)

        }.show(supportFragmentManager, "")
    }

    private fun setupClusterManager() {
        // mMap!! throws if this runs before onMapReady has set the map.
        clusterManager.setRenderer(MarkerClusterRenderer(this, mMap!!, clusterManager))
        // Add cluster items (markers) to the cluster manager.
        addClusters()
        // Both listeners go to the cluster manager, so it reclusters after camera moves and
        // receives marker taps.
        mMap?.setOnCameraIdleListener(clusterManager)
        mMap?.setOnMarkerClickListener(clusterManager)
        clusterManager.cluster()
    }

    private fun addClusters() {
        for (markerOption in markerList) {
            // title and snippet pass through toString, so a null one becomes the text "null".
            val offsetItem = MarkerClusterItem(
                markerOption.position,
                markerOption.title.toString(),
                markerOption.snippet.toString()
            )
            clusterManager.addItem(offsetItem)
        }

    }


    private fun setClusterManagerClickListener() {
        // Casts every item to MarkerClusterItem, which holds for items added by addClusters, then
        // collects their titles. It animates the camera to the cluster's position and logs the
        // titles when the move finishes.
        clusterManager.setOnClusterClickListener { cluster ->
            // Collect the titles of the clustered markers and log them once the camera has moved
            val itemsList: MutableList<String> = ArrayList()
            for (item in cluster.items) {
                val clusterItem = item as MarkerClusterItem
                itemsList.add(clusterItem.markerTitle)
            }
            mMap?.animateCamera(CameraUpdateFactory.newLatLng(cluster.position), object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        Log.e("itemsList", "" + itemsList)

                    }

                    override fun onCancel() {
                        Log.e("onCancel", "onCancel")
                    }

                })

            // Returning true marks the cluster click as handled.
            true
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // A new manager is created on every call, and the previous one is dropped along with its
        // items.
        clusterManager = ClusterManager<ClusterItem>(this, mMap)
        // With exactly three markers, the camera zooms to the first one at 14. Otherwise it
        // centers on the user's stored location at 15, or on 0,0 when no user is stored.
        if (markerList.size == 3) {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    markerList.get(
                        0
                    ).position, 14f
                )
            )
        } else {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        user?.latitude ?: 0.0,
                        user?.longitude ?: 0.0
                    ), 15f
                )
            )
        }

        // Runs only here, after both mMap and clusterManager have been assigned, since it needs
        // both.
        setupClusterManager()

        // This renderer replaces the MarkerClusterRenderer set in setupClusterManager, so it is
        // the one used from here on.
        val renderer = CustomClusterRenderer(this, mMap, clusterManager)
        clusterManager.setAnimation(false)
        clusterManager.renderer = renderer
        // Returning false leaves cluster taps unconsumed.
        clusterManager.setOnClusterClickListener { cluster ->
            return@setOnClusterClickListener false
        }
        // A tap on a single item fetches garbages only when no request is pending; returning false
        // leaves the tap unconsumed.
        clusterManager.setOnClusterItemClickListener { item ->
            if (isLoad) {
                getGarbages(item)
            }

            return@setOnClusterItemClickListener false
        }

    }

}

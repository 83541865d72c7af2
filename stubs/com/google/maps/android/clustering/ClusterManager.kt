// Stand-in for android-maps-utils' ClusterManager (com.google.maps.android:android-maps-utils), over the map
// stand-in: groups its items by a grid of about 100 screen pixels at the camera's zoom (in degrees: 360 / 2^zoom
// per 256 px tile), has its renderer draw the groups, groups again when the zoom changed (as camera-idle listener)
// and, as marker-click listener, hands a click on a group or an item to the app's listeners.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlin.math.floor
import kotlin.math.pow

class ClusterManager<T : ClusterItem>(context: Context, private val map: GoogleMap?) :
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    private val items = ArrayList<T>()
    private var clusteredZoom: Float? = null
    private var onClusterClickListener: OnClusterClickListener<T>? = null
    private var onClusterItemClickListener: OnClusterItemClickListener<T>? = null

    // A new renderer takes the old one's place on the map.
    var renderer: DefaultClusterRenderer<T> = DefaultClusterRenderer(context, map, this)
        @JvmName("replaceRenderer") set(value) {
            field.removeMarkers()
            field = value
            if (clusteredZoom != null) cluster()
        }

    fun setRenderer(renderer: DefaultClusterRenderer<T>) {
        this.renderer = renderer
    }

    // Groups appear and go without animation here.
    fun setAnimation(animate: Boolean) {}

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        onClusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        onClusterItemClickListener = listener
    }

    fun addItem(item: T) {
        items.add(item)
    }

    fun cluster() {
        val zoom = (map ?: return).cameraPosition.zoom
        clusteredZoom = zoom
        val cell = 360.0 / 2.0.pow(zoom.toDouble()) * 100 / 256
        val groups = items.groupBy { floor(it.position.latitude / cell) to floor(it.position.longitude / cell) }
        renderer.render(groups.values.map { Cluster(it) })
    }

    override fun onCameraIdle() {
        if (map?.cameraPosition?.zoom != clusteredZoom) cluster()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        renderer.itemOf(marker)?.let { return onClusterItemClickListener?.onClusterItemClick(it) ?: false }
        renderer.clusterOf(marker)?.let { return onClusterClickListener?.onClusterClick(it) ?: false }
        return false
    }
}

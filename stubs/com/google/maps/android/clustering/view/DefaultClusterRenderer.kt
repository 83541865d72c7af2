// Stand-in for android-maps-utils' DefaultClusterRenderer (com.google.maps.android:android-maps-utils): puts a
// marker on the map for each lone item and one for each group, showing the group's size (IconGenerator), after
// letting a subclass dress the marker's options.
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator

open class DefaultClusterRenderer<T : ClusterItem>(
    private val context: Context,
    private val map: GoogleMap?,
    clusterManager: ClusterManager<T>
) {
    private val itemMarkers = HashMap<Marker, T>()
    private val clusterMarkers = HashMap<Marker, Cluster<T>>()

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {}

    protected open fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        // Shows the exact size, unlike android-maps-utils, which shows sizes from ten up in
        // buckets such as "10+".
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(IconGenerator(context).makeIcon(cluster.size.toString())))
    }

    internal fun render(clusters: List<Cluster<T>>) {
        removeMarkers()
        val map = map ?: return
        for (cluster in clusters) {
            // Two items already make a group marker here, while android-maps-utils by default
            // draws groups of fewer than four items as single markers.
            if (cluster.size == 1) {
                val item = cluster.items.first()
                val options = MarkerOptions().position(item.position).title(item.title).snippet(item.snippet)
                onBeforeClusterItemRendered(item, options)
                itemMarkers[map.addMarker(options)] = item
            } else {
                val options = MarkerOptions().position(cluster.position)
                onBeforeClusterRendered(cluster, options)
                clusterMarkers[map.addMarker(options)] = cluster
            }
        }
    }

    internal fun removeMarkers() {
        (itemMarkers.keys + clusterMarkers.keys).forEach { it.remove() }
        itemMarkers.clear()
        clusterMarkers.clear()
    }

    internal fun itemOf(marker: Marker) = itemMarkers[marker]

    internal fun clusterOf(marker: Marker) = clusterMarkers[marker]
}

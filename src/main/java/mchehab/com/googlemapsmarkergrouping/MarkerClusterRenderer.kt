/*
 * Renders clusters of any ClusterItem with the library's default renderer, adding no behaviour of
 * its own.
 */
package mchehab.com.googlemapsmarkergrouping

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class MarkerClusterRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<ClusterItem>) :
    DefaultClusterRenderer<ClusterItem>(context, map, clusterManager)

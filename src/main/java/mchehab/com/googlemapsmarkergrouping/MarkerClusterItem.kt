/*
 * A map point with a title and snippet for the clustering library; markerTitle returns the same
 * title.
 */
package mchehab.com.googlemapsmarkergrouping

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MarkerClusterItem(
    override val position: LatLng,
    override val title: String,
    override val snippet: String
) : ClusterItem {
    val markerTitle: String
        get() = title
}

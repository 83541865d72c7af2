// Stand-in for android-maps-utils' ClusterItem (com.google.maps.android:android-maps-utils): a point that the
// ClusterManager groups.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface ClusterItem {
    val position: LatLng
    val title: String
    val snippet: String
}

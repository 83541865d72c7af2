// Stand-in for android-maps-utils' Cluster (com.google.maps.android:android-maps-utils): items grouped together,
// placed at their mean position.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

class Cluster<T : ClusterItem> internal constructor(val items: Collection<T>) {
    val size get() = items.size
    val position = LatLng(items.sumOf { it.position.latitude } / size, items.sumOf { it.position.longitude } / size)
}

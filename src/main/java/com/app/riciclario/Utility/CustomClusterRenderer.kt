/*
 * Renders each individual map cluster item as a marker whose drawable is picked by name from the
 * item's title. The clustering library calls onBeforeClusterItemRendered before it places an
 * item's marker. This override fills the MarkerOptions with a blank title and a scaled icon.
 * Drawing of grouped clusters is left to DefaultClusterRenderer.
 */
package com.app.riciclario.Utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class CustomClusterRenderer(
    private val mContext: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<ClusterItem>
) :
    DefaultClusterRenderer<ClusterItem>(mContext, map, clusterManager) {
    private val mClusterIconGenerator: IconGenerator = IconGenerator(mContext.applicationContext)

    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        BitmapDescriptorFactory.defaultMarker(30.0f)
        markerOptions.title("")

        // Map the item's icon name to its marker drawable
        var newTitle = item.title?.replace("icon_", "ic_map_marker")
        // The resource id is found by name at runtime. For example, a title of icon_glass becomes
        // ic_map_markerglass, and a name with no matching drawable gives id 0.
        val drawableMarker = mContext.resources.getIdentifier(
            newTitle,
            "drawable",
            mContext.packageName
        )

        // The cast only succeeds for a bitmap-based drawable such as a PNG, not a vector drawable.
        val icon = ContextCompat.getDrawable(
            mContext,
            drawableMarker
        ) as BitmapDrawable
        // The icon is scaled to a fixed 150 by 150 pixels without filtering, whatever the screen
        // density.
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                Bitmap.createScaledBitmap(
                    icon.bitmap,
                    150, 150, false
                )
            )
        )

    }

}

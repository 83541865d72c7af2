// Stand-in for Google Maps' MapFragment (com.google.android.gms:play-services-maps): a platform
// android.app.Fragment whose view is a plain FrameLayout (no tiles). getMapAsync hands its GoogleMap to the
// callback on the main thread, posted as the real one does.
@file:Suppress("DEPRECATION")

package com.google.android.gms.maps

import android.app.Fragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class MapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { map.container = it }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

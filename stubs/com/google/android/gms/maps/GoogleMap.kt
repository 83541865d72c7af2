// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), which needs Play services
// and draws tiles: this map draws none. It keeps its markers, camera position and the listeners the app sets,
// shows a marker's info window in the map fragment's view, and tapMap / clickMarker deliver a tap and a marker
// click to those listeners, as the real map's touch handling does.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }

    internal var container: FrameLayout? = null
    private val markerList = ArrayList<Marker>()
    private var infoWindow: View? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var onMapClickListener: OnMapClickListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var onCameraIdleListener: OnCameraIdleListener? = null

    val markers: List<Marker> get() = markerList
    val uiSettings = UiSettings()
    var mapType = MAP_TYPE_NORMAL
    var isIndoorEnabled = true
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClickListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { markerList.add(it) }

    fun clear() {
        markerList.clear()
        hideInfoWindow()
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, null)

    // No animation to draw: the camera is there at once; as on a real map, the callback and the camera-idle
    // listener hear of it afterwards, on the main thread.
    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) {
        cameraPosition = CameraPosition(update.target, update.zoom ?: cameraPosition.zoom)
        Handler(Looper.getMainLooper()).post {
            callback?.onFinish()
            onCameraIdleListener?.onCameraIdle()
        }
    }

    /** A tap on the map where no marker is. */
    fun tapMap(latLng: LatLng) {
        hideInfoWindow()
        onMapClickListener?.onMapClick(latLng)
    }

    /** A tap on a marker: unless the listener consumes it, the camera centres on it and its info window opens. */
    fun clickMarker(marker: Marker) {
        if (onMarkerClickListener?.onMarkerClick(marker) != true) {
            animateCamera(CameraUpdateFactory.newLatLng(marker.position))
            marker.showInfoWindow()
        }
    }

    internal fun remove(marker: Marker) {
        markerList.remove(marker)
    }

    internal fun showInfoWindow(marker: Marker) {
        hideInfoWindow()
        val view = container ?: return
        val window = infoWindowAdapter?.let { it.getInfoWindow(marker) ?: it.getInfoContents(marker) }
            ?: marker.title?.let { title -> TextView(view.context).apply { text = title } }
            ?: return
        infoWindow = window
        view.addView(window)
    }

    private fun hideInfoWindow() {
        infoWindow?.let { container?.removeView(it) }
        infoWindow = null
    }
}

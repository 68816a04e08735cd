package com.torvatec.app.bundle.map.preview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MapStyleOptions

/**
 * Turns a spec into a bitmap of the map with its markers as overlays, through a snapshot of an
 * off-screen map view that sits in the host while it renders. One spec renders at a time; loads
 * go ahead of prefetches. Results go through MapPreviewCache. Nothing new starts while paused,
 * and all stops when the lifecycle is destroyed.
 */
class MapPreviewRenderer(
    private val activity: Activity,
    private val host: ViewGroup,
    lifecycle: Lifecycle
) : LifecycleEventObserver {
    private val queue = ArrayDeque<MapPreviewSpec>()
    private val callbacks = HashMap<String, MutableList<(MapPreviewRenderResult) -> Unit>>()
    private var mapView: MapView? = null
    private var destroyed = false

    var paused = false
        @JvmName("changePaused") set(value) {
            field = value
            renderNext()
        }

    init {
        lifecycle.addObserver(this)
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /** Renders the spec ahead of time unless it is cached or already waiting. */
    fun prefetch(spec: MapPreviewSpec) {
        if (destroyed || queue.any { it.requestKey == spec.requestKey } || MapPreviewCache.exists(spec.requestKey)) return
        queue.addLast(spec)
        renderNext()
    }

    /** Hands the result to the callback: at once from memory, else once read from disk or drawn. */
    fun load(spec: MapPreviewSpec, callback: (MapPreviewRenderResult) -> Unit) {
        if (destroyed) return
        MapPreviewCache.getMemory(spec.requestKey)?.let { return callback(it) }
        callbacks.getOrPut(spec.requestKey) { mutableListOf() } += callback
        queue.removeAll { it.requestKey == spec.requestKey }
        queue.addFirst(spec)
        renderNext()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        destroyed = true
        queue.clear()
        callbacks.clear()
        dropMapView()
    }

    private fun renderNext() {
        while (!paused && !destroyed && mapView == null) {
            val spec = queue.removeFirstOrNull() ?: return
            val cached = MapPreviewCache.get(spec.requestKey)
            if (cached != null) {
                deliver(spec.requestKey, cached)
            } else {
                render(spec)
            }
        }
    }

    private fun render(spec: MapPreviewSpec) {
        val width = spec.widthPx.coerceAtLeast(1)
        val height = spec.heightPx.coerceAtLeast(1)
        val view = MapView(activity)
        mapView = view
        view.onCreate(null)
        // Kept out of sight to the left of the host; the snapshot needs it measured and laid out.
        view.translationX = -width.toFloat()
        host.addView(view, 0, ViewGroup.LayoutParams(width, height))
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        view.onStart()
        view.onResume()
        view.getMapAsync { map ->
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, spec.styleRes))
            when (val camera = spec.camera) {
                is MapPreviewCamera.Zoom -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, camera.zoom))
                is MapPreviewCamera.Bounds -> if (camera.points.distinct().size < 2) {
                    val target = camera.points.firstOrNull() ?: MapPreviewCoordinateSanitizer.defaultChinaCenter
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, camera.fallbackZoom))
                } else {
                    val bounds = LatLngBounds.builder().apply { camera.points.forEach { include(it) } }.build()
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, camera.paddingPx))
                }
            }
            map.setOnMapLoadedCallback {
                // Markers are not drawn into the map: each becomes an overlay at its point.
                val overlays = spec.markers.map { marker ->
                    val point = map.projection.toScreenLocation(marker.position)
                    MapPreviewOverlay(
                        iconRes = marker.drawableRes,
                        centerXRatio = point.x / width.toFloat(),
                        centerYRatio = point.y / height.toFloat(),
                        widthPx = marker.widthPx,
                        heightPx = marker.heightPx,
                        anchorX = marker.anchorX ?: 0.5f,
                        anchorY = marker.anchorY ?: 1f
                    )
                }
                map.snapshot { bitmap ->
                    dropMapView()
                    if (bitmap != null) {
                        val result = MapPreviewRenderResult(bitmap, overlays)
                        MapPreviewCache.put(spec.requestKey, result)
                        deliver(spec.requestKey, result)
                    } else {
                        callbacks.remove(spec.requestKey)
                    }
                    renderNext()
                }
            }
        }
    }

    private fun deliver(key: String, result: MapPreviewRenderResult) {
        callbacks.remove(key)?.forEach { it(result) }
    }

    private fun dropMapView() {
        val view = mapView ?: return
        mapView = null
        view.onPause()
        view.onStop()
        view.onDestroy()
        host.removeView(view)
    }
}

/*
 * Edits one stored geofence: it reads an id from the launching intent, loads the item through
 * GeofenceRepository in a coroutine, fills in the name and two segmented radius pickers, and draws
 * the fence on a Huawei map. The loaded item, the map instance and the two selected radii are
 * shared fields. renderMap needs both the map and the item, so it is called from the map-ready
 * callback and again after loading, and whichever finishes last does the drawing. Confirm writes
 * the normalized radii back. Delete asks for confirmation first, and both close the screen only
 * after the repository call succeeds.
 */
package com.torvatec.app.bundle.page.geofence

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityGeofenceEditBinding
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapStyleCache
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.getDp
import com.torvatec.app.bundle.util.showError
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CircleOptions
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.max

@ToolBar(
    backIcon = R.mipmap.back,
    bg = R.color.bg_dark,
    needBack = true,
    title = "编辑地理围栏",
    txtColor = R.color.white
)
@UI(
    immersionDark = false,
    statusBarColor = 0xFF191919.toInt(),
    value = R.layout.activity_geofence_edit
)
class GeofenceEditActivity : ToolBarActivity() {
    private lateinit var binding: ActivityGeofenceEditBinding
    /**
     * Each activity instance creates its own repository, and every load, update and delete goes
     * through it.
     */
    private val repository = GeofenceRepository()
    private var map: HuaweiMap? = null
    /**
     * Stays null until loadItem succeeds. save, confirmDelete and renderMap all return early while
     * it is null, so taps or map callbacks that arrive before loading do nothing.
     */
    private var currentItem: GeofenceItem? = null
    /**
     * Segment positions index into these lists to turn a tapped position into a radius in km.
     */
    private var nearOptions: List<Int> = emptyList()
    private var leaveOptions: List<Int> = emptyList()
    /**
     * These defaults of 3 only last until loadItem copies in the stored radii.
     */
    private var selectedNearKm: Int = 3
    private var selectedLeaveKm: Int = 3
    /**
     * Caches the marker icon so it is built once, not on every redraw.
     */
    private var centerMarkerDescriptor: BitmapDescriptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background and navigation bar are set to the same dark color as the status
        // bar from the @UI annotation.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // Binds to the view the base class already inflated instead of inflating the layout a
        // second time.
        binding = ActivityGeofenceEditBinding.bind(contentView)
        configureSegments()
        // The MapView must get onCreate before getMapAsync and before the lifecycle calls
        // forwarded below.
        binding.map.onCreate(savedInstanceState)
        // This callback is asynchronous and can run before or after loadItem's coroutine, which is
        // why renderMap runs here and again in bindItem.
        binding.map.getMapAsync {
            map = it
            it.setMapStyle(MapStyleCache.load(this, R.raw.mapstyle_night_hms))
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isMapToolbarEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            it.uiSettings.isCompassEnabled = false
            it.uiSettings.setAllGesturesEnabled(true)
            renderMap()
        }
        binding.cancel.setOnClickListener { finish() }
        binding.confirm.setOnClickListener { save() }
        binding.delete.setOnClickListener { confirmDelete() }
        loadItem()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
    }

    private fun loadItem() {
        // An absent extra gives -1, so any id of zero or less counts as not found.
        val id = intent.getLongExtra(EXTRA_GEOFENCE_ID, -1L)
        if (id <= 0) {
            showError(this, getString(R.string.geofence_not_found))
            finish()
            return
        }
        // lifecycleScope cancels this coroutine if the activity is destroyed while the repository
        // call is still pending.
        lifecycleScope.launch {
            try {
                val item = repository.get(id)
                // A null result means no stored geofence has this id, so the screen shows an error
                // and closes.
                if (item == null) {
                    showError(this@GeofenceEditActivity, getString(R.string.geofence_not_found))
                    finish()
                    return@launch
                }
                currentItem = item
                // Seeding the selections from the stored item means the first render uses the
                // saved radii.
                selectedNearKm = item.nearRadiusKm
                selectedLeaveKm = item.leaveRadiusKm
                bindItem(item)
            } catch (e: Exception) {
                e.printStackTrace()
                showError(this@GeofenceEditActivity, e.message ?: getString(R.string.geofence_load_error))
                finish()
            } finally {
                // This runs on every path, including the return@launch inside try, so the spinner
                // never stays visible.
                binding.progress.visibility = View.GONE
            }
        }
    }

    private fun bindItem(item: GeofenceItem) {
        binding.locationName.setText(item.name)
        nearOptions = GeofenceRadiusOptions.buildOptions(item.nearRadiusKm)
        binding.nearSegment.setItems(nearOptions.map { "${it}km" })
        // The listener turns a segment position into km through nearOptions and redraws the
        // circles at once.
        binding.nearSegment.setOnItemSelectedListener {
            selectedNearKm = nearOptions[it]
            renderMap()
        }
        binding.nearSegment.setSelectedPosition(nearOptions.indexOf(item.nearRadiusKm))
        leaveOptions = GeofenceRadiusOptions.buildOptions(item.leaveRadiusKm)
        binding.leaveSegment.setItems(leaveOptions.map { "${it}km" })
        binding.leaveSegment.setOnItemSelectedListener {
            selectedLeaveKm = leaveOptions[it]
            renderMap()
        }
        binding.leaveSegment.setSelectedPosition(leaveOptions.indexOf(item.leaveRadiusKm))
        // The explicit redraw makes the map show the loaded item even if setSelectedPosition does
        // not trigger the listeners.
        renderMap()
    }

    private fun save() {
        val item = currentItem ?: return
        lifecycleScope.launch {
            try {
                // copy keeps every other field of the item and replaces only the two radii, each
                // passed through normalize. finish runs only after update returns, so after a
                // failure the screen stays open and the user can retry.
                repository.update(
                    item.copy(
                        nearRadiusKm = GeofenceRadiusOptions.normalize(selectedNearKm),
                        leaveRadiusKm = GeofenceRadiusOptions.normalize(selectedLeaveKm)
                    )
                )
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                showError(this@GeofenceEditActivity, e.message ?: getString(R.string.geofence_load_error))
            }
        }
    }

    private fun confirmDelete() {
        val item = currentItem ?: return
        // The block passed to subscribe runs when the dialog emits, which the dialog is expected
        // to do when the user confirms.
        DialogUtil.showConfirmDialog(
            this,
            getString(R.string.geofence_delete_full),
            getString(R.string.geofence_delete_confirm),
            getString(R.string.geofence_delete),
            ContextCompat.getColor(this, R.color.geofence_red)
        ).subscribe {
            lifecycleScope.launch {
                try {
                    repository.delete(item.id)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showError(this@GeofenceEditActivity, e.message ?: getString(R.string.geofence_load_error))
                }
            }
        }
    }

    /**
     * Both segments get the same colors, sizing and insets, so they look identical.
     */
    private fun configureSegments() {
        val bg = ContextCompat.getColor(this, R.color.geofence_segment_bg)
        val selected = ContextCompat.getColor(this, R.color.geofence_segment_selected)
        val text = ContextCompat.getColor(this, R.color.geofence_segment_text)
        val selectedText = ContextCompat.getColor(this, R.color.white)
        binding.nearSegment.setColors(bg, selected, text, selectedText)
        binding.nearSegment.setTextSizeSp(13f)
        binding.nearSegment.setCornerRadiusDp(14f)
        binding.nearSegment.setSelectedInsets(4f, 3f)
        binding.nearSegment.setDesiredHeightDp(38)
        binding.leaveSegment.setColors(bg, selected, text, selectedText)
        binding.leaveSegment.setTextSizeSp(13f)
        binding.leaveSegment.setCornerRadiusDp(14f)
        binding.leaveSegment.setSelectedInsets(4f, 3f)
        binding.leaveSegment.setDesiredHeightDp(38)
    }

    private fun renderMap() {
        val item = currentItem ?: return
        val huaweiMap = map ?: return
        val point = LatLng(item.latitude, item.longitude)
        // Clearing removes the previous marker and circles, so each change of selection redraws
        // everything from scratch.
        huaweiMap.clear()
        huaweiMap.addMarker(
            MarkerOptions()
                .position(point)
                .title(item.name)
                .anchor(0.5f, 0.95f)
                .icon(geofenceMarkerDescriptor())
        )
        val near = selectedNearKm
        val leave = selectedLeaveKm
        val nearStroke: Int
        val nearFill: Int
        val leaveStroke: Int
        val leaveFill: Int
        // Equal radii give one circle in the equal colors. Otherwise the near circle is drawn
        // first and the leave circle after it, on top. For example, near 3 and leave 5 give a 3000
        // m circle and then a 5000 m circle.
        if (near == leave) {
            nearStroke = ContextCompat.getColor(this, R.color.geofence_map_equal_stroke)
            nearFill = ContextCompat.getColor(this, R.color.geofence_map_equal_fill)
            leaveStroke = nearStroke
            leaveFill = nearFill
        } else {
            nearStroke = ContextCompat.getColor(this, R.color.geofence_map_near_stroke)
            nearFill = ContextCompat.getColor(this, R.color.geofence_map_near_fill)
            leaveStroke = ContextCompat.getColor(this, R.color.geofence_map_leave_stroke)
            leaveFill = ContextCompat.getColor(this, R.color.geofence_map_leave_fill)
            addCircle(huaweiMap, point, near, nearStroke, nearFill)
        }
        if (near == leave) {
            addCircle(huaweiMap, point, near, nearStroke, nearFill)
        } else {
            addCircle(huaweiMap, point, leave, leaveStroke, leaveFill)
        }
        // The camera is framed around the larger circle. For example, with leave set to 5 km the
        // distance is 5000 m and latDiff is about 0.045°. At latitude 60°, cos is 0.5, so lngDiff
        // is about 0.09°.
        val outerRadius = max(near, leave)
        val distanceMeter = outerRadius * 1000.0
        // Roughly 111 km per degree; longitude degrees shrink with cos(latitude)
        val latDiff = distanceMeter / 111_000.0
        // coerceAtLeast(0.1) keeps the divisor away from zero near the poles, which caps lngDiff
        // at ten times latDiff.
        val lngDiff = distanceMeter / (111_000.0 * cos(Math.toRadians(point.latitude)).coerceAtLeast(0.1))
        val bounds = LatLngBounds.builder()
            .include(LatLng(point.latitude + latDiff, point.longitude + lngDiff))
            .include(LatLng(point.latitude - latDiff, point.longitude - lngDiff))
            .build()
        // Posting to the view delays the camera move until the map has a size, which
        // newLatLngBounds with 80dp padding needs.
        binding.map.post {
            huaweiMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getDp(80)))
        }
    }

    private fun addCircle(huaweiMap: HuaweiMap, center: LatLng, radiusKm: Int, stroke: Int, fill: Int) {
        huaweiMap.addCircle(
            CircleOptions()
                .center(center)
                .radius(radiusKm * 1000.0)
                .strokeColor(stroke)
                .fillColor(fill)
                .strokeWidth(1.5f)
        )
    }

    private fun geofenceMarkerDescriptor(): BitmapDescriptor {
        // The cached descriptor is returned once it exists.
        centerMarkerDescriptor?.let { return it }
        // If MapUtil gives no descriptor, the bundled mipmap marker is used instead.
        val descriptor = MapUtil.shareLocationDescriptor(this)
            ?: BitmapDescriptorFactory.fromResource(R.mipmap.location_send_marker_ios)
        centerMarkerDescriptor = descriptor
        return descriptor
    }

    companion object {
        /**
         * Callers must put the geofence id as a Long under this key, since loadItem reads it with
         * getLongExtra.
         */
        const val EXTRA_GEOFENCE_ID = "extra_geofence_id"
    }
}

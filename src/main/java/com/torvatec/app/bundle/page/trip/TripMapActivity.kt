/*
 * Shows a recorded trip on an HMS map, with a bottom sheet of trip details. The trip is handed
 * over through a static slot in the companion object: start fills it, and onCreate reads it once
 * and closes the screen if it is null. trackPositions merges the status positions, sorted by time,
 * with the first and last fallback positions and drops consecutive repeated coordinates. The
 * result drives the markers, the polyline and the camera. The map view's lifecycle is forwarded
 * from the activity callbacks. showTripInfo builds the address sheet and adds an energy chart when
 * there are enough valid statuses.
 */
package com.torvatec.app.bundle.page.trip

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AATools.AAColor
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.databinding.ActivityMapTripBinding
import com.torvatec.app.bundle.databinding.DialogTripInfoBinding
import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.MapStyleCache
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@UI(
    value = com.torvatec.app.bundle.R.layout.activity_map_trip,
    immersion = true,
    immersionDark = false,
    statusBarColor = 0
)
class TripMapActivity : BaseActivity() {
    /**
     * Bound in onCreate only after the trip check passes; the lifecycle overrides use safe calls
     * because it stays null when onCreate finishes early.
     */
    var binding: ActivityMapTripBinding? = null
    override fun onDestroy() {
        super.onDestroy()
        binding?.map?.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
    }
    override fun onPause() {
        super.onPause()
        binding?.map?.onPause()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = Color.parseColor("#191919")

        val t = trip
        if (t == null) {
            showWarning(this, "行程数据有误")
            finish()
            return
        }
        // Counts only statuses with valid positions; fewer than four just shows a notice, and the
        // map is still drawn.
        if (validStatusPositions(t).size < 4) {
            showInfo(this, "记录到的车辆状态较少，轨迹可能偏差较大")
        }
        binding = ActivityMapTripBinding.bind(contentView)
        val mapStyleOptions: MapStyleOptions = MapStyleCache.load(this, com.torvatec.app.bundle.R.raw.mapstyle_night_hms)
        // The map view needs onCreate with the saved state before getMapAsync and before the
        // forwarded resume, pause and destroy calls.
        binding!!.map.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            binding!!.show.setOnClickListener {
                ReportCenter.up("click.show_trip_info")
                showTripInfo(t)
            }
            val positions = trackPositions(t)
            if (positions.isEmpty()) {
                showError(this@TripMapActivity, "行程数据有误")
                finish()
                return@launch
            }
            val trackPoints = positions.map { LatLng(it.lat, it.lon) }
            if (trackPoints.isEmpty()) {
                showError(this@TripMapActivity, "行程数据有误，或者行程太短")
                return@launch
            }
            // The start marker always goes on the first point; the end marker is added only with
            // two or more points, so a single point does not get both.
            binding!!.map.getMapAsync {
                it.uiSettings.isZoomControlsEnabled = false
                it.setMapStyle(mapStyleOptions)
                it.addMarker(MarkerOptions().position(trackPoints.first())
                    .icon(MapUtil.startDescriptor(this@TripMapActivity)))
                if (trackPoints.size > 1) {
                    it.addMarker(MarkerOptions().icon(MapUtil.endDescriptor(this@TripMapActivity))
                        .position(trackPoints.last()))
                }

                // Every track point gets a 15dp dot centred by the 0.5 anchor, including the start
                // and end points.
                val dotIcon = MapUtil.resDescriptor(com.torvatec.app.bundle.R.mipmap.m_dot, this@TripMapActivity, dp(15), dp(15))
                trackPoints.forEach { p ->
                    it.addMarker(MarkerOptions().position(p).anchor(0.5f, 0.5f).icon(dotIcon))
                }

                // With two or more points, a line joins them and the camera fits them all with 140
                // px padding; a single point is centred at zoom 16 instead.
                if (trackPoints.size > 1) {
                    it.addPolyline(PolylineOptions().addAll(trackPoints)
                        .width(3.2f).color(Color.parseColor("#1195db")))
                    val bounds = LatLngBounds.builder().apply {
                        trackPoints.forEach { p ->
                            include(p)
                        }
                    }.build()
                    it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 140))
                } else {
                    it.animateCamera(CameraUpdateFactory.newLatLngZoom(trackPoints.first(), 16f))
                }
            }
            // The sheet opens right away, without waiting for the map callback.
            showTripInfo(t)
        }
    }

    /**
     * Sorts by the later of the local and remote update times, so local 5 and remote 3 sort as 5.
     * Invalid positions are filtered after sorting, so the time order is kept.
     */
    private fun validStatusPositions(trip: TripMapInfo): List<Position> {
        return trip.statusList
            .sortedBy { maxOf(it.localUpdateTimeMil, it.updateTimeMil) }
            .map { it.position }
            .filter { it.isValid() }
    }

    /**
     * Example: fallback [A, B, C] and statuses [A, D] give A, then A is skipped as a repeat, then
     * D, then C, so the result is [A, D, C]. Middle fallback points such as B are never used.
     */
    private fun trackPositions(trip: TripMapInfo): List<Position> {
        val statusPositions = validStatusPositions(trip)
        val fallbackPositions = validFallbackPositions(trip)
        if (fallbackPositions.isEmpty()) return statusPositions
        return mutableListOf<Position>().apply {
            fallbackPositions.firstOrNull()?.let { addTrackPosition(this, it) }
            statusPositions.forEach { addTrackPosition(this, it) }
            if (fallbackPositions.size > 1) {
                addTrackPosition(this, fallbackPositions.last())
            }
        }
    }

    /**
     * Duplicates are removed by exact latitude and longitude pair, keeping the first occurrence.
     */
    private fun validFallbackPositions(trip: TripMapInfo): List<Position> {
        return trip.fallbackPositions
            .filter { it.isValid() }
            .distinctBy { it.lat to it.lon }
    }

    /**
     * Compares only with the last element, so repeats that are not adjacent stay in the list.
     */
    private fun addTrackPosition(positions: MutableList<Position>, position: Position) {
        if (positions.lastOrNull()?.hasSameCoordinate(position) == true) return
        positions += position
    }

    private fun Position.hasSameCoordinate(other: Position): Boolean {
        return lat == other.lat && lon == other.lon
    }

    /**
     * fallbackPositions defaults to empty, in which case the track is just the sorted status
     * positions.
     */
    data class TripMapInfo(
        val beginAddress: String,
        val endAddress: String,
        val statusList: List<VehicleStatus>,
        val fallbackPositions: List<Position> = emptyList()
    )

    private fun showTripInfo(t: TripMapInfo) {
        val dialog = BottomSheetDialog(this, com.torvatec.app.bundle.R.style.dialog_bottom_sheet_common)
        val binding = DialogTripInfoBinding.inflate(layoutInflater)
        binding.addressBegin.text = t.beginAddress
        binding.addressEnd.text = t.endAddress

        /**
         * Uses the same ordering as validStatusPositions but keeps whole statuses for the chart.
         */
        val list = t.statusList
            .sortedBy { maxOf(it.localUpdateTimeMil, it.updateTimeMil) }
            .filter { it.position.isValid() }
        /**
         * The chart needs more than four valid statuses, a stricter bound than the notice in
         * onCreate, which fires below four.
         */
        if (list.size > 4) {
            // The series name and the title use the earliest status's triple, third followed by
            // second; each point's value is its own first.
            val energyPair = list.firstOrNull()?.energyPer100KM
            // Each data point is a pair of the formatted update time and that status's value.
            val data = list.map {
                arrayOf<Any?>(
                    DateUtil.getTimeString(it.updateTimeMil, "yyyy/MM/dd HH:mm"),
                    it.energyPer100KM.first
                )
            }.toTypedArray()
            val model = AAChartModel()
                .chartType("spline")
                .axesTextColor("#cccccc")
                .yAxisLineWidth(0.0f)
                .backgroundColor(AAColor.White)
                .series(arrayOf(AASeriesElement()
                    .name((energyPair?.third ?: "") + (energyPair?.second ?: ""))
                    .type("spline")
                    .color("#5EB7FF")
                    .borderWidth(0.0f)
                    .allowPointSelect(false)
                    .data(data)))
                .xAxisVisible(false)
                .markerRadius(0.0f)
                .xAxisGridLineWidth(0.0f)
                .yAxisGridLineWidth(0.0f)
                .legendEnabled(false)

            binding.energyWrapper.visibility = View.VISIBLE
            binding.energyTitle.text = (energyPair?.third ?: "") + "变化趋势(" + (energyPair?.second ?: "") + ")"
            binding.AAChartView.setIsClearBackgroundColor(true)
            binding.AAChartView.aa_drawChartWithChartModel(model)
        } else {
            binding.energyWrapper.visibility = View.GONE
        }
        dialog.setContentView(binding.root)
        dialog.show()
        dialog.window?.setBackgroundDrawable(null)
        dialog.window?.setDimAmount(0.0f)
    }

    companion object {
        /**
         * Hand-off slot between start and onCreate; nothing here clears it, so it keeps the last
         * trip after the screen closes.
         */
        private var trip: TripMapInfo? = null
        fun getTrip(): TripMapInfo? {
            return trip
        }
        fun setTrip(t: TripMapInfo?) {
            trip = t
        }

        /**
         * Stores the trip before starting the activity so onCreate finds it, since no intent
         * extras are used.
         */
        fun start(context: Activity, trip: TripMapInfo) {
            val intent = Intent(context, TripMapActivity::class.java)
            setTrip(trip)
            context.startActivity(intent)
        }
    }
}

/*
 * Displays one trip's recorded positions on a map, asks the AMap trace client to snap them to a
 * corrected route, and opens a bottom-sheet summary of the trip. The caller must go through start,
 * which puts the trip in the companion field before launching; onCreate reads it and sorts and
 * filters the statuses off the main thread. On the main thread it places start and end markers,
 * fits the camera, and runs tripCheck. A failed correction draws the raw line, dots and a moving
 * car; a finished one clears the map and redraws everything along the corrected points. binding,
 * smoothMarker and job are shared with the lifecycle methods, which forward events to the map view
 * and stop the coroutine and animation on destroy.
 */
package com.torvatec.app.bundle.page.map

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceListener
import com.amap.api.trace.TraceLocation
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AATools.AAColor
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityMapTripV1Binding
import com.torvatec.app.bundle.databinding.DialogTripInfoV1Binding
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.trip.TripV2
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 行程轨迹地图，支持轨迹纠偏
 */
@UI(R.layout.activity_map_trip_v1, immersion = true, immersionDark = false, statusBarColor = 0)
class TripMapV2Activity : BaseActivity() {
    /**
     * Assigned in onCreate only after the trip check passes, so the lifecycle overrides use safe
     * calls and skip the map when onCreate finished early.
     */
    var binding: ActivityMapTripV1Binding? = null

    companion object {
        /**
         * Passes the trip to the activity through a static field rather than intent extras;
         * onCreate, the click listener and the final showTripInfo call all read it, and it stays
         * set until the next start call.
         */
        var trip: TripV2? = null
        /**
         * Stores the trip before starting the activity so that onCreate finds it non-null.
         */
        fun start (context: Activity, trip: TripV2) {
            val intent = Intent(context, TripMapV2Activity::class.java)
            this.trip = trip
            context.startActivity(intent)
        }
    }

    /**
     * Cancels the drawing coroutine and stops the car animation before the map view itself is
     * destroyed, so neither one touches a destroyed map.
     */
    override fun onDestroy() {
        job?.cancel()
        smoothMarker?.stopMove()
        super.onDestroy()
        binding?.map?.onDestroy()
    }

    /**
     * The map view has no lifecycle of its own; it is driven from here, from onPause and from
     * onDestroy.
     */
    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.map?.onPause()
    }

    /**
     * Holds the marker currently being animated; each draw replaces it, and it is stopped when a
     * corrected trace arrives and in onDestroy.
     */
    var smoothMarker: SmoothMoveMarker? = null
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.parseColor("#191919")

        // A local copy lets the compiler smart-cast the nullable companion field.
        val t = trip
        if (t == null) {
            showWarning("行程数据有误")
            finish()
            return
        }
        // Fewer than 4 statuses only triggers a notice; the map is still drawn.
        if (t.tripStatus.size < 4) {
            showInfo("行程数据较少，轨迹可能偏差较大")
        }
        binding = ActivityMapTripV1Binding.bind(contentView)
        val binding = binding!!
        binding.map.map.uiSettings.isZoomControlsEnabled = false
        binding.map.map.mapType = 3
        binding.map.onCreate(savedInstanceState)
        val activity = this
        // Launched on the main dispatcher, so map and view calls run on the UI thread and only the
        // sort and filter hop to IO; the info button listener is set before any loading starts.
        job = GlobalScope.launch(Dispatchers.Main) {
            binding.show.setOnClickListener {
                ReportCenter.up("click.show_trip_info")
                activity.showTripInfo(trip!!)
            }
            try {
                // Sorts by local update time, ascending, and then drops invalid positions; for
                // example, times 30, 10 and 20 with the 20 one invalid give [10, 30]. Any
                // exception becomes an empty list, which the next check turns into an error and
                // finish().
                val tripStatus = withContext(Dispatchers.IO) {
                    try {
                        val trip = trip!!
                        trip.tripStatus.sortedBy { it.localUpdateTimeMil }
                            .filter { it.position.isValid() }
                            .let { ArrayList(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList<VehicleStatus>()
                    }
                }
                if (tripStatus.isEmpty()) {
                    showError("行程数据有误")
                    finish()
                    return@launch
                }
                val latLngs = tripStatus.map { it.position }.map { LatLng(it.lat, it.lon) }
                if (latLngs.isEmpty()) {
                    showError("行程数据有误，或者行程太短")
                    return@launch
                }
                // A mutable copy, because the failure path overwrites one of its elements before
                // animating.
                val mpoins = ArrayList(latLngs)
                // The first and last valid points after sorting; the success path reuses them to
                // pin the ends of the corrected line.
                val start: LatLng = mpoins.first()
                val end: LatLng = mpoins.last()

                // 增加起始点/终点标记
                binding.map.map.addMarker(
                    MarkerOptions()
                        .position(start)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.m_qidian))
                )
                binding.map.map.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.m_zhongdian))
                        .position(end)
                )
                // 按全部轨迹点调整地图视野
                val builder = LatLngBounds.builder()
                mpoins.forEach {
                    builder.include(it)
                }
                val latLngBounds = builder.build()
                // Fits every point with 1-pixel padding, then zooms out by half a level so the
                // outer markers are not drawn on the screen edge.
                binding.map.map.moveCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        latLngBounds,
                        1, 1, 1, 1
                    )
                )
                binding.map.map.moveCamera(CameraUpdateFactory.zoomBy(-0.5f))
                // tripChecked becomes true only after a corrected trace is drawn, and later taps
                // then only show a notice; rawDrawn stops repeated failures from adding the raw
                // overlay again.
                var tripChecked = false
                var rawDrawn = false
                val activity = this@TripMapV2Activity
                // Captures tripStatus, mpoins, start and end; it runs once right away and again on
                // each tap of the correction button.
                val tripCheck: () -> Unit = tripCheck@{
                    if (tripChecked) {
                        showInfo("行程轨迹已经纠偏")
                        return@tripCheck
                    }
                    // Each sorted status becomes a TraceLocation built from its latitude,
                    // longitude, heading and local time, with a constant 1f as the third argument;
                    // the trip's hash code, or 0 when the trip is gone, is passed as the first
                    // argument.
                    LBSTraceClient.getInstance(activity)
                        .queryProcessedTrace(
                            trip?.hashCode() ?: 0,
                            tripStatus.map { TraceLocation(it.position.lat, it.position.lon, 1f, it.position.heading.toFloat(), it.localUpdateTimeMil) },
                            1, object : TraceListener {
                                override fun onRequestFailed(p0: Int, p1: String?) {
                                    // The callback can arrive after the activity is gone, so it
                                    // returns before touching views or resources.
                                    if (activity.isDestroyed) return
                                    showWarning("纠偏失败，显示原轨迹")
                                    if (rawDrawn) return
                                    rawDrawn = true
                                    // Scales the dot bitmap to 15dp square; the 0.5/0.5 anchor
                                    // below centres each dot on its point.
                                    val dot = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, R.mipmap.m_dot), dp(15), dp(15), true))
                                    mpoins.forEach {
                                        binding.map.map.addMarker(MarkerOptions().position(it).anchor(0.5f, 0.5f).icon(dot))
                                    }
                                    binding.map.map.addPolyline(
                                        PolylineOptions().addAll(mpoins)
                                            .width(14f)
                                            .color(Color.parseColor("#1195db"))
                                    )
                                    smoothMarker = SmoothMoveMarker(binding.map.map)
                                    smoothMarker!!.apply {
                                        // 设置小车图标
                                        setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.qiche))
                                        // 找到离起点最近的轨迹点，从该点开始移动
                                        val toF: LatLng = mpoins[0]
                                        // The first element of the result is used as the start
                                        // index. Since toF is mpoins[0], its distance at index 0
                                        // is zero, so subList(0, size) animates the whole raw
                                        // path.
                                        val indexTuple = SpatialRelationUtil.calShortestDistancePoint(mpoins, toF)
                                        val index: Int = indexTuple.first
                                        mpoins[index] = toF
                                        val subPoints = mpoins.subList(index, mpoins.size)

                                        // 添加小车进去，不进行轨迹填充，直接沿着轨迹匀速运动即可
                                        setPoints(subPoints)
                                        // The car covers the whole sub-path within this fixed
                                        // total duration, however long the trip is.
                                        setTotalDuration(3)
                                        startSmoothMove()
                                    }
                                }

                                // Progress updates are ignored; only onFinished or onRequestFailed
                                // change the map.
                                override fun onTraceProcessing(
                                    index: Int,
                                    total: Int,
                                    points: MutableList<LatLng>?
                                ) {

                                }

                                override fun onFinished(
                                    total: Int,
                                    tracelocationlist: MutableList<LatLng>?,
                                    distance: Int,
                                    waittime: Int
                                ) {
                                    // A null list or a destroyed activity leaves tripChecked
                                    // false, so tapping the button can retry.
                                    if (tracelocationlist != null && !activity.isDestroyed) {
                                        tripChecked = true
                                        smoothMarker?.stopMove()
                                        // Removes every overlay, including the raw line, dots and
                                        // markers from earlier draws, which is why the markers and
                                        // dots are added again below.
                                        binding.map.map.clear()
                                        // Adds the recorded endpoints when the corrected list does
                                        // not already start and end on them; for example, [A', …,
                                        // B'] becomes [start, A', …, B', end].
                                        if (tracelocationlist.firstOrNull() != start) {
                                            tracelocationlist.add(0, start)
                                        }
                                        if (tracelocationlist.lastOrNull() != end) {
                                            tracelocationlist.add(end)
                                        }
                                        binding.map.map.addPolyline(
                                            PolylineOptions().addAll(tracelocationlist)
                                                .width(14f)
                                                .color(Color.parseColor("#1195db"))
                                        )
                                        binding.map.map.addMarker(
                                            MarkerOptions()
                                                .position(start)
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.m_qidian))
                                        )
                                        binding.map.map.addMarker(
                                            MarkerOptions()
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.m_zhongdian))
                                                .position(end)
                                        )
                                        val dot = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, R.mipmap.m_dot), dp(15), dp(15), true))
                                        mpoins.forEach {
                                            binding.map.map.addMarker(MarkerOptions().position(it).anchor(0.5f, 0.5f).icon(dot))
                                        }
                                        // The previous animation was stopped before clear(), and a
                                        // new car now animates along the corrected points starting
                                        // from the computed index.
                                        smoothMarker = SmoothMoveMarker(binding.map.map)
                                        smoothMarker!!.apply {
                                            // 设置小车图标
                                            setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.qiche))
                                            // 找到离起点最近的轨迹点，从该点开始移动
                                            val toF: LatLng = tracelocationlist.first()
                                            val indexTuple = SpatialRelationUtil.calShortestDistancePoint(mpoins, toF)
                                            val index: Int = indexTuple.first
                                            tracelocationlist[index] = toF
                                            val subPoints = tracelocationlist.subList(index, tracelocationlist.size)

                                            // 添加小车进去，不进行轨迹填充，直接沿着轨迹匀速运动即可
                                            setPoints(subPoints)
                                            setTotalDuration(3)
                                            startSmoothMove()
                                        }
                                    }
                                }

                            })
                }
                // The first correction attempt starts at once; the button below repeats it.
                tripCheck()
                binding.xcjp.setOnClickListener {
                    ReportCenter.up("click.trip_xcjp")
                    tripCheck()
                }
            } catch (e: Exception) {
                // Rethrows cancellation so that job.cancel() in onDestroy ends the coroutine
                // instead of showing an error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                showError("轨迹显示失败:" + e.message)
                CrashReport.postCatchedException(e)
            }
            // Also reached after a caught exception, so the summary opens even when drawing
            // failed; the early returns above skip it.
            showTripInfo(trip!!)
        }
    }

    /**
     * Builds a fresh dialog on every call; repeated taps each open a new sheet.
     */
    fun showTripInfo(t: TripV2) {
        val dialog = BottomSheetDialog(this, R.style.dialog_bottom_sheet_common)
        val tb = DialogTripInfoV1Binding.inflate(layoutInflater)
        tb.addressBegin.text = t.beginPosition?.shortTxt ?: "起点位置获取失败"
        tb.addressEnd.text = t.endPosition?.shortTxt ?: "终点位置获取失败"
        // Shows a duration only when both timestamps are positive; integer division truncates, so
        // 125,000 ms gives 125 s and then 2 minutes.
        if (t.endTime > 0 && t.beginTime > 0) {
            val seconds = (t.endTime - t.beginTime)/1000
            val minutes = seconds / 60
            tb.duration.text = "${minutes}分钟"
            tb.duration.visibility = View.VISIBLE
            tb.durationTxt.visibility = View.VISIBLE
        }else {
            tb.duration.visibility = View.INVISIBLE
            tb.durationTxt.visibility = View.INVISIBLE
        }
        if (t.endTime > 0) {
            tb.timeEnd.text = DateUtil.getFriendlyDateAndTime(t.endTime)
        }else {
            tb.timeEnd.text = ""
        }
        if (t.beginTime > 0) {
            tb.timeBegin.text = DateUtil.getFriendlyDateAndTime(t.beginTime)
        }else {
            tb.timeBegin.text = ""
        }
        // The first and last statuses in stored order, not the time-sorted order used for the map.
        val a = t.tripStatus.firstOrNull()
        val b = t.tripStatus.lastOrNull()
        tb.distance.text = "${t.distance.toInt()}公里"
        tb.distanceTxt.text = "行驶里程"
        // A positive charge level on the first status selects the battery branch; otherwise the
        // fuel branch is used. Battery example: 80.0 down to 65.5 gives 14.5, shown as 14%, while
        // a zero or negative drop shows distance only. Fuel example: a 3.7 drop shows 3, exactly 0
        // shows "<1", and a negative drop shows distance only.
        if (a != null && b != null) {
            val distance = t.distance
            val yl = a.remainingFuel - b.remainingFuel
            val a1: Double = a.chargingLevelHv ?: 0.0
            val a2: Double = b.chargingLevelHv ?: 0.0
            val ad1 = a1 - a2
            if ((a.chargingLevelHv ?: 0.0) > 0.0) {
                if (ad1 > 0.0) {
                    tb.distance.text = "${distance.toInt()}公里/${ad1.toInt()}%"
                    tb.distanceTxt.text = "行驶里程/电量"
                }else {
                    tb.distance.text = "${distance.toInt()}公里"
                    tb.distanceTxt.text = "行驶里程"
                }
            }else {
                tb.distanceTxt.text = "行驶里程/油量"
                if (yl > 0) {
                    tb.distance.text = "${distance.toInt()}公里/${yl.toInt()}升"
                }else if (yl == 0.0) {
                    tb.distance.text = "${distance.toInt()}公里/<1升"
                }else {
                    tb.distance.text = "${distance.toInt()}公里"
                }
            }
        }
        // The chart needs more than 4 statuses, while the notice in onCreate checks for fewer than
        // 4; exactly 4 gets neither a notice nor a chart.
        if (t.tripStatus.size > 4) {
            // 轨迹点足够多时才显示能耗图表
            val a = t.tripStatus.firstOrNull()
            val energyPer100KM = a?.energyPer100KM
            // Each point pairs the formatted update time with the first component of that status's
            // energyPer100KM; the first status's third and second components make up the series
            // name, the title and the unit text.
            val json = t.tripStatus.map {
                arrayOf(DateUtil.getTimeString(it.updateTimeMil, "yyyy/MM/dd HH:mm"), it.energyPer100KM.first)
            }.toTypedArray()
            val series = AASeriesElement().name((energyPer100KM?.third ?: "") + (energyPer100KM?.second ?: ""))
                .type("spline")
                .color("#5EB7FF")
                .borderWidth(0f)
                .allowPointSelect(false)
                .data(json)

            val chartModel = AAChartModel()
                .chartType("spline")
                .axesTextColor("#cccccc")
                .yAxisLineWidth(0f)
                .backgroundColor(AAColor.White)
                .series(arrayOf(series)).xAxisVisible(false).markerRadius(0f).xAxisGridLineWidth(0f).yAxisGridLineWidth(0f).legendEnabled(false)


            tb.energyWrapper.visibility = View.VISIBLE
            tb.energyTitle.text = "${energyPer100KM?.third ?: ""}变化趋势(${energyPer100KM?.second ?: ""})"
            tb.energyVal.text = "${energyPer100KM?.first ?: ""}${energyPer100KM?.second ?: ""}/100KM"
            tb.AAChartView.setIsClearBackgroundColor(true)
            tb.AAChartView.aa_drawChartWithChartModel(chartModel)
        }else {
            tb.energyWrapper.visibility = View.GONE
        }
        // The background and dim changes are applied after show(), when the dialog window exists,
        // which leaves the sheet's own layout background visible over an undimmed map.
        dialog.setContentView(tb.root)
        dialog.show()
        dialog.window?.setBackgroundDrawable(null)
        dialog.window?.setDimAmount(0f)
    }
}

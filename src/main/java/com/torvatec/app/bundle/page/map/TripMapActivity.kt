/*
 * Shows one recorded trip on an AMap map and then a bottom-sheet summary of it. onCreate loads the
 * trip by the "id" extra, then the vehicle status rows logged between its begin and end times, and
 * draws them as a raw polyline with start and end markers. It then asks LBSTraceClient for a
 * corrected track: on success the map is redrawn with the corrected line, and on failure a car
 * marker animates along the raw line. The MapView is tied to the activity lifecycle, and the
 * coroutine that does all of this is cancelled in onDestroy.
 */
package com.torvatec.app.bundle.page.map

import android.graphics.Color
import android.os.Bundle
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
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityMapTripV1Binding
import com.torvatec.app.bundle.databinding.DialogTripInfoV1Binding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.Trip
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getTripDao
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.report.ReportCenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UI(value = R.layout.activity_map_trip_v1, immersion = true, immersionDark = false, statusBarColor = 0x0)
class TripMapActivity : BaseActivity() {
    lateinit var binding: ActivityMapTripV1Binding
    /**
     * Set from the "id" intent extra in onCreate; a missing extra gives 0.
     */
    var tripId: Long? = 0L
    /**
     * Holds the single coroutine started in onCreate so onDestroy can cancel it.
     */
    private var loadJob: Job? = null
    override fun onDestroy() {
        // Cancelled before the views are torn down, so the coroutine stops before it can touch the
        // binding or the map after destruction.
        loadJob?.cancel()
        super.onDestroy()
        // The MapView needs each lifecycle call forwarded to it; onResume and onPause below do the
        // same.
        binding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityMapTripV1Binding.bind(contentView)

        tripId = intent.getLongExtra("id", 0)

        val amap = binding.map.map
        amap.uiSettings.isZoomControlsEnabled = false
        amap.mapType = 3

        // Forwards the saved state to the MapView; the map is configured just above through
        // binding.map.map.
        binding.map.onCreate(savedInstanceState)
        // Runs on the main thread and switches to Dispatchers.IO only for the DAO reads, so every
        // map and view call below happens on the main thread.
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            // 加载轨迹
            val trip = withContext(Dispatchers.IO) {
                try {
                    // Any exception becomes null, so a failed query and a missing trip both lead
                    // to the same error toast and finish().
                    getTripDao().getTripByID(tripId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (trip == null) {
                showError("行程数据有误")
                finish()
                return@launch
            }

            // Lets the user reopen the summary dialog, which is also shown once automatically at
            // the end of loading.
            binding.show.setOnClickListener {
                ReportCenter.up("click.show_trip_info")
                showTripInfo(trip)
            }
            //  read trip GPS
            try {
                // Reads the status rows in [beginMils, endMils] for the current vehicle's VIN, or
                // for "" when there is no current status. It sorts them by localUpdateTimeMil and
                // keeps only valid positions. If the DAO returns null, java.util.ArrayList(null)
                // throws inside the try, so that case also yields an empty list.
                val gpsList = withContext(Dispatchers.IO) {
                    try {
                        ArrayList(
                            getVehicleStatusDao().getIntervalList(trip.beginMils, trip.endMils, VehicleManager.status?.vin ?: "")
                                ?.sortedBy { it.localUpdateTimeMil }
                                ?.filter { it.position.isValid() }
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        emptyList<VehicleStatus>()
                    }
                }
                if (gpsList.isEmpty()) {
                    showError("行程数据有误")
                    finish()
                    return@launch
                }

                val positions = gpsList.map { it.position }
                val map = positions.map { LatLng(it.lat, it.lon) }

                if (map.isEmpty()) {
                    showError("行程数据有误，或者行程太短")

                    return@launch
                }

                // A mutable copy is needed because the failure path writes into it by index;
                // startPoint and endPoint are read before any such write.
                val aMapPolyline = ArrayList(map)
                val startPoint = aMapPolyline.first()
                val endPoint = aMapPolyline.last()
                //绘制原始线
                amap.addPolyline(PolylineOptions().addAll(aMapPolyline).width(14f).color(Color.parseColor("#1195db")))
                //绘制起终点
                amap.addMarker(MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.m_qidian)))
                amap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.m_zhongdian)).position(endPoint))
                //缩放绑定到原始轨迹
                val center =
                    LatLngBounds.builder().apply { aMapPolyline.forEach { include(it) } }
                        .build()
                // Fits the camera to the bounds of all raw points with 1 px padding on every side;
                // the zoomBy(-0.5f) that follows then backs off half a zoom level so the route is
                // not drawn against the screen edges.
                amap.moveCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        center, 1, 1,
                        1, 1
                    )
                )
                amap.moveCamera(CameraUpdateFactory.zoomBy(-0.5f))
                // 绑定汽车图标,进行平滑移动
                val smoothMarker = SmoothMoveMarker(amap)

                // 获取纠偏轨迹
                var tripChecked = false
                // tripChecked becomes true only after onFinished delivers a non-null list. A
                // failed request therefore leaves it false, and the xcjp button can retry, while a
                // later tap after success only shows the info toast.
                fun tripCheck() {
                    if (tripChecked) {
                        showInfo("行程轨迹已经纠偏")
                        return
                    }
                    // Sends every filtered GPS row as a TraceLocation, using the fixed 10f, the
                    // position heading and localUpdateTimeMil, with the trip id as an Int as the
                    // first argument; results come back through the listener below.
                    LBSTraceClient.getInstance(this@TripMapActivity)
                        .queryProcessedTrace(
                            tripId?.toInt() ?: 10, gpsList.map {
                                TraceLocation(
                                    it.position.lat,
                                    it.position.lon,
                                    10f,
                                    it.position.heading.toFloat(),
                                    it.localUpdateTimeMil
                                )
                            }, 1, object : TraceListener {
                                override fun onRequestFailed(p0: Int, p1: String?) {
                                    showError("纠偏失败，显示原轨迹")
                                    // 绑定汽车图标,进行平滑移动
                                    smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.qiche))
                                    // The first element of the returned pair is used as an index
                                    // into the raw polyline. That slot is overwritten with the
                                    // first point, and the car animates from that index to the
                                    // last point over a duration of 3.
                                    val pair = SpatialRelationUtil.calShortestDistancePoint(
                                        aMapPolyline,
                                        aMapPolyline[0]
                                    )
                                    aMapPolyline[pair.first] = aMapPolyline[0]
                                    val subList = aMapPolyline.subList(pair.first, aMapPolyline.size)

                                    smoothMarker.setPoints(subList)
                                    smoothMarker.setTotalDuration(3)
                                    smoothMarker.startSmoothMove()
                                }

                                // Progress callbacks are ignored; only the final result or a
                                // failure changes the map.
                                override fun onTraceProcessing(p0: Int, p1: Int, p2: MutableList<LatLng>?) {
                                }

                                override fun onFinished(p0: Int, p1: MutableList<LatLng>?, p2: Int, p3: Int) {
                                    if (p1 != null) {
                                        // Set first so that later taps on the xcjp button skip the
                                        // request.
                                        tripChecked = true
                                        smoothMarker.stopMove()
                                        // clear() also removes the raw polyline and both markers,
                                        // so all three are redrawn. The start and end markers stay
                                        // at the raw GPS endpoints, not at the ends of the
                                        // corrected line.
                                        amap.clear()
                                        amap.addPolyline(PolylineOptions().addAll(p1).width(14f).color(Color.parseColor("#1195db")))
                                        amap.addMarker(
                                            MarkerOptions().position(startPoint)
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.m_qidian))
                                        )
                                        amap.addMarker(
                                            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.m_zhongdian))
                                                .position(endPoint)
                                        )

                                        // 绑定汽车图标,进行平滑移动
                                        val marker = SmoothMoveMarker(amap)
                                        marker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.qiche))
                                        val drivePoint = p1.first()
                                        // Same as the failure path, but applied to the corrected
                                        // list: the slot at the returned index gets the corrected
                                        // start point, and the new marker moves from there to the
                                        // end.
                                        val pair = SpatialRelationUtil.calShortestDistancePoint(
                                            p1,
                                            drivePoint
                                        )
                                        p1[pair.first] = drivePoint
                                        val subList = p1.subList(pair.first, p1.size)
                                        marker.setPoints(subList)
                                        marker.setTotalDuration(3)
                                        marker.startSmoothMove()
                                    }
                                }

                            })
                }
                // The correction is requested once automatically; the xcjp button runs the same
                // check again.
                tripCheck()
                binding.xcjp.setOnClickListener {
                    ReportCenter.up("click.trip_xcjp")
                    tripCheck()
                }

            } catch (e: java.lang.Exception) {
                // Cancellation from onDestroy is rethrown so that it is not shown or reported as a
                // display failure.
                if (e is CancellationException) throw e
                e.printStackTrace()
                showError("轨迹显示失败:${e.message}")
                // Any other error is shown to the user and sent to Bugly, and the summary dialog
                // below is still shown.
                CrashReport.postCatchedException(e)
            }
            showTripInfo(trip)
        }

    }

    /**
     * Fills a bottom sheet from the trip. A null beginStatus or endStatus marks that end as still
     * in progress, shown as "行程中", and the distance line then falls back to the vehicle's current
     * mileage.
     */
    fun showTripInfo(t: Trip) {
        val dialog = BottomSheetDialog(this, R.style.dialog_bottom_sheet_common)
        val binding = DialogTripInfoV1Binding.inflate(layoutInflater)
        val beginMils = t.beginMils
        if (t.beginStatus != null) {
            binding.addressBegin.text = t.beginStatus?.position?.shortTxt ?: "起点位置获取失败"
            binding.timeBegin.text = DateUtil.getFriendlyDateAndTime(beginMils)
        } else {
            binding.addressBegin.text = "行程中"
            binding.timeBegin.text = "行程中"
        }
        if (t.endStatus != null) {
            binding.addressEnd.text = t.endStatus?.position?.shortTxt ?: "终点位置获取失败"
            binding.timeEnd.text = DateUtil.getFriendlyDateAndTime(t.endMils)
        } else {
            binding.addressEnd.text = "行程中"
            binding.timeEnd.text = "行程中"
        }
        val l = t.endMils - t.beginMils
        // Integer division truncates to whole minutes: 150000 ms gives 150 / 60 = 2, shown as
        // "2分钟".
        binding.duration.text = "${l / 1000 / 60}分钟"
        if (t.endStatus != null && t.beginStatus != null) {
            val distance = t.endStatus?.mileage?.minus(t.beginStatus?.mileage!!)
            // Fuel used is begin minus end. A missing end fuel subtracts Double.MAX_VALUE, which
            // makes the result negative and selects the "加油" text, while a missing begin fuel
            // gives 0.0 and "<1升". For example, 40.5 − 38.2 = 2.3 is shown as "2升".
            val oil = t.beginStatus?.remainingFuel?.minus(t.endStatus?.remainingFuel
                ?: Double.MAX_VALUE) ?: 0.0
            val chargingLevelHv = (t.beginStatus?.chargingLevelHv ?: 0.0) -
                    (t.endStatus?.chargingLevelHv ?: 0.0)
            // A positive drop in chargingLevelHv selects the battery wording over fuel: 80 − 65 =
            // 15 shows "…公里/15%".
            if (chargingLevelHv > 0) {
                binding.distance.text = "${distance?.toInt()}公里/${chargingLevelHv.toInt()}%"
                binding.distanceTxt.text = "行驶里程/电量"
            } else {
                binding.distanceTxt.text = "行驶里程/油量"

                // A positive value shows the litres used, exactly zero shows "<1升", and a negative
                // value, meaning the tank ended fuller than it began, shows "加油".
                if (oil > 0) {
                    binding.distance.text = "${distance?.toInt()}公里/${oil.toInt()}升"
                } else if (oil == 0.0) {
                    binding.distance.text = "${distance?.toInt()}公里/<1升"
                } else {
                    binding.distance.text = "${distance?.toInt()}公里/加油"
                }
            }
        } else {
            // Without both statuses, the distance is the live VehicleManager mileage minus the
            // trip's begin mileage.
            val distance = t.beginStatus?.mileage?.let { VehicleManager.status?.mileage?.minus(it) }
            binding.distance.text = "${distance?.toInt()}km"
        }
        dialog.setContentView(binding.root)
        dialog.show()
        // Removes the window background and the dim so that only the sheet's own layout is visible
        // over the map.
        dialog.window?.setBackgroundDrawable(null)
        dialog.window?.setDimAmount(0f)
    }

}

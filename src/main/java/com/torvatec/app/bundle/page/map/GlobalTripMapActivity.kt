/*
 * Shows a vehicle's stored status history on an AMap map, either as an animated replay of the
 * route or as a heat map of visited positions. onCreate loads the records off the main thread,
 * keeps those with valid positions sorted by time, and passes them to resetMove, which draws the
 * replay and wires the play and 7/30/all-days buttons. The hotMap and zjgj buttons switch between
 * resetHotMap and resetMove, with isMove recording which view is shown. Both views share one map,
 * one SmoothMoveMarker and one 100 ms ticker, and each rebuild disposes and clears these first.
 * The lifecycle methods forward to the MapView, and onResume puts a VIP dialog in front of the
 * screen.
 */
package com.torvatec.app.bundle.page.map

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.HeatmapTileProvider
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.TileOverlayOptions
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityMapGlobalTripBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.report.ReportCenter
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UI(immersion = true, immersionDark = false, statusBarColor = 0, value = R.layout.activity_map_global_trip)
class GlobalTripMapActivity : BaseActivity() {

    lateinit var binding: ActivityMapGlobalTripBinding

    /**
     * Taken from the MapView in onCreate; every drawing and camera call goes through it.
     */
    lateinit var mAMap: AMap

    /**
     * The replay marker; each rebuild stops and destroys the previous one before clearing the map.
     */
    var smoothMarker: SmoothMoveMarker? = null

    /**
     * True while the route replay is shown, false while the heat map is shown; the two toggle
     * buttons act only when switching to the other view.
     */
    var isMove = true

    /**
     * Replay window in days, where Int.MAX_VALUE selects all records and highlights dayAll.
     * resetMove multiplies it as a Long, so MAX_VALUE gives a large negative cutoff instead of
     * overflowing.
     */
    var moveDurationDays = Int.MAX_VALUE
    /**
     * Ticker that follows the marker during playback; disposed on pause, on every rebuild and in
     * onDestroy.
     */
    var disposable: Disposable? = null

    /**
     * Set when the user picks the preview option in the VIP dialog, so later resumes skip the
     * dialog.
     */
    var haveALook: Boolean = false
    private var loading: Dialog? = null
    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so it no longer touches the map or views after the activity is gone.
        disposable?.dispose()
        disposable = null

        binding.map.onDestroy()
        if (loading?.isShowing == true) loading?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        // Checked on every resume, so a non-VIP user who returns from PayActivity sees the dialog
        // again unless isVip is now true or they chose the preview.
        if (!UserCenter.isVip && !haveALook) {
            // Confirm logs click.wdzj and opens PayActivity, cancel closes the screen, and the
            // preview option sets haveALook.
            DialogUtil.showVipDialog(
                this,
                "足迹查看",
                canHaveALook = true,
                onConfirm = {
                    ReportCenter.up("click.wdzj")
                    startActivity(Intent(this, PayActivity::class.java))
                },
                onCancel = {
                    finish()
                },
                onHaveALook = {
                    haveALook = true
                },
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityMapGlobalTripBinding.bind(getContentView())
        mAMap = binding.map.map
        mAMap.uiSettings.isZoomControlsEnabled = false
        mAMap.mapType = 3
        val status = VehicleManager.status

        val position = status?.position

        // Zoom is set first, then a valid last known vehicle position centres the camera before
        // the history has loaded.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(12F))
        if (position != null && position.isValid()) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(position.lat, position.lon)))
        }

        binding.map.onCreate(savedInstanceState)


        this.loading = showLoading(this)
        // Loads the history on the IO dispatcher and builds the views on the main thread, showing
        // a loading dialog meanwhile.
        GlobalScope.launch(Dispatchers.Main) {
            val status = withContext(Dispatchers.IO) {

                try {
                    // Any exception is turned into null, which the code below reports as bad data
                    // before closing the screen.
                    getVehicleStatusDao().getList(
                        0,
                        10000,
                        VehicleManager.status?.vin ?: ""
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            }

            // The activity may have been closed while the query ran, so nothing is drawn on a
            // finished screen.
            if (isDestroyed || isFinishing) {
                return@launch
            }

            if (status == null) {
                showError(this@GlobalTripMapActivity, "轨迹数据有误")
                finish()
                return@launch
            }

            try {
                // An empty history also closes the screen, after a message telling the user to
                // check back later.
                if (status.isEmpty()) {
                    showError(this@GlobalTripMapActivity, "暂无轨迹数据,您可以使用一段时间后再查看")
                    finish()
                    return@launch

                }
                // Drops invalid positions and orders by time. resetMove relies on this order
                // because it indexes the same list with the marker's point index.
                val mstatus = status.filter {
                    it.position.isValid()
                }.sortedBy {
                    it.updateTimeMil
                }

                val mpoins = mstatus.map {
                    LatLng(it.position.lat, it.position.lon)
                }

                // Unlike the two cases above, the screen stays open here after the message.
                if (mpoins.isEmpty()) {
                    showError(this@GlobalTripMapActivity, "行程数据有误或者行程太短,您可以使用一段时间后再查看")
                    return@launch
                }


                // Copied into an ArrayList because resetHotMap takes that type; the list is
                // non-empty, so its bounds can be built.
                val hotMapPoins = ArrayList(mpoins)

                // The route replay is the first view, matching the initial isMove = true.
                resetMove(mstatus)

                binding.hotMap.setOnClickListener {
                    if (isMove) {
                        resetHotMap(hotMapPoins)
                        isMove = false
                    }
                }


                binding.zjgj.setOnClickListener {
                    if (!isMove) {
                        resetMove(mstatus)
                        isMove = true
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
                showError(this@GlobalTripMapActivity, "轨迹显示失败:" + e.message)
                // The failure is also reported to Bugly, and the screen stays open.
                CrashReport.postCatchedException(e)
            }
        }.apply {
            // Dismisses the loading dialog once the coroutine ends, whether it returned early,
            // finished or caught an exception, unless the activity is already going away.
            invokeOnCompletion {
                if (isDestroyed || isFinishing) {
                    return@invokeOnCompletion
                }
                loading?.dismiss()
            }
        }

    }

    /**
     * Replaces the replay with a heat map: the replay controls are hidden, the ticker and marker
     * are stopped, and the map is cleared before the tile overlay is added.
     */
    private fun resetHotMap(mpoins: ArrayList<LatLng>) {
        binding.moveWrapper.visibility = View.INVISIBLE
        disposable?.dispose()
        smoothMarker?.stopMove()
        smoothMarker?.destroy()

        mAMap.clear()
        val builder: HeatmapTileProvider.Builder =
            HeatmapTileProvider.Builder()
        builder.data(mpoins)
            .gradient(HeatmapTileProvider.DEFAULT_GRADIENT)
        val mProvider: HeatmapTileProvider = builder.build()
        //生成热力图层
        val options: TileOverlayOptions =
            TileOverlayOptions()
        options.tileProvider(mProvider)
        mAMap.addTileOverlay(options)

        // 创建 LatLngBounds 对象
        val builder2 = LatLngBounds.builder()
        // The camera is fitted to every point with a padding of 100 on each side.
        for (point in mpoins) {
            builder2.include(point) // 添加每个点到构建器
        }
        val bounds: LatLngBounds = builder2.build()
        mAMap.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(bounds, 100, 100, 100, 100),
        );
    }

    private fun resetMove(mstatus: List<VehicleStatus>) {

        if (mstatus.isEmpty()) {
            return
        }
        // Example: for 7 days the cutoff is now minus 7*24*60*60*1000 = 604,800,000 ms; for
        // Int.MAX_VALUE the cutoff is negative, so every record passes.
        val status = mstatus.filter {
            // 只取最近moveDurationDays天
            it.updateTimeMil > System.currentTimeMillis() - (moveDurationDays * 24L * 60 * 60 * 1000)
        }
        // Returns before anything is cleared, so the previously drawn route stays on the map.
        if (status.isEmpty()) {
            showInfo(this, "无数据")
            return
        }
        // The incoming list is already filtered and sorted, so this gives one point per entry of
        // status in the same order, and status[index] below matches the marker's current point.
        var mpoins = status.filter {
            it.position.isValid()
        }.sortedBy {
            it.updateTimeMil
        }.map {
            LatLng(it.position.lat, it.position.lon)
        }.toList()

        // The lowest and highest mileage in the window give the distance covered, which sets the
        // animation length and the mileage shown during playback.
        var smileage = status[0].mileage;
        for (stat in status) {
            smileage = minOf(smileage, stat.mileage)
        }

        var emileage = status[0].mileage;
        for (stat in status) {
            emileage = Math.max(emileage, stat.mileage)
        }

        val allMileage = emileage - smileage;


        // Clears the previous replay: the ticker, the marker, every overlay and the date and
        // mileage labels.
        binding.moveWrapper.visibility = View.VISIBLE
        disposable?.dispose()
        disposable = null
        smoothMarker?.stopMove()
        smoothMarker?.destroy()
        mAMap.clear()
        binding.month.text = ""
        binding.data.text = ""
        binding.mileage.text = ""


        val first = mpoins.first()
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(12F))
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(first))

        smoothMarker = SmoothMoveMarker(mAMap)
        smoothMarker?.let { smoothMarker ->
            // 设置平滑移动的图标
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.qiche))
            // 设置移动的点
            smoothMarker.setPoints(mpoins)


            // 设置移动总时间,单位s
            val totalTimeMillis: Int = min((allMileage / 20).toInt(), 180)
            smoothMarker.setTotalDuration(max(max(totalTimeMillis, 4), 4))
        }

        // 绘制之前的折线
        var lastPoint = first
        // lastPoint is the end of the drawn trail and stop mirrors the play button. Both are
        // locals, so each resetMove call starts a fresh trail with the button showing start.
        var stop = true
        fun upDataPlayBtn() {
            if (stop) {
                binding.playTxt.text = "开始动画"
                binding.playIcon.setImageResource(R.mipmap.play)
            } else {
                binding.playTxt.text = "暂停动画"
                binding.playIcon.setImageResource(R.mipmap.pause)
            }
        }

        upDataPlayBtn()

        // Toggles playback. Pausing disposes the ticker and stops the marker; starting resumes the
        // marker from where it stopped and starts a new ticker.
        binding.play.setOnClickListener {
            if (smoothMarker == null) {
                return@setOnClickListener;
            }
            if (!stop) { // 暂停
                disposable?.dispose()
                disposable = null
                smoothMarker?.stopMove();
            } else { // 开始
                // When the marker has moved and is at or past the second-to-last point, the route
                // is rebuilt so playback starts again from the first point.
                if (smoothMarker!!.index > 0 && smoothMarker!!.index >= mpoins.size - 2) {
                    val finished = smoothMarker
                    resetMove(mstatus)
                    // The rebuilt route has its own listener, which starts playback.
                    if (smoothMarker !== finished) binding.play.performClick()
                    return@setOnClickListener
                }

                // The marker animates by itself; the ticker samples its position every 100 ms on
                // the main thread to move the camera and extend the trail.
                smoothMarker?.startSmoothMove();
                disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()) // 指定订阅在主线程
                    .subscribe(
                        {
                            // stop turned false right after subscribing, so ticks keep drawing
                            // until the marker nears the end.
                            if (!stop) {

                                mAMap.animateCamera(
                                    CameraUpdateFactory.changeLatLng(
                                        smoothMarker!!.position
                                    )
                                );

                                // Each tick adds a short segment from the previous sample, so the
                                // trail grows as many small polylines.
                                mAMap.addPolyline(
                                    PolylineOptions()
                                        .add(
                                            lastPoint,
                                            smoothMarker!!.position
                                        )
                                        .width(14f)
                                        .color(
                                            BMWColors.warning
                                        )
                                );

                                lastPoint = smoothMarker!!.position
                                // Reads the record behind the marker's current point to show its
                                // date and the distance travelled so far.
                                val get = status.get(smoothMarker!!.index)

                                val calendar: Calendar = Calendar.getInstance()
                                calendar.timeInMillis = get.updateTimeMil
                                // Calendar.MONTH counts from zero, hence the +1.
                                binding.month.setText("${calendar.get(Calendar.MONTH) + 1}月")
                                binding.data.setText("${calendar.get(Calendar.DAY_OF_MONTH)}日")

                                // Shown as the distance since the start of the selected window,
                                // truncated to whole km.
                                binding.mileage.setText(
                                    "${
                                        get.mileage.minus(
                                            smileage
                                        ).toInt()
                                    }km"
                                )

                            } else {
                                // Reached on the first tick after stop turned true: the ticker
                                // ends itself and the camera zooms out to show the whole route.
                                disposable?.dispose()
                                // 创建 LatLngBounds 对象
                                val builder = LatLngBounds.builder()
                                for (point in mpoins) {
                                    builder.include(point) // 添加每个点到构建器
                                }
                                val bounds = builder.build()
                                mAMap.animateCamera(
                                    CameraUpdateFactory.newLatLngBoundsRect(
                                        bounds,
                                        100,
                                        100,
                                        100,
                                        100
                                    ),
                                );
                            }

                            // Playback counts as finished at the second-to-last point; with 50
                            // points, stop becomes true once the index reaches 48.
                            stop = smoothMarker!!.index >= mpoins.size - 2
                            upDataPlayBtn()

                            Log.d(
                                "onCameraChange",
                                "onCameraChange: ${stop} " + " ${smoothMarker!!.index}" + "  ${mpoins.size}"
                            );
                        },
                        {

                        },
                        {

                        }
                    )
            }

            // Runs after both branches: pausing sets stop to true, and starting sets it to false
            // before the first tick arrives 100 ms later.
            stop = !stop;
            upDataPlayBtn()
        }

        binding.map.map.reloadMap()

        // All three window buttons are reset to white, then the current window is highlighted.
        binding.dayAll.setTextColor(Color.WHITE)
        binding.day30.setTextColor(Color.WHITE)
        binding.day7.setTextColor(Color.WHITE)
        when (moveDurationDays) {
            7 -> binding.day7.setTextColor(BMWColors.bmwBlue)
            30 -> binding.day30.setTextColor(BMWColors.bmwBlue)
            Int.MAX_VALUE -> binding.dayAll.setTextColor(BMWColors.bmwBlue)
        }

        // These listeners are set again on every rebuild. Tapping the window already selected does
        // nothing; any other window is stored and the replay is rebuilt from the same full list.
        binding.dayAll.setOnClickListener {
            if (moveDurationDays == Int.MAX_VALUE) {
                return@setOnClickListener
            }
            moveDurationDays = Int.MAX_VALUE
            this.resetMove(mstatus)
        }
        binding.day30.setOnClickListener {
            if (moveDurationDays == 30) {
                return@setOnClickListener
            }
            moveDurationDays = 30
            this.resetMove(mstatus)
        }
        binding.day7.setOnClickListener {
            if (moveDurationDays == 7) {
                return@setOnClickListener
            }
            moveDurationDays = 7
            this.resetMove(mstatus)
        }

    }


}

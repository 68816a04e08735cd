/*
 * Drives the vehicle controller home page. On resume, and on every OperationState event from
 * EventBus, update() reads the cached VehicleManager.status and repaints the page: map camera,
 * mileage, fuel or charge, car image, status tags, monthly statistics and the spinners of pending
 * operations. The fragment forwards its own lifecycle calls to the embedded HMS MapView.
 * Pull-to-refresh asks VehicleManager for fresh data and reports the result. Shortcut buttons open
 * other pages or run remote operations through Operation, and the climate button opens a bottom
 * sheet that starts climate, stops it or sends a timer after a permission check.
 */
package com.torvatec.app.bundle.page.controller

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.base.framework.BaseFragment
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.DialogClimateMenuBinding
import com.torvatec.app.bundle.databinding.ViewControllerV2Binding
import com.torvatec.app.bundle.databinding.ViewStatusTagBinding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.helper.BMWNoticeHelper
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.helper.TripHelper
import com.torvatec.app.bundle.manager.VehicleImageManager
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.tripsync.TripSyncManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.page.dash.DashActivity
import com.torvatec.app.bundle.page.energy.EnergyWrapperActivity
import com.torvatec.app.bundle.page.map.MapLocationActivity
import com.torvatec.app.bundle.page.operation.ClimateTimerPlanSheetDialog
import com.torvatec.app.bundle.page.operation.ClimateWheelTimePickerDialog
import com.torvatec.app.bundle.page.operation.OperationV2Activity
import com.torvatec.app.bundle.page.poi.SendLocationSheetDialog
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.app.bundle.page.trip.TripWrapperActivity
import com.torvatec.app.bundle.util.MapStyleCache
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import unnamed.formatString

@UI(R.layout.view_controller_v2, immersion = true, immersionDark = true, statusBarColor = 0xffffff)
class ControllerV2Fragment : BaseFragment(), OnRefreshListener {
    /**
     * Created once in initView and reused for every custom time pick in showClimateMenu; any use
     * before initView throws because the property is lateinit.
     */
    private lateinit var climateTimePickerDialog: ClimateWheelTimePickerDialog
    /**
     * Width of refreshLayout for which the shortcut row heights were last applied. Zero means none
     * yet; applyHomeShortcutAreaSize compares against it so repeated layout passes at the same
     * width do nothing.
     */
    private var homeShortcutAreaWidth = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with unregister in onDestroyView, so op() receives events only while this view
        // exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView, while viewBinding still points at the
        // current view.
        viewBinding.map.onDestroy()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The MapView needs the host's lifecycle forwarded: onCreate in initView, then onStart,
        // onResume, onPause, onStop, onDestroy and onSaveInstanceState from the matching overrides
        // here.
        viewBinding.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.map.onStop()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses an existing nested bundle under MAPVIEW_BUNDLE_KEY or creates and stores one, so
        // the map writes its state into its own bundle inside outState.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        viewBinding.map.onSaveInstanceState(mapViewBundle)
    }

    /**
     * Stays null until the getMapAsync callback runs; update() calls it with ?. so camera moves
     * requested before the map is ready are skipped.
     */
    private var aMap: HuaweiMap? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Assigned first because every later line and every lifecycle override reads viewBinding.
        viewBinding = ViewControllerV2Binding.bind(view)
        climateTimePickerDialog = ClimateWheelTimePickerDialog(requireActivity())
        installHomeShortcutAreaLayout()
        val context = requireContext()
        // Style is loaded here and captured by the async callback below, which applies it once the
        // map exists.
        val style = MapStyleCache.load(context, R.raw.mapstyle_night_hms)
        // onCreate has to reach the MapView before getMapAsync is requested.
        viewBinding.map.onCreate(savedInstanceState)
        // Once ready, the map gets the style, loses its built-in zoom, compass, toolbar and
        // location buttons, and centers at zoom 16 on the last known vehicle position if a status
        // is cached.
        viewBinding.map.getMapAsync {
            aMap = it
            aMap?.setMapStyle(style)
            aMap!!.uiSettings.isZoomControlsEnabled = false
            aMap!!.uiSettings.isCompassEnabled = false
            aMap!!.uiSettings.isMapToolbarEnabled = false
            aMap!!.uiSettings.isMyLocationButtonEnabled = false
            val status = VehicleManager.status
            if (status != null) {
                aMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(status.position.lat, status.position.lon), 16f
                    )
                )
            }
        }
        // Only pull-to-refresh is used: load-more, pure scroll, nested scroll and overscroll
        // bounce or drag are off, and content stays usable while refreshing.
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setDisableContentWhenRefresh(false)
        viewBinding.refreshLayout.setEnablePureScrollMode(false)
        viewBinding.refreshLayout.setEnableNestedScroll(false)
        viewBinding.refreshLayout.setEnableOverScrollBounce(false)
        viewBinding.refreshLayout.setEnableOverScrollDrag(false)
        // The overlay consumes every touch by returning true, so the map under it can't be panned
        // or zoomed by the user.
        viewBinding.mapOver.setOnTouchListener { _, _ -> true }
        viewBinding.settingIcon.setOnClickListener {
            context.startActivity(Intent(context, Setting2Activity::class.java))
        }
        viewBinding.xcjl.setOnClickListener {
            context.startActivity(Intent(context, TripWrapperActivity::class.java))
        }
        viewBinding.ysjl.setOnClickListener {
            ClimateTimerPlanSheetDialog(requireActivity()).show()
        }
        viewBinding.xcbb.setOnClickListener {
            context.startActivity(Intent(context, DashActivity::class.java))
        }
        viewBinding.jyjl.setOnClickListener {
            EnergyWrapperActivity.start(context)
        }

        viewBinding.czjl.setOnClickListener {
            context.startActivity(Intent(context, OperationV2Activity::class.java))
        }

        viewBinding.fswz.setOnClickListener {
            // The click is reported with the page tag before the sheet is shown.
            ReportCenter.up("click.sendpoi", "page:controller")
            SendLocationSheetDialog.show(childFragmentManager, "page:controller")
        }

        viewBinding.qcwz.setOnClickListener {
            startActivity(Intent(context, MapLocationActivity::class.java))
        }

        viewBinding.lock.setOnClickListener {
            // These operation codes are the same strings update() looks for in
            // VehicleManager.loading to show each button's spinner.
            Operation.executeWithPermission(context, "DOOR_LOCK")
        }
        viewBinding.unlock.setOnClickListener {
            Operation.executeWithPermission(context, "DOOR_UNLOCK")
        }
        viewBinding.laba.setOnClickListener {
            Operation.executeWithPermission(context, "HORN_BLOW")
        }
        viewBinding.light.setOnClickListener {
            Operation.executeWithPermission(context, "LIGHT_FLASH")
        }
        viewBinding.tongfeng.setOnClickListener {
            showClimateMenu()
        }

        // Attaches the notice view under the key "main".
        BMWNoticeHelper.attach("main", viewBinding.notice)
    }

    /**
     * Row heights follow the page width. The width is reset to 0 so the first valid pass always
     * applies. post runs after the first layout, when width is nonzero, and the layout-change
     * listener reapplies whenever the bounds change.
     */
    private fun installHomeShortcutAreaLayout() {
        homeShortcutAreaWidth = 0
        viewBinding.refreshLayout.post {
            applyHomeShortcutAreaSize()
        }
        viewBinding.refreshLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyHomeShortcutAreaSize()
        }
    }

    private fun applyHomeShortcutAreaSize() {
        val pageWidth = viewBinding.refreshLayout.width
        if (pageWidth <= 0 || pageWidth == homeShortcutAreaWidth) return
        // Four square items share the width minus dp(20). Example: width 1080 with dp(20) equal to
        // 60 gives (1080 - 60) / 4 = 255 px per row.
        val itemSquareSize = ((pageWidth - dp(20)) / 4).coerceAtLeast(0)
        // If the page is narrower than dp(20) the size clamps to 0 and returns without recording
        // the width, so the next layout pass tries again.
        if (itemSquareSize <= 0) return
        // Recorded only after a usable size exists. Setting row heights triggers another layout,
        // whose listener call then returns early at the equality check.
        homeShortcutAreaWidth = pageWidth
        updateHomeShortcutRowHeight(viewBinding.wrapperInfo1, itemSquareSize)
        updateHomeShortcutRowHeight(viewBinding.wrapperInfo2, itemSquareSize)
    }

    private fun updateHomeShortcutRowHeight(row: View, height: Int) {
        // Rows without layout params are skipped, and an unchanged height is not reassigned, which
        // avoids needless relayouts.
        val layoutParams = row.layoutParams ?: return
        if (layoutParams.height == height) return
        layoutParams.height = height
        row.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // The page is repainted from cached status on every resume, before the map resumes.
        update()
        viewBinding.map.onResume()

        TripSyncManager.getInstance(requireContext()).checkRefresh(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(state: OperationState) {
        update()
    }

    /**
     * Rebuilds every status-driven view from VehicleManager.status. It does nothing when no status
     * is cached or the fragment is being removed. Several parts finish asynchronously: widgets,
     * car image and monthly statistics.
     */
    fun update() {
        val status = VehicleManager.status
        if (isRemoving) {
            return
        }
        if (status != null) {
            run {
                val ctx = requireContext()
                // A positive chargingLevelHv marks an electric vehicle; null or 0 counts as fuel.
                // The same test below chooses between the charge and fuel labels.
                val isElect = (status.chargingLevelHv ?: 0.0) > 0
                viewBinding.youjiaView.isGone = isElect
                // Each call takes a new version number. Example: calls get 5 and 6; if request 5
                // returns after 6 was issued, 5 != 6 and its result is dropped.
                homeWidgetRequestVersion += 1L
                val requestVersion = homeWidgetRequestVersion
                // Falls back to UserCenter.vin when the status vin is blank, and to an empty
                // string when both are missing.
                val requestVin = status.vin.ifBlank { UserCenter.vin.orEmpty() }
                val latitude = status.position.lat
                val longitude = status.position.lon
                // Launched in the view lifecycle scope, so it is cancelled when the view is
                // destroyed; isAdded is checked again before painting.
                viewLifecycleOwner.lifecycleScope.launch {
                    val result = HomeWidgetAggregateManager.load(requestVin, latitude, longitude)
                    // Drop results of outdated requests
                    if (!isAdded || requestVersion != homeWidgetRequestVersion) return@launch
                    viewBinding.weatherView.render(result?.weather)
                    if (isElect) {
                        // Electric vehicles get the youjia view cleared instead of rendered,
                        // matching its hidden state set above.
                        viewBinding.youjiaView.clear()
                    } else {
                        viewBinding.youjiaView.render(result?.youjia)
                    }
                }

                // The map is recentered on every update, but only once aMap is ready.
                aMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(status.position.lat, status.position.lon), 16f
                    )
                )
                // toInt truncates toward zero: 312.9 shows as 312.
                viewBinding.remainingMileage.text = status.remainingRangeFuel.toInt().toString()
                viewBinding.vModel.text = UserCenter.model
                // Test users see the bundled demo image. Otherwise a configured main car URL is
                // loaded with Glide; if none is set, VehicleImageManager supplies a bitmap by vin,
                // and the placeholder is used when it returns null.
                if (TestUserHelper.isTestUser) {
                    viewBinding.imgCar.setImageResource(R.drawable.demo_car)
                } else {
                    val carImage  = ConfigCenter.getMainCar()
                    if (carImage.isNullOrEmpty()){
                        lifecycleScope.launch {
                            VehicleImageManager.getInstance().getBitmap(requireContext(),
                                VehicleManager.status?.vin ?: ""
                            )?.let { bitmap ->
                                viewBinding.imgCar.setImageBitmap(bitmap)
                            } ?: viewBinding.imgCar.setImageResource(R.drawable.bmw_vehicle_placeholder)
                        }
                    }else{
                        // Glide shows the placeholder if the URL fails to load.
                        Glide.with(ctx).load(ConfigCenter.getMainCar())
                            .error(R.drawable.bmw_vehicle_placeholder)
                            .into(viewBinding.imgCar)
                    }
                }

                if ((status.chargingLevelHv ?: 0.0) > 0) {
                    viewBinding.vFulTitle.text = "剩余电量"
                    // The charge level is truncated, so 87.6 shows as "87%".
                    viewBinding.vFul.text = "${status.chargingLevelHv?.toInt().toString()}%"
                } else {
                    // status.fuel destructures into an amount and a unit string; the amount is
                    // truncated like the charge level.
                    val (fuel, unit) = status.fuel
                    viewBinding.vFulTitle.text = "剩余油量"
                    viewBinding.vFul.text = "${fuel.toInt().toString()}$unit"
                }

                // Tags are cleared first so repeated updates don't pile up. One LayoutParams with
                // a dp(10) start margin is shared by every tag added below.
                viewBinding.wrapperStatusTags.removeAllViews()
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMarginStart(dp(10))
                // Exactly one of the all-good or warning tags is added, and the host is told via
                // setStatusOk. The host must be a ControllerV2Activity, or the unchecked cast
                // throws.
                if (VehicleManager.isAllGood) {
                    (activity as ControllerV2Activity).setStatusOk(true)
                    val view = ViewStatusTagBinding.inflate(layoutInflater)
                    view.root.setBackgroundColor(0xff007840.toInt())
                    view.icon.setImageResource(R.mipmap.ok)
                    view.txt.text = "ALL GOOD"
                    viewBinding.wrapperStatusTags.addView(view.root, lp)
                } else {
                    (activity as ControllerV2Activity).setStatusOk(false)

                    val view = ViewStatusTagBinding.inflate(layoutInflater)
                    view.root.setBackgroundColor(0xffDD2C00.toInt())
                    view.icon.setImageResource(R.mipmap.high_priority)
                    view.txt.text = VehicleManager.statusTxt
                    viewBinding.wrapperStatusTags.addView(view.root, lp)
                }
                // An extra tag is added while a trip is in progress.
                if (status.onTrip) {
                    val view = ViewStatusTagBinding.inflate(layoutInflater)
                    view.root.setBackgroundColor(0xff03A9F4.toInt())
                    view.icon.setImageResource(R.mipmap.qianjing)
                    view.txt.text = "行程中"
                    viewBinding.wrapperStatusTags.addView(view.root, lp)
                }

                // A null climateControl becomes "", which matches no branch; unknown values add no
                // tag.
                when (status.climateControl ?: "") {
                    "STANDBY" -> {
                        val view = ViewStatusTagBinding.inflate(layoutInflater)
                        view.root.setBackgroundColor(0xff03A9F4.toInt())
                        view.icon.setImageResource(R.mipmap.wancheng)
                        view.txt.text = "调温已就绪"
                        viewBinding.wrapperStatusTags.addView(view.root, lp)
                    }

                    "VENTILATION" -> {
                        val view = ViewStatusTagBinding.inflate(layoutInflater)
                        view.root.setBackgroundColor(0xff03A9F4.toInt())
                        view.icon.setImageResource(R.mipmap.tongfeng_light)
                        view.txt.text = "调温中"
                        viewBinding.wrapperStatusTags.addView(view.root, lp)
                    }

                    "HEATING" -> {
                        val view = ViewStatusTagBinding.inflate(layoutInflater)
                        view.root.setBackgroundColor(0xffF29E9C.toInt())
                        view.icon.setImageResource(R.mipmap.jiare)
                        view.txt.text = "加热中"
                        viewBinding.wrapperStatusTags.addView(view.root, lp)
                    }

                    "COOLING" -> {
                        val view = ViewStatusTagBinding.inflate(layoutInflater)
                        view.root.setBackgroundColor(0xff03A9F4.toInt())
                        view.icon.setImageResource(R.mipmap.tongfeng_light)
                        view.txt.text = "降温中"
                        viewBinding.wrapperStatusTags.addView(view.root, lp)
                    }
                }
                // Only these three charging states add a tag; any other value adds none.
                when (status.chargingState) {
                    "COMPLETE" -> {
                        val view = ViewStatusTagBinding.inflate(layoutInflater)
                        view.root.setBackgroundColor(0xff03A9F4.toInt())
                        view.icon.setImageResource(R.mipmap.chongdian)
                        view.txt.text = "充电完成"
                        viewBinding.wrapperStatusTags.addView(view.root, lp)
                    }

                    "ERROR" -> {
                        val view = ViewStatusTagBinding.inflate(layoutInflater)
                        view.root.setBackgroundColor(0xffDD2C00.toInt())
                        view.icon.setImageResource(R.mipmap.chongdian)
                        view.txt.text = "充电异常"
                        viewBinding.wrapperStatusTags.addView(view.root, lp)
                    }

                    "CHARGING" -> {
                        val view = ViewStatusTagBinding.inflate(layoutInflater)
                        view.root.setBackgroundColor(0xff03A9F4.toInt())
                        view.icon.setImageResource(R.mipmap.chongdian)
                        view.txt.text = "充电中"
                        viewBinding.wrapperStatusTags.addView(view.root, lp)
                    }
                }

                // Server statistics are fetched on IO. A null result falls back to local data for
                // energy per 100 km and this month's trips and mileage; otherwise all four fields
                // come from the server result.
                lifecycleScope.launch(Dispatchers.Main) {
                    val rs = withContext(Dispatchers.IO) {
                        return@withContext EfficiencyStatisticsManager.getInfo()
                    }
                    if (rs == null) {
                        // The triple holds value, unit and type label. The block is hidden when
                        // the triple is null or its value is not positive. "%.1f" uses the default
                        // locale, so 6.26 shows as 6.3.
                        val energy = VehicleManager.status?.energyPer100KM
                        if (energy != null && energy.first > 0) {
                            viewBinding.energyWrapper.visibility = View.VISIBLE
                            viewBinding.fulper100.text = "${String.format("%.1f", energy.first)}${energy.second}"
                            viewBinding.energyType.text = energy.third
                        } else {
                            viewBinding.energyWrapper.visibility = View.GONE
                        }
                        // Count this month's trips and mileage from local data
                        Single.fromCallable(FbElse@{
                            val today = java.util.Calendar.getInstance()
                            today.add(java.util.Calendar.MONTH, 0)
                            // The calendar ends at the first day of the current month at
                            // 00:00:00.000 local time; this is the lower bound for trips and
                            // mileage records.
                            today.set(java.util.Calendar.DAY_OF_MONTH, 1)
                            today.set(java.util.Calendar.HOUR_OF_DAY, 0)
                            today.set(java.util.Calendar.MINUTE, 0)
                            today.set(java.util.Calendar.SECOND, 0)
                            today.set(java.util.Calendar.MILLISECOND, 0)
                            // The trip list is the first element of the returned pair, and its
                            // size is shown as the month's trip count.
                            val trips = TripHelper.getTripList(
                                System.currentTimeMillis(),
                                today.timeInMillis,
                                Int.MAX_VALUE
                            ).first
                            val month = trips.size
                            // Month mileage is the last record's mileage minus that of the record
                            // getFirst returns for the month start, for the same vin. Example:
                            // 12500.7 - 12034.2 = 466.5, shown as "466 km"; a negative difference
                            // clamps to 0.
                            val start =
                                vehicleStatusDao.getFirst(today.timeInMillis, VehicleManager.status?.vin ?: "")
                            val end = vehicleStatusDao.getLast(VehicleManager.status?.vin ?: "")
                            var monthKm = "0km"
                            // If either record is missing, the text stays at its default.
                            if (end != null && start != null) {
                                monthKm = "${(end.mileage - start.mileage).toInt().coerceAtLeast(0)} km"
                            }
                            return@FbElse Runnable {
                                viewBinding.monthCount.text = month.toString()
                                viewBinding.monthKm.text = monthKm
                            }
                        }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).map {
                                it.run()
                            }.subscribe()
                    } else {
                        viewBinding.energyWrapper.visibility = View.VISIBLE
                        // Average consumption is followed by its unit with "100km" stripped, e.g.
                        // "l/100km" becomes "l/". Null parts become empty text.
                        viewBinding.fulper100.text = "${rs.consumption?.averageConsumption ?: ""}${
                            rs.units?.averageConsumption?.replace(
                                "100km", ""
                            ) ?: ""
                        }"
                        viewBinding.energyType.text = "能耗"
                        viewBinding.monthCount.text = rs.tripQuantity.toString()
                        viewBinding.monthKm.text =
                            "${rs.totalDistance?.formatString("0.#")} ${rs.units?.distance}"
                    }
                }
                // Total mileage is truncated to whole kilometres.
                viewBinding.totalKm.text = "${status.mileage.toInt()}km"
                // The callback re-runs update(), so whenever VehicleManager invokes it the whole
                // page repaints with the new location text.
                viewBinding.location.text = VehicleManager.getLocationTxtNotTrip {
                    update()
                }
                viewBinding.updateTimeV.text = "车辆更新: ${status.updateTimeTxt}"
                viewBinding.updateTime.text = status.getLocalTimeTxt("HH:mm 更新")
                // Each spinner shows while VehicleManager.loading holds its operation code.
                // INVISIBLE keeps the space so the buttons don't shift.
                viewBinding.lockRefresh.visibility =
                    if (VehicleManager.loading.contains("DOOR_LOCK")) View.VISIBLE else View.INVISIBLE
                viewBinding.unlockRefresh.visibility =
                    if (VehicleManager.loading.contains("DOOR_UNLOCK")) View.VISIBLE else View.INVISIBLE
                viewBinding.labaRefresh.visibility =
                    if (VehicleManager.loading.contains("HORN_BLOW")) View.VISIBLE else View.INVISIBLE
                viewBinding.lightRefresh.visibility =
                    if (VehicleManager.loading.contains("LIGHT_FLASH")) View.VISIBLE else View.INVISIBLE
                viewBinding.tongfengRefresh.visibility =
                    if (VehicleManager.loading.contains("CLIMATE_NOW")) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Set in initView; the lifecycle overrides and update() all read it, so none of them may run
     * before initView.
     */
    lateinit var viewBinding: ViewControllerV2Binding

    /**
     * Shows the climate bottom sheet. selectedCalendar starts 15 minutes from now and is shared by
     * the local functions below, which close over it and dialogBinding. Immediate and stop actions
     * dismiss at once, while the timer actions dismiss only through onAccepted.
     */
    private fun showClimateMenu() {
        ReportCenter.up("showClimateMenu", "page:controller")
        val activity = requireActivity()
        val dialog = BottomSheetDialog(activity, R.style.dialog_bottom_sheet_common)
        val dialogBinding = DialogClimateMenuBinding.inflate(LayoutInflater.from(activity))
        // Example: opened at 14:50, the default custom time is 15:05.
        val defaultTime = Calendar.getInstance().apply { add(Calendar.MINUTE, 15) }
        var selectedCalendar = defaultTime
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Refreshes the day label, time chip and confirm button from selectedCalendar; it must be
        // called after every change to selectedCalendar.
        fun updateCustomTimeViews() {
            val timeText = formatTime(
                selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE)
            )
            dialogBinding.customDayLabel.text = resolveCustomDayLabel(selectedCalendar)
            dialogBinding.customTimeChip.text = timeText
            dialogBinding.customConfirmButton.text = "$timeText 调温"
        }

        // The picked time is normalized before it replaces selectedCalendar, then the labels are
        // refreshed.
        fun openCustomPicker() {
            climateTimePickerDialog.show(
                initialHour = selectedCalendar.get(Calendar.HOUR_OF_DAY),
                initialMinute = selectedCalendar.get(Calendar.MINUTE),
                title = "选择调温时间"
            ) { hour, minute ->
                selectedCalendar = normalizeCustomClimateTime(hour, minute)
                updateCustomTimeViews()
            }
        }

        // Labels are filled before showing, so the sheet opens with the default time.
        updateCustomTimeViews()
        dialog.show()
        // The sheet opens fully expanded and sizes itself to its content.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = false
        dialog.behavior.isFitToContents = true

        dialogBinding.immediateButton.setOnClickListener {
            dialog.dismiss()
            executeClimateNow("START")
        }
        dialogBinding.quick30Button.setOnClickListener {
            // The dismiss callback goes to VehicleManager.climateTimer as onAccepted, so the sheet
            // stays open until that code invokes it.
            scheduleClimateAfter(30) { dialog.dismiss() }
        }
        dialogBinding.quick60Button.setOnClickListener {
            scheduleClimateAfter(60) { dialog.dismiss() }
        }
        dialogBinding.customTimeRow.setOnClickListener {
            openCustomPicker()
        }
        dialogBinding.customTimeChip.setOnClickListener {
            openCustomPicker()
        }
        dialogBinding.customConfirmButton.setOnClickListener {
            // Only hour and minute are sent; the today or tomorrow label is display only.
            val timeText = formatTime(
                selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE)
            )
            sendClimateTimer(
                hour = selectedCalendar.get(Calendar.HOUR_OF_DAY),
                minute = selectedCalendar.get(Calendar.MINUTE),
                successMessage = "$timeText 调温"
            ) { dialog.dismiss() }
        }
        dialogBinding.stopButton.setOnClickListener {
            dialog.dismiss()
            executeClimateNow("STOP")
        }
    }

    /**
     * Checks CLIMATE_NOW permission off the main thread and handles the result on it. The pair
     * holds an allowed flag and a message. When denied, the message is shown as an error;
     * otherwise the immediate operation runs with START or STOP.
     */
    private fun executeClimateNow(action: String) {
        val activity = requireActivity()
        OperationPermissionHelper.checkPermission(
            activity, "CLIMATE_NOW"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!it.first) {
                showError(activity, it.second)
                return@subscribe
            }
            Operation.execute(activity, "CLIMATE_NOW", action)
        }
    }

    /**
     * Adds the offset to the current time and sends only hour and minute. Example: at 23:45, a 30
     * minute offset sends 00:15.
     */
    private fun scheduleClimateAfter(minutes: Int, onAccepted: (() -> Unit)? = null) {
        val targetTime = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis() + minutes * 60_000L
        }
        sendClimateTimer(
            hour = targetTime.get(Calendar.HOUR_OF_DAY),
            minute = targetTime.get(Calendar.MINUTE),
            successMessage = "${minutes} 分钟后调温",
            onAccepted = onAccepted
        )
    }

    /**
     * Uses the same permission gate as executeClimateNow, then sends an ACTIVATE climate timer.
     * Success shows and broadcasts successMessage. A failed result shows its message, or a default
     * text if that is empty. An error shows the throwable's message, and both failure paths
     * broadcast the default failure text.
     */
    private fun sendClimateTimer(
        hour: Int,
        minute: Int,
        successMessage: String,
        onAccepted: (() -> Unit)? = null
    ) {
        val activity = requireActivity()
        OperationPermissionHelper.checkPermission(
            activity, "CLIMATE_NOW"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!it.first) {
                showError(activity, it.second)
                return@subscribe
            }
            VehicleManager.climateTimer(hour, minute, "ACTIVATE", onAccepted).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                    if (result.first) {
                        showSuccess(activity, successMessage)
                        MsgCenter.sendSuccess(successMessage)
                    } else {
                        val message = result.second.toString().ifEmpty { "计划调温发送失败" }
                        showError(activity, message)
                        MsgCenter.sendError("计划调温发送失败")
                    }
                }, { throwable ->
                    val message = throwable.message ?: "计划调温发送失败"
                    showError(activity, message)
                    MsgCenter.sendError("计划调温发送失败")
                })
        }
    }

    /**
     * Builds today's calendar at the chosen hour and minute. A time later today but less than 10
     * minutes away is moved to now plus 10 minutes, with a warning. Example: at 14:03, picking
     * 14:08 (5 minutes away) becomes 14:13 with now's seconds kept; 14:20, or any time not later
     * than now, is kept as picked.
     */
    private fun normalizeCustomClimateTime(hour: Int, minute: Int): Calendar {
        val currentTime = Calendar.getInstance()
        val target = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val currentMinutes =
            currentTime.get(Calendar.HOUR_OF_DAY) * 60 + currentTime.get(Calendar.MINUTE)
        val selectedMinutes = hour * 60 + minute
        return if (selectedMinutes > currentMinutes && selectedMinutes - currentMinutes < 10) {
            target.timeInMillis = currentTime.timeInMillis
            target.add(Calendar.MINUTE, 10)
            val activity = requireActivity()
            showWarning(activity, "时间过近，已自动调整到 10 分钟后")
            target
        } else {
            target
        }
    }

    /**
     * Compares only minute of day, ignoring the calendar's date. A later time gets the today
     * label; an equal or earlier one gets the tomorrow label.
     */
    private fun resolveCustomDayLabel(calendar: Calendar): String {
        val currentTime = Calendar.getInstance()
        val currentMinutes =
            currentTime.get(Calendar.HOUR_OF_DAY) * 60 + currentTime.get(Calendar.MINUTE)
        val selectedMinutes =
            calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return if (selectedMinutes > currentMinutes) "今天" else "明天"
    }

    /**
     * Zero-pads both fields: 9 and 5 give "09:05".
     */
    private fun formatTime(hour: Int, minute: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d", hour, minute)

    /**
     * Asks VehicleManager for fresh data off the main thread. A false result warns, and if the
     * local data is over 30 minutes old (1800000 ms) it advises logging in again. Errors warn as
     * well: HTTP 4xx always gets the re-login advice, and other errors follow the same age rule.
     * finishRefresh runs in the error path and in the third callback, which fires on completion.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        VehicleManager.status?.updateTimeMil
        val activity = requireActivity()
        VehicleManager.doRefresh(true).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (!it.first) {
                    MsgCenter.sendWarn("车辆数据更新失败" + it.second)
                    // data older than 30 minutes
                    if (System.currentTimeMillis() - (VehicleManager.status?.localUpdateTimeMil
                            ?: 0L) > 1800000L
                    ) {
                        showWarning(
                            activity, "车辆数据更新失败,如果多次失败请退出重新登录"
                        )
                    } else {
                        showWarning(activity, "车辆数据更新失败" + it.second)
                    }
                } else {
                    MsgCenter.sendSuccess("车辆数据更新成功")
                }
            }, {
                if (it is HttpException) {
                    // Any 400 to 499 response gets the re-login advice and ends the refresh at
                    // once.
                    if (it.code() in 400..499) {
                        showWarning(
                            activity, "车辆数据更新失败,如果多次失败请退出重新登录"
                        )
                        MsgCenter.sendWarn("车辆数据更新失败")
                        refreshLayout.finishRefresh()
                        return@subscribe
                    }
                }
                // The same 30 minute rule as above, written with the branches swapped: data at
                // most 1800000 ms old gets the plain warning.
                if (System.currentTimeMillis() - (VehicleManager.status?.localUpdateTimeMil
                        ?: 0L) <= 1800000L
                ) {
                    showWarning(activity, "车辆数据更新失败")
                } else {
                    showWarning(
                        activity, "车辆数据更新失败,如果多次失败请退出重新登录"
                    )
                }
                MsgCenter.sendWarn("车辆数据更新失败")
                refreshLayout.finishRefresh()
            }, {
                refreshLayout.finishRefresh()
            })
    }

    companion object {
        /**
         * Key of the nested bundle holding the MapView state inside the fragment's saved state.
         */
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    }

    /**
     * Incremented by every update() call; only the widget coroutine holding the latest value may
     * paint.
     */
    private var homeWidgetRequestVersion = 0L
}

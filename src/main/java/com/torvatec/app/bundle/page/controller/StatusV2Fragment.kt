/*
 * Renders the vehicle status screen from VehicleManager: the lock state, the issue text, the
 * trunk, sunroof and hood, four door-and-window rows, required services, tire values, a short
 * history list and a seven-day energy chart. Every refresh goes through update(), which is called
 * from initView, from onVisible and for each OperationState posted on EventBus. The history rows
 * and the chart load on lifecycleScope coroutines: they query vehicleStatusDao on the IO
 * dispatcher and then touch views on Main. lastStatus is shared between update and the history
 * coroutine so the database work can be skipped when the status timestamp has not changed.
 */
package com.torvatec.app.bundle.page.controller

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.cyvonor.chart.AAChartCoreLib.AAOptionsModel.AATooltip
import com.cyvonor.chart.AAChartCoreLib.AATools.AAColor
import com.base.framework.BaseFragment
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ItemStatusHistoryBinding
import com.torvatec.app.bundle.databinding.ViewItemCbsInfoV3Binding
import com.torvatec.app.bundle.databinding.ViewVStatusWrapperBinding
import com.torvatec.app.bundle.helper.BMWIconHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.bean.RequiredService
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.status.StatusHistoryItemBinder
import com.torvatec.app.bundle.page.status.StatusListActivity
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.report.ReportCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

@SuppressLint("SetTextI18n")
@UI(value = R.layout.view_v_status_wrapper, immersion = true, statusBarColor = 0xffffff)
class StatusV2Fragment : BaseFragment() {


    /**
     * Set from the newest history row after a load, not from VehicleManager.status. The reload
     * check compares its updateTimeMil with the current status, so a reload is skipped only when
     * that row carries the same timestamp.
     */
    var lastStatus: VehicleStatus? = null
    /**
     * Assigned in initView before its own update() call. update reads it unconditionally, so it
     * must be bound before any onVisible or event-driven refresh.
     */
    lateinit var binding: ViewVStatusWrapperBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration here is paired with the unregister in onDestroyView. EventBus rejects a
        // second registration of the same subscriber, so a view recreated without that teardown
        // would fail here.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because update writes to views. The event's contents are
     * ignored, so any OperationState triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun op(state: OperationState) {
        update()
    }

    override fun onVisible() {
        super.onVisible()
        update()
    }

    @SuppressLint("SetTextI18n")
    private fun update() {
        // Stops a refresh that arrives while the fragment is detached, for example an EventBus
        // post after removal, since views and lifecycleScope would not be usable.
        if (binding == null || !isAdded) {
            return
        }
        // The tag is written before the null check on status, so a missing status clears the tag
        // and leaves every other view as it was.
        binding.root.tag = VehicleManager.status?.updateTimeMil

        val status = VehicleManager.status ?: return
        if (status.isLocked) {
            binding.lockStatus.setBackgroundResource(R.drawable.bg_status_ok)
            binding.lockStatus.text = "已锁定"
        } else {
            binding.lockStatus.setBackgroundResource(R.drawable.bg_status_error)
            binding.lockStatus.text = "未锁定"
        }

        // Each issue is followed by a space, so ["A", "B"] becomes "A B " with a trailing space.
        if (status.issueData.isNullOrEmpty()) {
            binding.issues.visibility = View.GONE
        } else {
            binding.issues.visibility = View.VISIBLE
            var issue = ""
            for (i in status.issueData!!) {
                issue += "${i} "
            }
            binding.issues.text = issue
        }
        val include = binding.mInclude

        // The empty string counts as closed. In the door/window pairs, a side that is "" therefore
        // passes, as does a null or "INVALID" window, while such a door fails whenever the window is valid.
        val statusOk = listOf("LOCKED", "SECURED", "CLOSED", "OFF", "")
        // Because null, "" and "INVALID" hide the trunk row, the "" entry in statusOk never makes
        // a single part count as closed. The same holds for the sunroof and the hood.
        if (status.trunk.isNullOrEmpty() || status.trunk == "INVALID") {
            include.trunkImg.visibility = View.GONE
            include.trunkTxt.visibility = View.GONE
        } else {
            include.trunkImg.visibility = View.VISIBLE
            include.trunkTxt.visibility = View.VISIBLE
            if (statusOk.contains(status.trunk)) {
                // The trunk uses the status_r_* icons, while the sunroof and hood use the
                // status_l_* ones. The _s variant marks closed and the _w variant marks open.
                include.trunkImg.setImageResource(R.mipmap.status_r_s)
                include.trunkTxt.text = "后备箱关闭"
            } else {
                include.trunkImg.setImageResource(R.mipmap.status_r_w)
                include.trunkTxt.text = "后备箱未关"
            }
        }

        if (status.sunroof.isNullOrEmpty() || status.sunroof == "INVALID") {
            include.sunroofImg.visibility = View.GONE
            include.sunroofTxt.visibility = View.GONE
        } else {
            include.sunroofImg.visibility = View.VISIBLE
            include.sunroofTxt.visibility = View.VISIBLE
            if (statusOk.contains(status.sunroof)) {
                include.sunroofImg.setImageResource(R.mipmap.status_l_s)
                include.sunroofTxt.text = "天窗已关闭"
            } else {
                include.sunroofImg.setImageResource(R.mipmap.status_l_w)
                include.sunroofTxt.text = "天窗未关闭"
            }
        }

        if (status.hood.isNullOrEmpty() || status.hood == "INVALID") {
            include.hoodImg.visibility = View.GONE
            include.hoodTxt.visibility = View.GONE
        } else {
            include.hoodImg.visibility = View.VISIBLE
            include.hoodTxt.visibility = View.VISIBLE
            if (statusOk.contains(status.hood)) {
                include.hoodImg.setImageResource(R.mipmap.status_l_s)
                include.hoodTxt.text = "引擎盖关闭"
            } else {
                include.hoodImg.setImageResource(R.mipmap.status_l_w)
                include.hoodTxt.text = "引擎盖未关"
            }
        }

        // The row is hidden only when both the window and the door are null, empty or "INVALID".
        // If either one has a usable value, the row shows.
        if ((status.windowDriverFront.isNullOrEmpty() || status.windowDriverFront == "INVALID") && (status.doorDriverFront.isNullOrEmpty() || status.doorDriverFront == "INVALID")) {
            include.dfImg.visibility = View.GONE
            include.dfTxt.visibility = View.GONE
        } else {
            include.dfImg.visibility = View.VISIBLE
            include.dfTxt.visibility = View.VISIBLE

            // first is the window check and second the door check. A null or "INVALID" door is not
            // in statusOk, so with window "CLOSED" and door null the pair is (true, false) and the
            // row reports the door open.
            val statusResult = (status.windowDriverFront == null || status.windowDriverFront == "INVALID" || statusOk.contains(status.windowDriverFront)) to statusOk.contains(status.doorDriverFront)
            if (statusResult.first && statusResult.second) {
                include.dfImg.setImageResource(R.mipmap.status_l_s)
                include.dfTxt.text = "门窗已关闭"
            } else if (!statusResult.first && !statusResult.second) {
                include.dfImg.setImageResource(R.mipmap.status_l_w)
                include.dfTxt.text = "门&窗未关"
            } else if (!statusResult.first) {
                include.dfImg.setImageResource(R.mipmap.status_l_w)
                include.dfTxt.text = "窗户未关闭"
            } else if (!statusResult.second) {
                include.dfImg.setImageResource(R.mipmap.status_l_w)
                include.dfTxt.text = "前门未关闭"
            }
        }

        if ((status.windowPassengerFront.isNullOrEmpty() || status.windowPassengerFront == "INVALID") && (status.doorPassengerFront.isNullOrEmpty() || status.doorPassengerFront == "INVALID")) {
            include.pfImg.visibility = View.GONE
            include.pfTxt.visibility = View.GONE
        } else {
            include.pfImg.visibility = View.VISIBLE
            include.pfTxt.visibility = View.VISIBLE
            val statusResult = (status.windowPassengerFront == null || status.windowPassengerFront == "INVALID" || statusOk.contains(status.windowPassengerFront)) to statusOk.contains(status.doorPassengerFront)
            if (statusResult.first && statusResult.second) {
                include.pfImg.setImageResource(R.mipmap.status_r_s)
                include.pfTxt.text = "门窗已关闭"
            } else if (!statusResult.first && !statusResult.second) {
                include.pfImg.setImageResource(R.mipmap.status_r_w)
                include.pfTxt.text = "门&窗未关"
            } else if (!statusResult.first) {
                include.pfImg.setImageResource(R.mipmap.status_r_w)
                include.pfTxt.text = "窗户未关闭"
            } else if (!statusResult.second) {
                include.pfImg.setImageResource(R.mipmap.status_r_w)
                include.pfTxt.text = "前门未关闭"
            }
        }


        // The rear rows use the same rules as the front ones and differ only in the door label
        // text and the view ids.
        if ((status.windowDriverRear.isNullOrEmpty() || status.windowDriverRear == "INVALID") && (status.doorDriverRear.isNullOrEmpty() || status.doorDriverRear == "INVALID")) {
            include.drImg.visibility = View.GONE
            include.drTxt.visibility = View.GONE
        } else {
            include.drImg.visibility = View.VISIBLE
            include.drTxt.visibility = View.VISIBLE
            val statusResult = (status.windowDriverRear == null || status.windowDriverRear == "INVALID" || statusOk.contains(status.windowDriverRear)) to statusOk.contains(status.doorDriverRear)
            if (statusResult.first && statusResult.second) {
                include.drImg.setImageResource(R.mipmap.status_l_s)
                include.drTxt.text = "门窗已关闭"
            } else if (!statusResult.first && !statusResult.second) {
                include.drImg.setImageResource(R.mipmap.status_l_w)
                include.drTxt.text = "门&窗未关"
            } else if (!statusResult.first) {
                include.drImg.setImageResource(R.mipmap.status_l_w)
                include.drTxt.text = "窗户未关闭"
            } else if (!statusResult.second) {
                include.drImg.setImageResource(R.mipmap.status_l_w)
                include.drTxt.text = "后门未关闭"
            }
        }


        if ((status.windowPassengerRear.isNullOrEmpty() || status.windowPassengerRear == "INVALID") && (status.doorPassengerRear.isNullOrEmpty() || status.doorPassengerRear == "INVALID")) {
            include.prImg.visibility = View.GONE
            include.prTxt.visibility = View.GONE
        } else {
            include.prImg.visibility = View.VISIBLE
            include.prTxt.visibility = View.VISIBLE
            val statusResult = (status.windowPassengerRear == null || status.windowPassengerRear == "INVALID" || statusOk.contains(status.windowPassengerRear)) to statusOk.contains(status.doorPassengerRear)
            if (statusResult.first && statusResult.second) {
                include.prImg.setImageResource(R.mipmap.status_r_s)
                include.prTxt.text = "门窗已关闭"
            } else if (!statusResult.first && !statusResult.second) {
                include.prImg.setImageResource(R.mipmap.status_r_w)
                include.prTxt.text = "门&窗未关"
            } else if (!statusResult.first) {
                include.prImg.setImageResource(R.mipmap.status_r_w)
                include.prTxt.text = "窗户未关闭"
            } else if (!statusResult.second) {
                include.prImg.setImageResource(R.mipmap.status_r_w)
                include.prTxt.text = "后门未关闭"
            }
        }

        // History and energy chart are only reloaded when the status has changed since the last load
        if (lastStatus == null || lastStatus?.updateTimeMil != VehicleManager.status?.updateTimeMil) {
            // Runs on Main so the view changes after withContext happen on the UI thread. The
            // database query is moved to IO inside the coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                val items = withContext(Dispatchers.IO) {
                    // A missing VIN becomes "", which loadHomeHistoryItems treats as blank and
                    // answers with an empty list without touching the database.
                    loadHomeHistoryItems(VehicleManager.status?.vin ?: "")
                }
                // The old rows are cleared only after the new data is ready, so the previous list
                // stays visible while loading.
                binding.wrapperHistory.removeAllViews()

                // An empty result leaves lastStatus null, which makes the next update reload
                // again.
                lastStatus = items.firstOrNull()?.first

                items.forEachIndexed { index, item ->
                    val itemBinding = ItemStatusHistoryBinding.bind(layoutInflater.inflate(R.layout.item_status_history, binding.wrapperHistory, false))
                    // If the fragment has lost its context, this ends the whole coroutine. Rows
                    // already added remain, and historyParent visibility and the "more" click
                    // listener are not updated on that pass.
                    val context = context ?: return@launch
                    // Each row also receives the row before it, null for the first, and its month
                    // count from loadHomeHistoryItems. Tapping a row's location goes to
                    // openHistoryLocation.
                    StatusHistoryItemBinder.bind(
                            context,
                            itemBinding,
                            item.first,
                            items.getOrNull(index - 1)?.first,
                            item.second,
                            { openHistoryLocation(it) }
                    )
                    binding.wrapperHistory.addView(itemBinding.root)
                }
                binding.historyParent.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                binding.historyMore.setOnClickListener {
                    context?.startActivity(Intent(context, StatusListActivity::class.java))
                }
            }
            // From energyPer100KM this code uses first as the gate and chart value, second as the
            // unit in the hint and third as the label in the hint. A first of 0 or below hides the
            // chart area.
            val energyPer = status.energyPer100KM
            if (energyPer.first > 0) {
                binding.energyHint.text = "近7天100KM${energyPer.third}数据,单位:${energyPer.second}"
                binding.AAChartView.setIsClearBackgroundColor(true)
                binding.AAChartView.toucheEnable = false
                lifecycleScope.launch(Dispatchers.Main) {
                    val list = try {
                        withContext(Dispatchers.IO) {
                            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in Int.
                            // The window ends at a second currentTimeMillis read taken just after.
                            val now = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000
                            vehicleStatusDao.getIntervalList(
                                    now,
                                    System.currentTimeMillis(),
                                    VehicleManager.status?.vin ?: ""
                            ) ?: listOf()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList()
                    }
                    // The chart area is shown only with three or more points. With 0 to 2 rows it
                    // stays hidden, but the chart below is still drawn.
                    binding.energyWrapper.visibility = if (list.size > 2) View.VISIBLE else View.GONE
                    // The DAO order is reversed before plotting, and each point is a one-element
                    // array holding that row's energyPer100KM.first.
                    val data = list.reversed().map { arrayOf(it.energyPer100KM.first) }.toTypedArray()
                    val aaSeriesElement = AASeriesElement().type("spline").color("#ffffff").borderWidth(0f)
                        .allowPointSelect(false)
                        .tooltip(AATooltip().backgroundColor(AAColor.Black)).data(data as Array<Any>)

                    val aaChartModel = AAChartModel().chartType("spline").axesTextColor("#cccccc").yAxisLineWidth(0f).backgroundColor(AAColor.White)
                        .series(arrayOf(aaSeriesElement)).xAxisVisible(false).markerRadius(0f).xAxisGridLineWidth(0f).yAxisGridLineWidth(0f).legendEnabled(false)
                    binding.AAChartView.aa_drawChartWithChartModel(aaChartModel)
                }
            } else {
                binding.energyWrapper.visibility = View.GONE
            }
        }

        // Unlike the history list, services are rebuilt on every update, so an empty
        // requiredServices hides both the title and the list.
        binding.wrapperService.removeAllViews()
        val data = status.requiredServices
        binding.titleService.visibility = if (data.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.wrapperService.visibility = if (data.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        data.forEach {
            val cbsItemView = requiredServicesItemView(it)
            binding.wrapperService.addView(cbsItemView)
        }
        val tires = VehicleManager.tires
        // The tire block shows only with exactly four readings, all above zero. This also
        // guarantees the four view pairs below are enough for the loop.
        val inShow = tires.size == 4 && tires[0] > 0 && tires[1] > 0 && tires[2] > 0 && tires[3] > 0
        binding.tireWrapper.visibility = if (inShow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (inShow) {

            val views = arrayListOf(
                    binding.frontLeftTxt to binding.frontLeftView, binding.frontRightTxt to binding.frontRightView, binding.rearLeftTxt to binding.rearLeftView,
                    binding.rearRightTxt to binding.rearRightView
            )
            // views is consumed from the front, so readings 0 to 3 map to front-left, front-right,
            // rear-left and rear-right in that order.
            tires.forEachIndexed { i, it ->
                val itemData = views[0]
                views.removeAt(0)
                var color = Color.parseColor("#aaffffff")
                // Readings from 200 to 350 inclusive keep the translucent white text and white
                // background. Anything outside that range switches both to red, and the value is
                // shown divided by 100, so 250 displays as "2.5".
                val bg = if (it in 200..350) {
                    R.drawable.bg_tire_white
                } else {
                    color = Color.RED
                    R.drawable.bg_tire_red
                }
                (itemData.first as TextView).text = "${it / 100.0}"
                (itemData.first as TextView).setTextColor(color)
                itemData.second.setBackgroundResource(bg)
            }
        }
    }

    /**
     * Pairs each history status with the number of stored statuses in the same calendar month as
     * that row. The caller runs this on the IO dispatcher.
     */
    fun loadHomeHistoryItems(vin: String): List<Pair<VehicleStatus, Int>> {
        if (vin.isBlank()) {
            return emptyList()
        }
        // Passes 0 and 5 with the VIN. The result is walked in the order the DAO returns it.
        val historyList = vehicleStatusDao.getHistoryStatusByLocalTime(0, 5, vin)
        val monthIndexMap = linkedMapOf<String, Int>()
        val result = arrayListOf<Pair<VehicleStatus, Int>>()
        historyList.forEach { status ->
            val monthKey = StatusHistoryItemBinder.historyMonthKey(status)
            // The month count is queried only the first time a month key appears. For example,
            // rows from two distinct months cost two count queries, and later rows reuse the
            // cached value.
            val monthIndex = monthIndexMap.getOrPut(monthKey) {
                val time = StatusHistoryItemBinder.historyTimelineTime(status)
                vehicleStatusDao.countHistoryStatusByLocalTime(monthStart(time), monthEnd(time), vin)
            }
            result.add(status to monthIndex)
        }
        return result
    }

    /**
     * Without a hosting activity, nothing happens and no report is sent. A missing shortTxt
     * becomes "" for the marker title.
     */
    private fun openHistoryLocation(data: VehicleStatus) {
        val activity = activity ?: return
        ReportCenter.up("click.addressBegin")
        MapUtil.showLocationActivity(
                activity,
                Marker(
                        data.position.shortTxt ?: "",
                        data.position.lat,
                        data.position.lon,
                        R.mipmap.location_send_marker_ios
                )
        )
    }


    /**
     * Moves the time to the first day of its month at 00:00:00.000 in the default time zone of
     * Calendar.getInstance.
     */
    private fun monthStart(time: Long): Long {
        return calendarOf(time).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * getActualMaximum is read after the calendar is set to the given time, so the end lands on
     * that month's real last day at 23:59:59.999, for example day 30 in a 30-day month.
     */
    private fun monthEnd(time: Long): Long {
        return calendarOf(time).apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    /**
     * Each call returns a new Calendar, so monthStart and monthEnd can modify their copies without
     * affecting each other.
     */
    private fun calendarOf(time: Long): Calendar {
        return Calendar.getInstance().apply { timeInMillis = time }
    }


    /**
     * Inflates with no parent view. The view is added to wrapperService by update.
     */
    private fun requiredServicesItemView(data: RequiredService): View {
        val binding = ViewItemCbsInfoV3Binding.inflate(LayoutInflater.from(context))
        binding.title.text = data.title
        binding.cbs.text = data.subtitle
        BMWIconHelper.setIcon(binding.icon, data.iconId)
        binding.icon.setTextColor(
                if (data.criticalness == "nonCritical") {
                    Color.parseColor("#979797")
                } else {
                    Color.RED
                }
        )
        return binding.root
    }

    /**
     * The binding is assigned before the first update so the views exist when it runs. Later
     * refreshes come from onVisible and EventBus events.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = ViewVStatusWrapperBinding.bind(view)
        update()
    }
}

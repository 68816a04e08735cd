/*
 * Shows a bottom sheet for editing two weekly climate timers and one optional one-time timer, then
 * sends them to the vehicle. The fields climateTimer1, climateTimer2 and onceTimer are shared
 * state: show copies them from VehicleManager.status, the listeners change them, renderPlans draws
 * them, and sendClimatePlan reads them to build the request. Sending first asks
 * OperationPermissionHelper for permission and only then calls VehicleManager.climateTimer. The
 * result is reported through toasts and MsgCenter.
 */
package com.torvatec.app.bundle.page.operation

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityClimateTimerPlanBinding
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.ClimateTimer
import com.torvatec.app.bundle.model.bean.DepartureTime
import com.torvatec.app.bundle.model.bean.buildClimateTimerRequest
import com.torvatec.app.bundle.model.bean.getClimateTimers
import com.torvatec.app.bundle.util.SystemNavigationBarUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showSuccess
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Each call to show reloads the timers from the vehicle status, so one instance can show the sheet
 * again with fresh values.
 */
class ClimateTimerPlanSheetDialog(private val activity: FragmentActivity) {

    /**
     * Replaced on each show. The send callback reads it to close the sheet once the request
     * finishes.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Built on the first time tap and reused for later taps and later shows.
     */
    private val timePickerDialog by lazy {
        ClimateWheelTimePickerDialog(activity)
    }
    /**
     * These defaults (08:00 and 18:00, deactivated, no days) are kept only when the status has too
     * few weekly timers.
     */
    private var climateTimer1 = defaultWeeklyTimer(8, 0)
    private var climateTimer2 = defaultWeeklyTimer(18, 0)
    /**
     * Stays null when the status has no non-weekly timer. In that case the once-timer switch has
     * no effect.
     */
    private var onceTimer: ClimateTimer? = null
    /**
     * Index order must match the day view lists in renderPlans: index 0 is Sunday and index 6 is
     * Saturday.
     */
    private val weekDays = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")

    fun show(onDismiss: (() -> Unit)? = null) {
        SystemNavigationBarUtil.applyDark(activity)
        // Each call creates a new dialog. Any earlier reference is dropped.
        dialog = BottomSheetDialog(activity, R.style.dialog_bottom_sheet_common)
        val local = dialog ?: return
        val binding = ActivityClimateTimerPlanBinding.inflate(LayoutInflater.from(activity))
        local.setContentView(binding.root)
        // Dismissing restores the dark navigation bar first and then runs the caller's callback.
        local.setOnDismissListener {
            SystemNavigationBarUtil.applyDark(activity)
            onDismiss?.invoke()
        }
        // A transparent window background lets the layout's own rounded background show.
        local.window?.setBackgroundDrawable(ColorDrawable(0))
        local.setCancelable(true)
        local.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        local.behavior.skipCollapsed = false
        local.behavior.isFitToContents = true
        // The dark bar style is applied again when the sheet is shown, and once more after the
        // next layout pass through post.
        local.setOnShowListener {
            SystemNavigationBarUtil.applyDark(activity)
            SystemNavigationBarUtil.applyDark(local.window)
            binding.root.post {
                SystemNavigationBarUtil.applyDark(activity)
                SystemNavigationBarUtil.applyDark(local.window)
            }
        }

        // Listeners are attached before loading and rendering, so the render step sees the loaded
        // timers.
        bindActions(binding)
        loadClimateTimers()
        renderPlans(binding)
        local.show()
        SystemNavigationBarUtil.applyDark(activity)
        SystemNavigationBarUtil.applyDark(local.window)
    }

    private fun bindActions(binding: ActivityClimateTimerPlanBinding) {
        // The switches write timerAction straight into the mutable timer objects that the request
        // is later built from.
        binding.plan1Switch.setOnCheckedChangeListener { _, checked ->
            climateTimer1.timerAction = if (checked) "ACTIVATE" else "DEACTIVATE"
        }
        binding.plan2Switch.setOnCheckedChangeListener { _, checked ->
            climateTimer2.timerAction = if (checked) "ACTIVATE" else "DEACTIVATE"
        }
        // The once timer is replaced with a copy rather than changed in place. While it is null,
        // the switch changes nothing.
        binding.onceTimerSwitch.setOnCheckedChangeListener { _, checked ->
            onceTimer = onceTimer?.copy(timerAction = if (checked) "ACTIVATE" else "DEACTIVATE")
        }

        binding.plan1Time.setOnClickListener {
            // Picking a time changes the timer's departureTime, then all cards are redrawn.
            pickTime(climateTimer1, "计划 1 时间") { renderPlans(binding) }
        }
        binding.plan2Time.setOnClickListener {
            pickTime(climateTimer2, "计划 2 时间") { renderPlans(binding) }
        }
        binding.sendPlanButton.setOnClickListener {
            sendClimatePlan(binding)
        }

        // By the time this lambda runs, bindDayToggle has already toggled the day. The also call
        // here only triggers renderPlans.
        bindDayToggle(binding.plan1DaySun, "SUNDAY") { climateTimer1.also { renderPlans(binding) } }
        bindDayToggle(binding.plan1DayMon, "MONDAY") { climateTimer1.also { renderPlans(binding) } }
        bindDayToggle(binding.plan1DayTue, "TUESDAY") { climateTimer1.also { renderPlans(binding) } }
        bindDayToggle(binding.plan1DayWed, "WEDNESDAY") { climateTimer1.also { renderPlans(binding) } }
        bindDayToggle(binding.plan1DayThu, "THURSDAY") { climateTimer1.also { renderPlans(binding) } }
        bindDayToggle(binding.plan1DayFri, "FRIDAY") { climateTimer1.also { renderPlans(binding) } }
        bindDayToggle(binding.plan1DaySat, "SATURDAY") { climateTimer1.also { renderPlans(binding) } }

        bindDayToggle(binding.plan2DaySun, "SUNDAY") { climateTimer2.also { renderPlans(binding) } }
        bindDayToggle(binding.plan2DayMon, "MONDAY") { climateTimer2.also { renderPlans(binding) } }
        bindDayToggle(binding.plan2DayTue, "TUESDAY") { climateTimer2.also { renderPlans(binding) } }
        bindDayToggle(binding.plan2DayWed, "WEDNESDAY") { climateTimer2.also { renderPlans(binding) } }
        bindDayToggle(binding.plan2DayThu, "THURSDAY") { climateTimer2.also { renderPlans(binding) } }
        bindDayToggle(binding.plan2DayFri, "FRIDAY") { climateTimer2.also { renderPlans(binding) } }
        bindDayToggle(binding.plan2DaySat, "SATURDAY") { climateTimer2.also { renderPlans(binding) } }
    }

    /**
     * The timer to edit is chosen from the view id, not from the action lambda.
     */
    private fun bindDayToggle(view: TextView, weekDay: String, action: () -> Unit) {
        view.setOnClickListener {
            // Plan 1 day views edit the first timer, all others the second
            when (view.id) {
                R.id.plan1DaySun, R.id.plan1DayMon, R.id.plan1DayTue, R.id.plan1DayWed,
                R.id.plan1DayThu, R.id.plan1DayFri, R.id.plan1DaySat -> toggleWeekDay(climateTimer1, weekDay)
                else -> toggleWeekDay(climateTimer2, weekDay)
            }
            action()
        }
    }

    private fun loadClimateTimers() {
        // A null status gives an empty list, which leads to the defaults and a null once timer.
        val timers = VehicleManager.status?.let { it.getClimateTimers() }.orEmpty()
        // The first two weekly timers, in returned order, become plan 1 and plan 2. Any further
        // weekly timers are ignored.
        val weekly = timers.filter { it.isWeeklyTimer }

        // Each copy gets its own weekday list from toMutableList, so toggles change that list and
        // not the list in the status timer.
        climateTimer1 = weekly.getOrNull(0)?.copy(timerWeekDays = weekly[0].timerWeekDays.toMutableList()) ?: defaultWeeklyTimer(8, 0)
        climateTimer2 = weekly.getOrNull(1)?.copy(timerWeekDays = weekly[1].timerWeekDays.toMutableList()) ?: defaultWeeklyTimer(18, 0)

        // Only the first non-weekly timer is kept, and its weekdays are cleared.
        val single = timers.firstOrNull { !it.isWeeklyTimer }
        onceTimer = single?.copy(timerWeekDays = mutableListOf())
    }

    private fun renderPlans(binding: ActivityClimateTimerPlanBinding) {
        renderPlanCard(climateTimer1, binding.plan1Switch, binding.plan1Time, listOf(
            binding.plan1DaySun, binding.plan1DayMon, binding.plan1DayTue, binding.plan1DayWed, binding.plan1DayThu,
            binding.plan1DayFri, binding.plan1DaySat
        ))
        renderPlanCard(climateTimer2, binding.plan2Switch, binding.plan2Time, listOf(
            binding.plan2DaySun, binding.plan2DayMon, binding.plan2DayTue, binding.plan2DayWed, binding.plan2DayThu,
            binding.plan2DayFri, binding.plan2DaySat
        ))
        renderOnceTimer(binding)
    }

    private fun renderPlanCard(timer: ClimateTimer, toggle: android.widget.CompoundButton, timeView: TextView, dayViews: List<TextView>) {
        // The switch is checked only for the exact value "ACTIVATE".
        toggle.isChecked = timer.timerAction == "ACTIVATE"
        timeView.text = formatTime(timer.departureTime)
        dayViews.forEachIndexed { index, view ->
            val selected = timer.timerWeekDays.contains(weekDays[index])
            view.background = ContextCompat.getDrawable(activity, if (selected) R.drawable.bg_climate_timer_day_selected else R.drawable.bg_climate_timer_day)
            view.setTextColor(ContextCompat.getColor(activity, if (selected) R.color.white else R.color.content_txt))
        }
    }

    private fun renderOnceTimer(binding: ActivityClimateTimerPlanBinding) {
        val timer = onceTimer
        // The card is visible only when a once timer exists and is "ACTIVATE". Otherwise the
        // method returns early and leaves the switch and summary text unchanged.
        binding.onceTimerCard.isVisible = timer?.timerAction == "ACTIVATE"
        if (timer == null || timer.timerAction != "ACTIVATE") return
        binding.onceTimerSwitch.isChecked = true
        binding.onceTimerSummary.text = "一次性计划 ${formatTime(timer.departureTime)} 将发送到车辆，周计划会按 BMW 当前状态一并提交。"
    }

    /**
     * Removes the day if it is present and appends it otherwise. Starting from ["MONDAY"],
     * toggling SUNDAY gives ["MONDAY", "SUNDAY"], so list order follows tap order, not week order.
     */
    private fun toggleWeekDay(timer: ClimateTimer, weekDay: String) {
        if (timer.timerWeekDays.contains(weekDay)) {
            timer.timerWeekDays -= weekDay
        } else {
            timer.timerWeekDays += weekDay
        }
    }

    /**
     * The picker opens at the timer's current time. On confirm, a new DepartureTime replaces the
     * old one.
     */
    private fun pickTime(timer: ClimateTimer, title: String, onSelected: () -> Unit) {
        timePickerDialog.show(timer.departureTime.hour, timer.departureTime.minute, title) { hour, minute ->
            timer.departureTime = DepartureTime(hour = hour, minute = minute)
            onSelected()
        }
    }

    private fun sendClimatePlan(binding: ActivityClimateTimerPlanBinding) {
        // The request is built from the state at tap time, so later edits while sending are not
        // included.
        val request = buildClimateTimerRequest(onceTimer, listOf(climateTimer1, climateTimer2))
        // The permission check runs on the io scheduler and its result is handled on the main
        // thread. The result is destructured into an allowed flag and a message.
        OperationPermissionHelper.checkPermission(activity, "CLIMATE_NOW")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (allowed, msg) ->
                if (!allowed) {
                    showError(activity, msg)
                    return@subscribe
                }

                // This local named dialog shadows the field, which is why the sheet is reached
                // through this.dialog. The lambda passed to climateTimer closes both the loading
                // dialog and the sheet.
                val dialog = showLoading(activity)
                VehicleManager.climateTimer(request) {
                    dialog.dismiss()
                    this.dialog?.dismiss()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // first is the success flag and second is the message. An empty
                            // message falls back to a fixed failure text.
                            if (it.first) {
                                showSuccess(activity, "计划调温已发送到 BMW")
                                MsgCenter.sendSuccess("计划调温已发送到 BMW")
                                // This refresh is fire-and-forget. Both its handlers are empty, so
                                // any refresh error is dropped.
                                VehicleManager.doRefresh().subscribeOn(Schedulers.io()).subscribe({}, {})
                            } else {
                                showError(activity, it.second.ifEmpty { "计划调温发送失败" })
                                MsgCenter.sendError("计划调温发送失败")
                            }
                        },
                        {
                            // On error, the loading dialog is closed here, the user sees the error
                            // message (or a fixed text if the message is null), and MsgCenter is
                            // notified.
                            dialog.dismiss()
                            showError(activity, it.message ?: "计划调温发送失败")
                            MsgCenter.sendError("计划调温发送失败")
                        },
                        {
                            dialog.dismiss()
                        }
                    )
            }
    }

    /**
     * Pads each field to two digits, so hour 8 and minute 5 become "08:05". Digits follow the
     * default locale.
     */
    private fun formatTime(time: DepartureTime): String = String.format(Locale.getDefault(), "%02d:%02d", time.hour, time.minute)

    /**
     * Builds a deactivated weekly timer with an empty, mutable day list, so day toggles can add to
     * it.
     */
    private fun defaultWeeklyTimer(hour: Int, minute: Int) = ClimateTimer(
        timerAction = "DEACTIVATE",
        timerWeekDays = mutableListOf(),
        departureTime = DepartureTime(hour = hour, minute = minute)
    )
}

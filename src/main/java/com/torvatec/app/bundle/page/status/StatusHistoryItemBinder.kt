/*
 * Fills one row of a vehicle-status history list from a VehicleStatus and, optionally, the status
 * shown just before it. bind works out a timeline time, using the local update time when there is
 * one. It uses that time's year and month to decide whether the row opens a new month group, then
 * hands off to private helpers for metrics, lock icon, address, timeline node and long press. Each
 * metric helper returns null when its value is not positive, and bindMetricRows hides the matching
 * row in that case. historyTimelineTime and historyMonthKey are public, so callers can group rows
 * by the same month key that bind compares.
 */
package com.torvatec.app.bundle.page.status

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ItemStatusHistoryBinding
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.util.DateUtil
import java.text.NumberFormat

object StatusHistoryItemBinder {

    /**
     * Created lazily on the first mileage format; the integer instance uses default-locale
     * grouping, so 12345 becomes "12,345" in an English locale.
     */
    private val numberFormatter: NumberFormat by lazy {
        NumberFormat.getIntegerInstance()
    }

    fun bind(
        context: Context,
        binding: ItemStatusHistoryBinding,
        status: VehicleStatus,
        previousStatus: VehicleStatus?,
        monthRecordCount: Int?,
        onAddressClick: (VehicleStatus) -> Unit,
        onLongClick: ((VehicleStatus) -> Boolean)? = null
    ) {
        val timelineTime = historyTimelineTime(status)
        val currentMonth = DateUtil.getTimeString(timelineTime, "yyyy/MM")
        // The first row always gets a header; later rows get one only when their year/month key
        // differs from the previous row's, so rows from the same month share one header.
        val showMonthHeader = previousStatus == null ||
            DateUtil.getTimeString(historyTimelineTime(previousStatus), "yyyy/MM") != currentMonth

        binding.monthHeader.visibility = if (showMonthHeader) View.VISIBLE else View.GONE
        binding.month.text = DateUtil.getTimeString(timelineTime, "yyyy 年 MM月")
        // orEmpty clears the text when no count is given, so a count from an earlier bind of this
        // binding is not left behind.
        binding.monthCount.text = monthRecordCount?.let { "共${it}条记录" }.orEmpty()
        binding.monthCount.visibility = if (monthRecordCount != null) View.VISIBLE else View.GONE
        binding.timelineDay.text = DateUtil.getTimeString(timelineTime, "MM-dd")
        binding.timelineTime.text = DateUtil.getTimeString(timelineTime, "HH:mm")
        binding.detailTime.text = detailTimeText(status)

        val issueText = issueText(status)
        binding.issues.text = issueText
        binding.issues.visibility = if (issueText.isEmpty()) View.GONE else View.VISIBLE

        bindMetricRows(binding, status)
        bindLockIcon(context, binding, status)

        vStatus(binding.mInclude, status)

        bindAddress(binding, status, onAddressClick)
        bindTimelineNode(context, binding, status)
        bindLongClick(binding, status, onLongClick)
    }

    fun historyTimelineTime(status: VehicleStatus): Long {
        // A zero or negative local time counts as missing and falls back to updateTimeMil.
        return if (status.localUpdateTimeMil > 0) {
            status.localUpdateTimeMil
        } else {
            status.updateTimeMil
        }
    }

    fun historyMonthKey(status: VehicleStatus): String {
        // Builds the key with the same time source and pattern as the header check in bind, so
        // caller grouping and header placement agree.
        return DateUtil.getTimeString(historyTimelineTime(status), "yyyy/MM")
    }

    private fun bindMetricRows(binding: ItemStatusHistoryBinding, status: VehicleStatus) {
        val rangeText = rangeMetricText(status)
        binding.metricRangeRow.visibility = if (rangeText != null) View.VISIBLE else View.GONE
        binding.metricRangeValue.text = rangeText.orEmpty()

        val fuelText = fuelMetricText(status)
        binding.metricFuelRow.visibility = if (fuelText != null) View.VISIBLE else View.GONE
        binding.metricFuelValue.text = fuelText.orEmpty()

        val batteryText = batteryMetricText(status)
        binding.metricBatteryRow.visibility = if (batteryText != null) View.VISIBLE else View.GONE
        binding.metricBatteryValue.text = batteryText.orEmpty()

        val mileageText = mileageMetricText(status)
        binding.metricMileageRow.visibility = if (mileageText != null) View.VISIBLE else View.GONE
        binding.metricMileageValue.text = mileageText.orEmpty()
    }

    private fun bindLockIcon(
        context: Context,
        binding: ItemStatusHistoryBinding,
        status: VehicleStatus
    ) {
        val isLocked = status.isLocked
        binding.lockIcon.setImageResource(if (isLocked) R.mipmap.lock else R.mipmap.unlock)
        binding.lockIcon.setColorFilter(
            ContextCompat.getColor(
                context,
                if (isLocked) R.color.success else R.color.error
            )
        )
    }

    private fun bindAddress(
        binding: ItemStatusHistoryBinding,
        status: VehicleStatus,
        onAddressClick: (VehicleStatus) -> Unit
    ) {
        // A null or blank short address shows a fixed fallback text, and the row stays clickable
        // either way.
        binding.location.text = status.position.shortTxt?.takeIf { it.isNotBlank() } ?: "位置获取失败"
        binding.addressRow.setOnClickListener { onAddressClick(status) }
    }

    private fun bindTimelineNode(
        context: Context,
        binding: ItemStatusHistoryBinding,
        status: VehicleStatus
    ) {
        val nodeColor = ContextCompat.getColor(
            context,
            if (isHistoryStatusAllGood(status)) R.color.bmw_blue else R.color.error
        )
        val node = binding.timelineNode
        val background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(nodeColor)
            // The 2 dp border width is converted to pixels through dp().
            setStroke(dp(context, 2), ContextCompat.getColor(context, R.color.bg_dark))
        }
        node.background = background
    }

    private fun bindLongClick(
        binding: ItemStatusHistoryBinding,
        status: VehicleStatus,
        onLongClick: ((VehicleStatus) -> Boolean)?
    ) {
        // Passing null clears any long-press listener set by an earlier bind on the same root
        // view.
        if (onLongClick == null) {
            binding.root.setOnLongClickListener(null)
        } else {
            binding.root.setOnLongClickListener { onLongClick(status) }
        }
    }

    private fun detailTimeText(status: VehicleStatus): String {
        // Uses updateTimeMil, not the timeline time, and returns an empty string when it is not
        // positive.
        if (status.updateTimeMil <= 0) return ""
        return DateUtil.getTimeString(status.updateTimeMil, "yyyy年MM月dd日 HH:mm:ss")
    }

    private fun issueText(status: VehicleStatus): String {
        // Issues are joined with spaces; an empty list yields "", which makes bind hide the issues
        // view.
        return status.issueData.joinToString(" ").trim()
    }

    private fun isHistoryStatusAllGood(status: VehicleStatus): Boolean {
        return status.isLocked &&
            status.isDoorAndWindowClosed &&
            status.issueData.isEmpty()
    }

    private fun rangeMetricText(status: VehicleStatus): String? {
        return when {
            // Fuel range wins; electric range is used only when fuel range is not positive, with
            // null read as 0. For example, 312.7 becomes "312km" because toInt truncates.
            status.remainingRangeFuel > 0 -> "${status.remainingRangeFuel.toInt()}km"
            (status.remainingRangeElectric ?: 0.0) > 0 -> "${(status.remainingRangeElectric ?: 0.0).toInt()}km"
            else -> null
        }
    }

    private fun fuelMetricText(status: VehicleStatus): String? {
        val fuel = status.fuel
        // The first value of the pair is the amount, truncated, and the second is appended as its
        // unit text.
        return if (fuel.first > 0) "${fuel.first.toInt()}${fuel.second}" else null
    }

    private fun batteryMetricText(status: VehicleStatus): String? {
        val chargingLevelHv = status.chargingLevelHv ?: 0.0
        return if (chargingLevelHv > 0) "${chargingLevelHv.toInt()}%" else null
    }

    private fun mileageMetricText(status: VehicleStatus): String? {
        // Mileage is truncated to Int before grouping, so 15000.9 is shown as "15,000" in an
        // English locale.
        return if (status.mileage > 0) numberFormatter.format(status.mileage.toInt()) else null
    }

    private fun dp(context: Context, value: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 2 dp gives
        // 5.5 + 0.5 = 6.
        return (value * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}

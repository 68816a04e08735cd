/*
 * Shows a full-screen dialog with three wheels for year, month and day, limited to dates from the
 * start of MIN_YEAR up to today. It passes the chosen day, at local midnight in milliseconds, to a
 * callback. show keeps the selection in local variables that the wheel listeners and the two
 * nested sync functions share. Changing the year rebuilds the month wheel and then the day wheel,
 * while changing the month rebuilds only the day wheel. availableMonths and availableDays compute
 * the allowed values, and configureWheel styles each wheel the same way.
 */
package com.torvatec.app.bundle.page.status

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.DialogStatusHistoryDatePickerBinding
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Locale

class StatusHistoryDatePickerDialog(
    private val context: Context
) {

    fun show(
        initialDate: Long,
        title: String = "选择日期",
        onConfirm: (Long) -> Unit
    ) {
        val dialog = Dialog(context, R.style.custom_dialog)
        val binding = DialogStatusHistoryDatePickerBinding.inflate(LayoutInflater.from(context))
        val today = Calendar.getInstance()
        val initialCalendar = Calendar.getInstance().apply {
            // A future initial date is clamped to now, so the wheels never open past today.
            timeInMillis = initialDate.coerceAtMost(System.currentTimeMillis())
        }

        val years = (MIN_YEAR..today.get(Calendar.YEAR)).toList()
        // Only the year is clamped here; month and day are clamped later by the sync functions
        // against the lists for this year.
        var selectedYear = initialCalendar.get(Calendar.YEAR).coerceIn(MIN_YEAR, today.get(Calendar.YEAR))
        var selectedMonth = initialCalendar.get(Calendar.MONTH) + 1
        var selectedDay = initialCalendar.get(Calendar.DAY_OF_MONTH)
        var monthValues = availableMonths(today, selectedYear)
        var dayValues = availableDays(today, selectedYear, selectedMonth)

        binding.pickerTitle.text = title

        fun syncMonthWheel() {
            monthValues = availableMonths(today, selectedYear)
            // Keeps the month valid for the new year: month 11 becomes 6 if the current year is
            // chosen during June. The list is never empty, because it always starts at 1.
            selectedMonth = selectedMonth.coerceIn(monthValues.first(), monthValues.last())
            configureWheel(
                wheelView = binding.monthWheel,
                items = monthValues.map { it.formatMonth() },
                initialIndex = monthValues.indexOf(selectedMonth)
            )
        }

        fun syncDayWheel() {
            dayValues = availableDays(today, selectedYear, selectedMonth)
            // Clamps the day to the month's length: day 31 becomes 28 when switching to February
            // of a non-leap year.
            selectedDay = selectedDay.coerceIn(dayValues.first(), dayValues.last())
            configureWheel(
                wheelView = binding.dayWheel,
                items = dayValues.map { it.formatDay() },
                initialIndex = dayValues.indexOf(selectedDay)
            )
        }

        configureWheel(
            wheelView = binding.yearWheel,
            items = years.map { it.formatYear() },
            initialIndex = years.indexOf(selectedYear)
        )
        // The month wheel must be synced before the day wheel, since the day list is built from
        // the clamped selectedMonth.
        syncMonthWheel()
        syncDayWheel()

        // getOrElse falls back to the last entry if the wheel reports an index outside the list.
        binding.yearWheel.setOnItemSelectedListener { index ->
            selectedYear = years.getOrElse(index) { years.last() }
            syncMonthWheel()
            syncDayWheel()
        }
        binding.monthWheel.setOnItemSelectedListener { index ->
            selectedMonth = monthValues.getOrElse(index) { monthValues.last() }
            syncDayWheel()
        }
        binding.dayWheel.setOnItemSelectedListener { index ->
            selectedDay = dayValues.getOrElse(index) { dayValues.last() }
        }

        binding.overlay.setOnClickListener { dialog.dismiss() }
        // Gives the card its own click handler, so taps on the card are handled there rather than
        // by the overlay's dismiss listener.
        binding.dialogCard.setOnClickListener { }
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        binding.confirmButton.setOnClickListener {
            // Starts from the current time and then overwrites every field down to milliseconds,
            // so the result is the start of the chosen day in the default time zone.
            val selectedDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, selectedYear)
                set(Calendar.MONTH, selectedMonth - 1)
                set(Calendar.DAY_OF_MONTH, selectedDay)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            onConfirm(selectedDate)
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.apply {
            navigationBarColor = Color.BLACK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                navigationBarDividerColor = Color.BLACK
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isNavigationBarContrastEnforced = false
            }
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = false
        }
    }

    private fun configureWheel(
        wheelView: WheelView,
        items: List<String>,
        initialIndex: Int
    ) {
        wheelView.adapter = ArrayWheelAdapter(items)
        wheelView.setCyclic(false)
        wheelView.setItemsVisibleCount(5)
        wheelView.setAlphaGradient(true)
        wheelView.setLineSpacingMultiplier(2.5f)
        wheelView.setTextColorCenter(Color.WHITE)
        wheelView.setTextColorOut(Color.parseColor("#7D7D84"))
        wheelView.setDividerColor(Color.parseColor("#3E464E"))
        wheelView.setDividerWidth(1)
        // indexOf returns -1 for a value not in the list, and that case falls back to the first
        // item.
        wheelView.currentItem = initialIndex.coerceAtLeast(0)
        wheelView.setTextXOffset(0)
        wheelView.setDividerType(WheelView.DividerType.FILL)
    }

    private fun availableMonths(today: Calendar, year: Int): List<Int> {
        // Only the current year is cut short: during June, the current year offers months 1 to 6,
        // and any other year offers 1 to 12.
        val maxMonth = if (year == today.get(Calendar.YEAR)) {
            today.get(Calendar.MONTH) + 1
        } else {
            12
        }
        return (1..maxMonth).toList()
    }

    private fun availableDays(today: Calendar, year: Int, month: Int): List<Int> {
        val calendar = Calendar.getInstance().apply {
            // Start from the first day so a short month does not roll over into the next one
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
        }
        // getActualMaximum accounts for month length and leap years, giving 29 for February 2024.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The day list is cut at today's date only for the current year and month; on 15 March,
        // March of this year lists days 1 to 15.
        val limitDay = if (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1) {
            today.get(Calendar.DAY_OF_MONTH)
        } else {
            maxDay
        }
        return (1..limitDay).toList()
    }

    /**
     * Zero-pads to four digits; the month and day formatters below pad to two, so 7 becomes "07".
     */
    private fun Int.formatYear(): String = String.format(Locale.getDefault(), "%04d", this)

    private fun Int.formatMonth(): String = String.format(Locale.getDefault(), "%02d", this)

    private fun Int.formatDay(): String = String.format(Locale.getDefault(), "%02d", this)

    companion object {
        // Earliest year offered on the year wheel; initial dates before it open at this year.
        private const val MIN_YEAR = 2010
    }
}

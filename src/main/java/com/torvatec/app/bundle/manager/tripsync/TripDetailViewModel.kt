/*
 * Wraps a TripDetail for display, exposing its epoch-millisecond times as Date values and building
 * Chinese time labels from them. getTimeDesc labels each end of the trip as 今天, 昨天 or a full date,
 * using the default calendar, time zone and locale. It shows one day label when both ends fall on
 * the same calendar day and two labels otherwise. getTimeTitle formats the start's year and month.
 */
package com.torvatec.app.bundle.manager.tripsync

import androidx.lifecycle.ViewModel
import com.torvatec.app.bundle.model.bean.VehicleStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class TripDetailViewModel(
    val detail: TripDetail
) : ViewModel() {

    /**
     * A fresh random value is created per instance and is unrelated to detail.id. Two view models
     * built for the same trip therefore get different ids.
     */
    val id: String = UUID.randomUUID().toString()
    /**
     * The value is rebuilt on each access. A stored 0 shows as the epoch.
     */
    val startTime: Date
        get() = Date(detail.startTime)
    val endTime: Date
        get() = Date(detail.endTime)

    /**
     * The list starts empty and is only assigned from outside this class.
     */
    var status: List<VehicleStatus> = emptyList()

    fun getTimeDesc(): String {
        Calendar.getInstance()
        val isToday = isToday(startTime)
        val isYesterday = isYesterday(startTime)

        // The weekday name follows the default locale, so it may not be Chinese even though the
        // surrounding text is.
        val weekFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        val dayLabel = if (isToday) "今天"
        else if (isYesterday) "昨天"
        else SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(startTime)

        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val start = timeFormat.format(startTime)
        val end = timeFormat.format(endTime)

        // For example, a start yesterday at 23:30 and an end today at 00:10 give "昨天, <weekday>
        // 23:30 至 今天, <weekday> 00:10".
        return if (isSameDay(startTime, endTime)) {
            "$dayLabel, ${weekFormat.format(startTime)} $start 至 $end"
        } else {
            val endDayLabel = if (isToday(endTime)) "今天"
            else if (isYesterday(endTime)) "昨天"
            else SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(endTime)

            val endWeekFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            "$dayLabel, ${weekFormat.format(startTime)} $start 至 $endDayLabel, ${endWeekFormat.format(endTime)} $end"
        }
    }

    fun getTimeTitle(): String {
        return SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(startTime)
    }

    /** 是否同一天 */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    /** 是否今天 */
    private fun isToday(date: Date): Boolean {
        val cal = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        return cal[Calendar.YEAR] == today[Calendar.YEAR] &&
                cal[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
    }

    /** 是否昨天 */
    private fun isYesterday(date: Date): Boolean {
        val cal = Calendar.getInstance().apply { time = date }
        // Moving the date forward one day and comparing it with today lets Calendar handle year
        // rollover. For example, 31 Dec plus one day matches today on 1 Jan.
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val today = Calendar.getInstance()
        return cal[Calendar.YEAR] == today[Calendar.YEAR] &&
                cal[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
    }
}

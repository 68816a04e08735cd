package com.torvatec.app.bundle.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Dates as the app shows and stores them: epoch milliseconds formatted in the device's time zone,
 * and the UTC time strings of the vehicle server turned into epoch milliseconds.
 */
object DateUtil {
    private const val DAY = 24 * 60 * 60 * 1000L

    // 2023-01-04T14:57:06Z, 2023-01-04T14:57:06.123Z, 2018-03-29T13:25:55+0000, 2018-03-29T13:25:55
    private val utcTime = Regex("""(\d{4})-(\d{2})-(\d{2})[T ](\d{2}):(\d{2})(?::(\d{2})(?:\.(\d+))?)?\s*(Z|[+-]\d{2}:?\d{2})?""")

    fun getTimeString(time: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    fun getNow(pattern: String): String = getTimeString(System.currentTimeMillis(), pattern)

    /**
     * Today, yesterday and tomorrow by name ("今天 08:30"), other days of this year as "MM月dd日
     * HH:mm", other years with the year in front.
     */
    fun getFriendlyDateAndTime(time: Long): String {
        val days = ((dayStart(time) - dayStart(System.currentTimeMillis())).toDouble() / DAY).roundToInt()
        val sameYear = getTimeString(time, "yyyy") == getNow("yyyy")
        return when {
            days == 0 -> "今天 " + getTimeString(time, "HH:mm")
            days == -1 -> "昨天 " + getTimeString(time, "HH:mm")
            days == 1 -> "明天 " + getTimeString(time, "HH:mm")
            sameYear -> getTimeString(time, "MM月dd日 HH:mm")
            else -> getTimeString(time, "yyyy年MM月dd日 HH:mm")
        }
    }

    /**
     * The weekdays of a DelayOperation.intervalDay mask (bit 0 Sunday, bit 1 Monday, ...), Monday
     * first, e.g. "周一、周三".
     */
    fun getDaysStr(days: Int): String {
        val names = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        return (1..7).map { it % 7 }.filter { ((1 shl it) and days) != 0 }.joinToString("、") { names[it] }
    }

    /**
     * Monday 00:00 of the current week, local time.
     */
    fun getWeekStart(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dayStart(System.currentTimeMillis())
        // DAY_OF_WEEK: Sunday 1, Monday 2, ... Saturday 7
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        return calendar.timeInMillis
    }

    /**
     * The first day of the current month, 00:00 local time.
     */
    val monthStart: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dayStart(System.currentTimeMillis())
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            return calendar.timeInMillis
        }

    /**
     * The number of days of the current month.
     */
    val monthDaysCount: Int
        get() = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)

    /**
     * A UTC time string shown in local time as "MM/dd HH:mm:ss"; a string that is no time is
     * returned as it is.
     */
    fun utc2Local(utc: String?): String {
        val time = utcMillis(utc) ?: return utc ?: ""
        return getTimeString(time, "MM/dd HH:mm:ss")
    }

    /**
     * The legacy state's updateTime ("2018-03-29T13:25:55+0000") as epoch milliseconds; 0 when it
     * is no time.
     */
    fun utc2LocalTimeMil(utc: String?): Long = utcMillis(utc) ?: 0L

    /**
     * The state's lastUpdatedAt ("2023-01-04T14:57:06Z") as epoch milliseconds; 0 when it is no
     * time.
     */
    fun utc2LocalTimeMilV2(utc: String?): Long = utcMillis(utc) ?: 0L

    /**
     * A service date or a command's dateTime, with milliseconds ("2024-10-01T00:00:00.000Z"), as
     * epoch milliseconds; 0 when it is no time.
     */
    fun utc2LocalTimeMilV2S(utc: String?): Long = utcMillis(utc) ?: 0L

    private fun dayStart(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * An ISO 8601 time without a zone counts as UTC; fractions of a second past milliseconds are
     * dropped.
     */
    private fun utcMillis(utc: String?): Long? {
        val g = utcTime.matchEntire(utc?.trim() ?: return null)?.groupValues ?: return null
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.clear()
        calendar.set(g[1].toInt(), g[2].toInt() - 1, g[3].toInt(), g[4].toInt(), g[5].toInt(), g[6].ifEmpty { "0" }.toInt())
        var time = calendar.timeInMillis + g[7].padEnd(3, '0').take(3).toInt()
        val zone = g[8].replace(":", "")
        if (zone.length == 5) {
            val minutes = zone.substring(1, 3).toInt() * 60 + zone.substring(3).toInt()
            time -= (if (zone[0] == '-') -1 else 1) * minutes * 60_000L
        }
        return time
    }
}

package com.torvatec.app.bundle.util

import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The server's UTC times as the app stores and shows them, and the report periods, in UTC+8. */
class DateUtilTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun shanghai() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun utcTimesOfEachSourceBecomeTheSameInstant() {
        // state lastUpdatedAt, legacy updateTime with an offset, service date with milliseconds
        assertEquals(1672844226000L, DateUtil.utc2LocalTimeMilV2("2023-01-04T14:57:06Z"))
        assertEquals(1672844226000L, DateUtil.utc2LocalTimeMil("2023-01-04T14:57:06+0000"))
        assertEquals(1672844226000L, DateUtil.utc2LocalTimeMil("2023-01-04T22:57:06+08:00"))
        assertEquals(1672844226000L, DateUtil.utc2LocalTimeMil("2023-01-04T14:57:06"))
        assertEquals(1672844226123L, DateUtil.utc2LocalTimeMilV2S("2023-01-04T14:57:06.123456Z"))
        // a service due at 20:00 UTC on 30 September is due in October here
        val due = DateUtil.utc2LocalTimeMilV2S("2024-09-30T20:00:00.000Z")
        assertEquals("2024年10月", DateUtil.getTimeString(due, "yyyy年MM月"))
        // the status page's fallback text when only internalDataTimeUTC is known
        assertEquals("01/04 22:57:06", DateUtil.utc2Local("2023-01-04T14:57:06"))
        // no time at all: 0 for the stored millis, the text as it came for display
        assertEquals(0L, DateUtil.utc2LocalTimeMilV2(""))
        assertEquals(0L, DateUtil.utc2LocalTimeMilV2S("unknown"))
        assertEquals("unknown", DateUtil.utc2Local("unknown"))
    }

    @Test
    fun weekAndMonthStartAtLocalMidnight() {
        val now = System.currentTimeMillis()
        val week = Calendar.getInstance().apply { timeInMillis = DateUtil.getWeekStart() }
        assertEquals(Calendar.MONDAY, week.get(Calendar.DAY_OF_WEEK))
        assertMidnight(week)
        assertTrue(week.timeInMillis <= now && now < week.timeInMillis + 7 * 24 * 3600 * 1000L)

        val month = Calendar.getInstance().apply { timeInMillis = DateUtil.monthStart }
        val today = Calendar.getInstance()
        assertEquals(1, month.get(Calendar.DAY_OF_MONTH))
        assertEquals(today.get(Calendar.MONTH), month.get(Calendar.MONTH))
        assertEquals(today.get(Calendar.YEAR), month.get(Calendar.YEAR))
        assertMidnight(month)
        // the month widget gets one slot per day up to the next month's first day
        val next = (month.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        assertEquals((next.timeInMillis - month.timeInMillis) / (24 * 3600 * 1000L), DateUtil.monthDaysCount.toLong())
    }

    private fun assertMidnight(c: Calendar) {
        assertEquals(listOf(0, 0, 0, 0),
            listOf(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND)))
    }
}

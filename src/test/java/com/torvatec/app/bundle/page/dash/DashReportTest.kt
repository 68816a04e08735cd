/*
 * Checks the week and month report of DashActivity. It reads the AAChartModel that the chart view
 * holds, through reflection, together with the summary text in R.id.infos. Before each test a user
 * is signed in and trip_settings is cleared, so a previous test's choices cannot carry over;
 * Drives then seeds trips, a VIP state or stored snapshots. report captures the current model,
 * runs the action and waits until another model object is drawn and no child job of the activity's
 * lifecycleScope is active. Views switch with the segment control and the previous and next
 * buttons.
 */
package com.torvatec.app.bundle.page.dash

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartModel
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView
import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AASeriesElement
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.Drives
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Calendar
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** The week and month report from the main screen, computed from the stored snapshots and the trips they make. */
@RunWith(RobolectricTestRunner::class)
class DashReportTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInUser.signIn()
        // commit writes at once, so the preferences are empty before any activity reads them.
        app.getSharedPreferences("trip_settings", 0).edit().clear().commit()
    }

    /**
     * The chart model is read by field name through reflection and may be null before anything is
     * drawn.
     */
    private fun chart(activity: Activity) =
        ReflectionHelpers.getField<AAChartModel?>(activity.findViewById<AAChartView>(R.id.AAChartView1), "model")

    /** The report once drawn (anew after the action, if any) and settled: its figures and the daily chart's trips of each day. */
    private fun report(activity: DashActivity, action: (() -> Unit)? = null): Pair<String, List<Any?>> {
        // Kept for an identity check: only a new model object counts as a redraw, so the old chart
        // cannot pass for the new one.
        val before = chart(activity)
        action?.invoke()
        waitFor {
            chart(activity).let { it != null && (action == null || it !== before) } &&
                activity.lifecycleScope.coroutineContext.job.children.none { it.isActive }
        }
        // The series named for the trip count holds one value per day of the shown period.
        val trips = chart(activity)!!.series.map { it as AASeriesElement }.single { it.name == "行驶次数" }.data.toList()
        return activity.findViewById<TextView>(R.id.infos).text.toString() to trips
    }

    private fun open(): DashActivity = Robolectric.buildActivity(DashActivity::class.java, Intent(app, DashActivity::class.java)).setup().get()

    /**
     * A down then an up at the same x, halfway down the view, forms a tap; 0.75 of the width lands
     * in the right half of the segment control.
     */
    private fun tap(view: View, x: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, x, view.height / 2f, 0))
    }

    @Test
    fun theWeekAndMonthCountTodaysDriveAndStepToOtherMonths() {
        Drives.driveLocally()
        Drives.becomeVip()
        val activity = open()
        val today = LocalDate.now()
        // 42 L at the start, 41 L after the 15 km
        assertEquals("7天共行驶 15km, 行驶 1次, 耗油 1L" to (1..7).map { if (it == today.dayOfWeek.value) 1 else 0 }, report(activity))

        val segment = activity.findViewById<View>(R.id.segment)
        val month = YearMonth.now()
        val days = month.lengthOfMonth()
        // Day numbers start at 1, so the trip falls on today's day of the month.
        assertEquals("${days}天共行驶 15km, 行驶 1次, 耗油 1L" to (1..days).map { if (it == today.dayOfMonth) 1 else 0 },
            report(activity) { tap(segment, segment.width * 0.75f) })

        val before = month.minusMonths(1)
        // An empty month shows no fuel part in its summary.
        assertEquals("${before.lengthOfMonth()}天共行驶 0km, 行驶 0次" to List(before.lengthOfMonth()) { 0 },
            report(activity) { activity.findViewById<View>(R.id.last).performClick() })
        // The month is zero-padded to two digits, so month 3 shows as 03.
        assertEquals("${before.year}年%02d月".format(before.monthValue), activity.findViewById<TextView>(R.id.time).text.toString())
        assertEquals("${days}天共行驶 15km, 行驶 1次, 耗油 1L", report(activity) { activity.findViewById<View>(R.id.next).performClick() }.first)
    }

    @Test
    fun theLastWeekOfOfficialTripsCountsEachTripOnItsDay() {
        // Tuesday and Thursday of last week, at 10:00
        val monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val now = System.currentTimeMillis()
        // Turns Monday of last week plus day days plus 10 hours into days before now, as a
        // fraction: day 1 is Tuesday at 10:00, day 3 is Thursday.
        val daysAgo = { day: Int -> (now - monday - day * Drives.DAY - 10 * 60 * Drives.MINUTE).toDouble() / Drives.DAY }
        // 25 + 10 km gives the 35 km; 2.1 + 0.9 gives the 3 L.
        Drives.driveOfficially(listOf(daysAgo(1), 25.0, 2.1, 42.0), listOf(daysAgo(3), 10.0, 0.9, 39.9))
        Drives.becomeVip()
        val activity = open()
        // The current week must settle first, so that stepping back is a redraw of its own.
        report(activity)
        assertEquals("7天共行驶 35km, 行驶 2次, 耗油 3L" to listOf(0, 1, 0, 1, 0, 0, 0),
            report(activity) { activity.findViewById<View>(R.id.last).performClick() })
    }

    @Test
    fun anElectricCarsUseIsCountedAndAStatusAtTheWeeksEndKeepsEveryDay() {
        Drives.refresh(System.currentTimeMillis())
        Drives.becomeVip()
        val activity = open()
        report(activity)
        // last week ends where the week shown starts
        val weekEnd = ReflectionHelpers.getField<Calendar>(activity, "calStart").timeInMillis
        val charge = { at: Long, level: Double ->
            VehicleStatus().apply { vin = StandInUser.VIN; updateTimeMil = at; localUpdateTimeMil = at; mileage = 1000.0; chargingLevelHv = level }
        }
        // no fuel at all: 80 % then 70 % on Thursday, 80 % again exactly at the week's end (10 % used, read in either order)
        Single.fromCallable {
            // Four days before the week's end is Thursday, the day the 80 % and 70 % readings fall
            // on.
            getVehicleStatusDao().insert(charge(weekEnd - 4 * Drives.DAY, 80.0), charge(weekEnd - 4 * Drives.DAY + 60 * Drives.MINUTE, 70.0),
                charge(weekEnd, 80.0))
        }.subscribeOn(Schedulers.io()).blockingGet()

        assertEquals("7天共行驶 0km, 行驶 0次, 耗电 10.0%", report(activity) { activity.findViewById<View>(R.id.last).performClick() }.first)
        // Mileage stays at 1000.0 in every snapshot, so each day's distance is zero.
        assertEquals(List(7) { 0.0 }, chart(activity)!!.series.map { it as AASeriesElement }.single { it.name == "行驶里程(Km)" }.data.toList())
    }
}

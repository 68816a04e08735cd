/*
 * Checks the status snapshot list end to end. Two refreshes store two snapshots for today, and a
 * third snapshot dated 40 days back is written straight through the DAO. The list activity is then
 * built and its rows are read. The filter sheet narrows the list to the last seven days, and a
 * long press with a confirmation removes the newest snapshot from both the list and the database.
 * Each DAO call runs on the io scheduler and blocks, so every later step sees the earlier writes.
 */
package com.torvatec.app.bundle.page.status

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.Drives
import com.torvatec.standins.StandIns
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The status history from the main screen: the snapshots of a chosen date range, and deleting one. */
@RunWith(RobolectricTestRunner::class)
class StatusHistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInUser.signIn()
        ShadowDialog.reset()
        Drives.becomeVip()
    }

    /**
     * Reads up to 10 snapshots of the signed-in VIN, starting at offset 0. The final assertion
     * expects them newest first.
     */
    private fun stored(): List<VehicleStatus> =
        Single.fromCallable { getVehicleStatusDao().getList(0, 10, StandInUser.VIN) }.subscribeOn(Schedulers.io()).blockingGet()

    /** Each row's day and fuel. */
    private fun rows(activity: Activity) = Drives.rows(activity) {
        "${it.findViewById<TextView>(R.id.timeline_day).text} ${it.findViewById<TextView>(R.id.metric_fuel_value).text}"
    }

    @Test
    fun theChosenRangeIsListedAndALongPressDeletesAnEntry() {
        val now = System.currentTimeMillis()
        // The first snapshot carries the car's default fuel, which the rows show as 42L.
        Drives.refresh(now - 20 * Drives.MINUTE)
        // Fuel is set to 30 before the second refresh, so the newer snapshot reads 30L.
        StandIns.setFuel(30.0); Drives.refresh(now - 10 * Drives.MINUTE)
        // a snapshot of 40 days ago, such as a backup from another phone brings
        Completable.fromAction {
            // The template is the oldest snapshot, the 42L one. Clearing mID makes the insert add
            // a new row instead of overwriting that one. Both timestamps move 40 days back, so the
            // row shows the old day.
            getVehicleStatusDao().insert(stored().last().apply {
                mID = null; remainingFuel = 55.0
                localUpdateTimeMil = now - 40 * Drives.DAY; updateTimeMil = localUpdateTimeMil
            })
        }.subscribeOn(Schedulers.io()).blockingAwait()

        val activity = Robolectric.buildActivity(StatusListActivity::class.java, Intent(app, StatusListActivity::class.java)).setup().get()
        // Rows load asynchronously, so the test waits for all three.
        waitFor { rows(activity).size == 3 }
        val today = java.text.SimpleDateFormat("MM-dd").format(now)
        val old = java.text.SimpleDateFormat("MM-dd").format(now - 40 * Drives.DAY)
        // Rows are newest first, each showing the day as MM-dd and then the fuel.
        assertEquals(listOf("$today 30L", "$today 42L", "$old 55L"), rows(activity))

        activity.findViewById<View>(R.id.title_filter_button).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.filter_last7).performClick()
        sheet.findViewById<View>(R.id.action_apply).performClick()
        // The 40-day-old snapshot falls outside the last seven days, leaving 2 rows.
        waitFor { rows(activity).size == 2 }
        assertEquals("近7天", activity.findViewById<TextView>(R.id.title_filter_summary).text.toString())
        assertEquals(listOf("$today 30L", "$today 42L"), rows(activity))

        // Row 0 is the newest snapshot, the 30L one.
        Drives.row(activity, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        waitFor { rows(activity).size == 1 }
        assertEquals(listOf("$today 42L"), rows(activity))
        // The deletion reaches the database too: only the 42L and 55L snapshots are left.
        assertEquals(listOf(42.0, 55.0), stored().map { it.remainingFuel })
    }
}

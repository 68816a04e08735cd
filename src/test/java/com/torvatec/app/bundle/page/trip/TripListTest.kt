/*
 * Exercises the trip list, opened through TripWrapperActivity, for trips built locally from stored
 * status snapshots and for official trips from StandIns. It covers paging to the end, the pay gate
 * for users who are not VIP, a trip's route on the map and the force-local switch in more
 * settings. setUp signs in, empties the trip_settings preferences and resets the dialog record, so
 * getLatestDialog only sees dialogs from the current test. Rows are read as text, a trip giving
 * its distance. allTrips taps the row after the last trip to load the next page and waits until
 * everything is loaded.
 */
package com.torvatec.app.bundle.page.trip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.PolylineOptions
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.Drives.MINUTE
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.page.setting.MoreSettingActivity
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.standins.StandIns
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The trip list from the main screen: local and official trips, the VIP gate, a trip's route, the source switch. */
@RunWith(RobolectricTestRunner::class)
class TripListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInUser.signIn()
        // commit() writes synchronously, so the list sees the cleared preferences at once.
        app.getSharedPreferences("trip_settings", 0).edit().clear().commit()
        ShadowDialog.reset()
    }

    private fun openTrips(): Activity =
        Robolectric.buildActivity(TripWrapperActivity::class.java, Intent(app, TripWrapperActivity::class.java)).setup().get()

    /** A trip row's distance, or what another row says. */
    private fun rows(activity: Activity) = Drives.rows(activity) { it.findViewById<TextView>(R.id.txt_lc)?.text?.toString() ?: Drives.texts(it) }

    /**
     * Gives every test that calls it the same two official trips, listed as 25km and 40km.
     */
    private fun driveOfficially() = Drives.driveOfficially(listOf(10.0, 40.0, 3.5, 42.0), listOf(2.0, 25.0, 2.1, 38.0))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A refresh of the car's report made [reportedAgo] minutes ago that the polling stored [storedAgo] minutes ago. */
    private fun poll(reportedAgo: Long, storedAgo: Long) {
        val now = System.currentTimeMillis()
        Drives.refresh(now - reportedAgo * MINUTE)
        Single.fromCallable {
            getVehicleStatusDao().run { update(getLast(StandInUser.VIN)!!.apply { localUpdateTimeMil = now - storedAgo * MINUTE }) }
        }.subscribeOn(Schedulers.io()).blockingGet()
    }

    /** Opens the list, taps its end to load the next page and reads every row. */
    private fun allTrips(): List<String> {
        val activity = openTrips()
        waitFor { rows(activity).isNotEmpty() }
        // Index size is the row just after the last trip, the list's end, and tapping it loads
        // more.
        Drives.row(activity, rows(activity).size).performClick()
        waitFor { Drives.loadedAll(activity) }
        return rows(activity)
    }

    @Test
    fun aVipUserSeesTheLocalTripAndItsRouteOnTheMap() {
        Drives.driveLocally()
        Drives.becomeVip()
        val activity = openTrips()
        waitFor { rows(activity).isNotEmpty() }
        // A VIP user gets no pay dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(listOf("15km"), rows(activity))
        val row = Drives.row(activity, 0)
        assertEquals("上海市黄浦区人民大道200号", row.text(R.id.location_begin))
        assertEquals("上海市静安区南京西路1200号", row.text(R.id.location_end))
        assertEquals("3M", row.text(R.id.txt_sc))
        // The badge marking the trip's source is shown for this local trip.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.source_badge).visibility)

        row.findViewById<View>(R.id.guiji).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripMapActivity::class.java.name, next.component!!.className)
        val map = Robolectric.buildActivity(TripMapActivity::class.java, next).setup().get()
        // The trip's sheet opens only once the map screen has loaded the track.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("上海市黄浦区人民大道200号", sheet.findViewById<TextView>(R.id.address_begin).text.toString())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.energyWrapper).visibility)
        // Reads the private map and polylines fields by reflection. The route must be exactly one
        // polyline of 5 points.
        val huaweiMap = ReflectionHelpers.getField<HuaweiMap>(map.findViewById<MapView>(R.id.map), "map")
        assertEquals(5, ReflectionHelpers.getField<List<PolylineOptions>>(huaweiMap, "polylines").single().points.size)
    }

    @Test
    fun theNextPageRepeatsNoDrive() {
        // parked, then a 28 km and a 37 km drive, each state stored a minute after its report
        // and the parked state at each end stored long after
        poll(200, 199); poll(200, 150)
        poll(140, 139)
        StandIns.moveCar(31.2600, 121.5000, 10.0); poll(130, 129)
        StandIns.moveCar(31.2900, 121.5300, 10.0); poll(120, 119)
        StandIns.moveCar(31.3100, 121.5500, 8.0); poll(110, 109); poll(110, 80)
        poll(70, 69)
        StandIns.moveCar(31.2800, 121.5200, 15.0); poll(60, 59)
        StandIns.moveCar(31.2500, 121.4900, 15.0); poll(50, 49)
        StandIns.moveCar(31.2300, 121.4700, 7.0); poll(40, 39); poll(40, 10)
        Drives.becomeVip()
        // Newest first, each drive once, even after loading the next page.
        assertEquals(listOf("37km", "28km"), allTrips())

        driveOfficially()
        // Once official trips exist, the list shows them instead of the local ones.
        assertEquals(listOf("25km", "40km"), allTrips())
    }

    @Test
    fun aNonVipUserIsAskedToPayAndSeesTheLastSevenDaysWithABuyItem() {
        driveOfficially()
        val activity = openTrips()
        waitFor { rows(activity).isNotEmpty() }
        // one trip is too few to load more on its own: the user taps the list's end
        Drives.row(activity, 1).performClick()
        waitFor { rows(activity).size == 2 }
        assertEquals(listOf("25km", "开通会员查看更多行程"), rows(activity))
        // Tapping the buy item starts the pay screen.
        Drives.row(activity, 1).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate.isShowing)
        // its close mark and its purchase button can be seen and tapped
        for (id in listOf(R.id.close, R.id.image)) gate.findViewById<ImageView>(id).let {
            // Each image must be visible and have a drawable, with width and height beyond its
            // padding, so there is room to see and tap it.
            assertTrue(it.isShown && it.drawable != null && it.width > it.paddingLeft + it.paddingRight && it.height > it.paddingTop + it.paddingBottom)
        }
        gate.findViewById<View>(R.id.image).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // closing the gate leaves the list
        val again = openTrips()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close).performClick()
        waitFor { again.isFinishing }
    }

    @Test
    fun theSwitchInMoreSettingsTurnsTheListToLocalTrips() {
        Drives.driveLocally()
        driveOfficially()
        Drives.becomeVip()
        val official = openTrips()
        waitFor { rows(official).size == 2 }
        // With both kinds present and the switch off, the official trips are shown.
        assertEquals(listOf("25km", "40km"), rows(official))

        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        settings.findViewById<View>(R.id.more_settings).performClick()
        val more = Robolectric.buildActivity(MoreSettingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The switch's row is only tapped once its container has become visible.
        waitFor { more.findViewById<View>(R.id.force_local_container).visibility == View.VISIBLE }
        more.findViewById<View>(R.id.force_local_row).performClick()

        val local = openTrips()
        waitFor { rows(local).isNotEmpty() }
        // After the switch, the same data lists the single local trip.
        assertEquals(listOf("15km"), rows(local))
    }
}

/*
 * Opens EnergyWrapperActivity after a sign-in, a cleared trip_settings and a VIP state, and checks
 * which list fragment it shows and the rows in it. Snapshots from Drives.refresh or inserted into
 * the VehicleStatus DAO are expected to give EnergyLocalFragment. Official trips from
 * Drives.driveOfficially are expected to give EnergyFragment. Rows are read through the Drives
 * helpers, so each test first waits until rows appear or until Drives.loadedAll reports the whole
 * list.
 */
package com.torvatec.app.bundle.page.energy

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.trip.TripMyBMWEnergyActivity
import com.torvatec.standins.StandIns
import io.reactivex.Single
import kotlinx.coroutines.job
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The energy list from the main screen, from the status history or from the official trips. */
@RunWith(RobolectricTestRunner::class)
class EnergyListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInUser.signIn()
        app.getSharedPreferences("trip_settings", 0).edit().clear().commit()
        Drives.becomeVip()
    }

    private fun openEnergy(): FragmentActivity =
        Robolectric.buildActivity(EnergyWrapperActivity::class.java, Intent(app, EnergyWrapperActivity::class.java)).setup().get()

    /**
     * Reads the text of the TextView with this id inside the row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aFuelAddedBetweenTwoSnapshotsIsListed() {
        val now = System.currentTimeMillis()
        Drives.refresh(now - 30 * Drives.MINUTE)
        StandIns.moveCar(31.2290, 121.4560, 15.0); Drives.refresh(now - 20 * Drives.MINUTE)
        StandIns.setFuel(12.0); Drives.refresh(now - 10 * Drives.MINUTE)
        // The fuel goes from 12 L to 50 L between the last two snapshots, a 38 L rise, which is
        // the single row expected.
        StandIns.setFuel(50.0); Drives.refresh(now - 5 * Drives.MINUTE)

        val activity = openEnergy()
        waitFor { Drives.rows(activity).isNotEmpty() }
        assertEquals(EnergyLocalFragment::class.java, activity.supportFragmentManager.fragments.last().javaClass)
        assertEquals(listOf("12L~50L 38L 上海市静安区南京西路1200号"),
            Drives.rows(activity) { "${it.text(R.id.val_change)} ${it.text(R.id.change)} ${it.text(R.id.location)}" })
    }

    @Test
    fun aRecreatedScreenShowsOneList() {
        // The controller is kept so the same activity can be recreated.
        val screen = Robolectric.buildActivity(EnergyWrapperActivity::class.java, Intent(app, EnergyWrapperActivity::class.java)).setup()
        waitFor { screen.get().supportFragmentManager.fragments.isNotEmpty() }
        // recreate tears the activity down and rebuilds it, and the fragment manager restores
        // fragments that were added before.
        val activity = screen.recreate().get()
        // the screen's own work, the choice of list, is done
        waitFor { activity.lifecycleScope.coroutineContext.job.children.none() }
        // Counts added, visible fragments in the container; more than one would mean the restored
        // list and a new one are stacked.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.id == R.id.container && it.isAdded && !it.isHidden })
    }

    @Test
    fun theOfficialTripsShowEachRefuelOnceWithTheTripsBetween() {
        // 42 L, 2 L used; filled to 60 L, 2.1 L used; filled to 66 L
        Drives.driveOfficially(listOf(3.0, 20.0, 2.0, 42.0), listOf(2.0, 25.0, 2.1, 60.0), listOf(1.0, 10.0, 1.0, 66.0))
        val activity = openEnergy()
        waitFor { Drives.loadedAll(activity) }
        assertEquals(EnergyFragment::class.java, activity.supportFragmentManager.fragments.last().javaClass)
        // Newest first: 57.9 is 60 - 2.1, the level before the fill to 66; 40 is 42 - 2, the level
        // before the fill to 60.
        assertEquals(listOf("加油 [57.9 ~ 66]", "加油 [40 ~ 60]"), Drives.rows(activity) { "${it.text(R.id.typeText)} ${it.text(R.id.rangeText)}" })

        // Row 1 is the older refuel; the trip of interest was driven after that fill.
        Drives.row(activity, 1).findViewById<View>(R.id.trip_more).performClick()
        val trips = Robolectric.buildActivity(TripMyBMWEnergyActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // the trip between the two refuels
        assertEquals(listOf("25km"), Drives.rows(trips.findViewById<RecyclerView>(R.id.list)) { it.text(R.id.txt_lc) })
    }

    @Test
    fun aRefuelBetweenTheFiftiethAndTheFiftyFirstNewestTripIsShown() {
        // 51 hourly trips of 0.1 L: the oldest from 20 L, the 50 after it from 60 L
        Drives.driveOfficially(*(50 downTo 0).map { listOf((it + 1) / 24.0, 1.0, 0.1, if (it == 50) 20.0 else 60.0) }.toTypedArray())
        val activity = openEnergy()
        waitFor { Drives.rows(activity).isNotEmpty() }
        assertEquals(listOf("加油 [19.9 ~ 60]"), Drives.rows(activity) { "${it.text(R.id.typeText)} ${it.text(R.id.rangeText)}" })
    }

    @Test
    fun aFinishedChargeIsListedAsACharge() {
        val now = System.currentTimeMillis()
        // A baseline snapshot four hours back, before the inserted charge states.
        Drives.refresh(now - 4 * 60 * Drives.MINUTE)
        val status = { hoursAgo: Int, state: String, level: Double ->
            VehicleStatus().apply {
                vin = StandInUser.VIN; updateTimeMil = now - hoursAgo * 60 * Drives.MINUTE; localUpdateTimeMil = updateTimeMil
                mileage = 12_345.0; remainingFuel = 42.0; chargingState = state; chargingLevelHv = level
            }
        }
        // after the report of 4 hours ago: plugged in at 40 %, charged to 80 %, unplugged
        Single.fromCallable {
            // 40 % to 80 % while charging, then NOT_CHARGING, is expected to make one charge row.
            getVehicleStatusDao().insert(status(3, "CHARGING", 40.0), status(2, "CHARGING", 80.0), status(1, "NOT_CHARGING", 80.0))
        }.subscribeOn(Schedulers.io()).blockingGet()

        val activity = openEnergy()
        waitFor { Drives.rows(activity).isNotEmpty() }
        // Only the part of the hint before its driving text is compared.
        assertEquals(listOf("40%~80% 本次充电"), Drives.rows(activity) { "${it.text(R.id.val_change)} ${it.text(R.id.hint).substringBefore("行驶")}" })
    }
}

/*
 * Drives the fuel-record screens over a prepared history. setUp signs in, makes the user VIP,
 * stores six states and runs one refresh. Two of those states sit at the same spot and 12100 km,
 * ten minutes apart, holding 12 and then 60 litres; the screens show this as the refuel 12L to
 * 60L. One test recomputes on OilActivity, deletes the record and recomputes again, and the other
 * reads the record on OilV2Activity.
 */
package com.torvatec.app.bundle.page.Oil

import android.content.Intent
import android.view.View
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.Screens
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fuel records made from the stored states: found again by recomputing, deleted by a long press. */
@RunWith(RobolectricTestRunner::class)
class OilActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInUser.signIn()
        Drives.becomeVip()
        // driven to the station, parked there at 12 litres, filled up to 60, driven on
        Screens.stored(listOf(300, 300, 31.25, 121.50, 12000, 30.0), listOf(240, 240, 31.22, 121.40, 12080, 20.0),
            listOf(165, 165, 31.1945, 121.3205, 12100, 12.0), listOf(160, 160, 31.1945, 121.3205, 12100, 12.0),
            listOf(150, 150, 31.1945, 121.3205, 12100, 60.0), listOf(100, 100, 31.21, 121.40, 12150, 55.0))
        // blockingLast waits for the whole refresh before any screen is built.
        VehicleManager.doRefresh().blockingLast()
    }

    @Test
    fun aRefuelIsFoundByRecomputingDeletedAndFoundAgain() {
        val screen = Robolectric.buildActivity(OilActivity::class.java, Intent(app, OilActivity::class.java)).setup().get()
        val root = { screen.window.decorView }
        // Taps the toolbar's right button, confirms the dialog, and waits until the refuel row
        // shows.
        fun recompute() {
            screen.findViewById<View>(com.base.framework.R.id.toolbar_right1).performClick()
            Screens.tap("确定")
            waitFor { Screens.find("12L - 60L", root()) != null }
        }
        recompute()
        Screens.find("『 本次加油行驶了0.1天/245km 』", root())!!

        // The long press opens the menu whose delete entry is tapped next.
        Screens.tap("12L - 60L", root, long = true)
        Screens.tap("删除")
        waitFor { Screens.find("12L - 60L", root()) == null }
        // a deleted record is found again, as the recompute's notice says
        recompute()
    }

    @Test
    fun theFirstThemesEnergyRecordsShowTheRefuel() {
        val screen = Robolectric.buildActivity(OilV2Activity::class.java, Intent(app, OilV2Activity::class.java)).setup().get()
        waitFor { Screens.find("12.0L~60.0L", screen.window.decorView) != null }
        // 48.0L is 60 − 12 litres, and 12100.0km is the mileage where the car was filled.
        listOf("48.0L", "12100.0km", "245.0km").forEach { Screens.find(it, screen.window.decorView)!! }
    }
}

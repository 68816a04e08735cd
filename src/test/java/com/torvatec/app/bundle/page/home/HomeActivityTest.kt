/*
 * Tests the older home screen under Robolectric, each test starting from a signed-in user and a
 * home page whose started services have run and whose mileage is on screen. One test reads the
 * cards, adds a timed climate, locks the car and opens the fuel records; one checks that the
 * update button refreshes without sending a command; one opens the settings screen. Screens.seek
 * and Screens.tap look for text under a root passed as a function, so the root is read at call
 * time.
 */
package com.torvatec.app.bundle.page.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.databinding.DialogTimingBinding
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.Oil.OilActivity
import com.torvatec.app.bundle.page.Screens
import com.torvatec.app.bundle.page.poi.PoiActivity
import com.torvatec.app.bundle.page.setting.SettingActivity
import com.torvatec.standins.StandIns
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The old home screen's cards (car, records, timers, state and services) and its settings screen. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity
    /**
     * A lambda, not a value: home is lateinit and only assigned in open(), after this field is
     * initialised.
     */
    private val root = { home.window.decorView }

    @Before
    fun open() {
        StandInUser.signIn()
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // it starts a refresh through the operation service
        Screens.runStartedServices()
        // Seeing the starting mileage confirms the refresh reached the cards before any test
        // begins.
        Screens.seek("12345.0km", root)
    }

    @Test
    fun theCardsShowTheCarAndActOnIt() {
        // the stand-in car's brake fluid is due in 400 days, with no mileage limit
        val brakeFluidDue = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 400L * Drives.DAY))
        // Each text must be found on screen; brakeFluidDue is today plus 400 days of Drives.DAY,
        // formatted year-month-day like the card.
        listOf("62.0%", "ALL GOOD", "本月无能源记录,剩余62.0%油量", "${brakeFluidDue}后过期", "车辆锁定").forEach { Screens.seek(it, root) }

        // a timed climate from the timer card
        Screens.tap("定时调温", root)
        // The timing dialog's binding is rebuilt from the parent of its submit button, found in
        // the dialog Screens.dialog returns.
        val sheet = DialogTimingBinding.bind(Screens.dialog().findViewById<View>(R.id.submit).parent as View)
        // Wheel items 7 and 30 give the 7:30 shown on the timer card after the lock.
        sheet.wheelview1.currentItem = 7
        sheet.wheelview2.currentItem = 30
        sheet.switch1.performClick()
        sheet.submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "定时调温添加成功" }

        // the car's lock; the cards are drawn again with its result
        home.findViewById<View>(R.id.lock).performClick()
        // Exactly one command, the door lock, must have reached the car.
        waitFor { StandIns.commands() == listOf("door-lock") }
        Screens.seek("周一 7:30执行车辆调温", root)
        // The third record line ends with the lock's result once the cards are drawn again.
        waitFor { home.findViewById<TextView>(R.id.recod_3_msg).text.endsWith(" 车门上锁 成功") }

        Screens.tap("加油记录", root)
        assertEquals(OilActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUpdateButtonRefreshesTheStateAndSendsTheCarNoCommand() {
        StandIns.moveCar(31.2300, 121.4650, 10.0)
        home.findViewById<View>(R.id.update).performClick()
        // The update shows the moved car: moveCar's 10.0 appears as the mileage rising from
        // 12345.0 to 12355.0 km.
        Screens.seek("12355.0km", root)
        // An empty command list shows the update only read the state.
        assertEquals(emptyList<String>(), StandIns.commands())
    }

    @Test
    fun itsSettingsScreenShowsTheAccountAndOpensThePlaces() {
        home.findViewById<View>(R.id.setting).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val at = { settings.window.decorView }
        listOf(StandInUser.VIN, "13800138000", "开通会员").forEach { Screens.seek(it, at) }
        Screens.tap("常用地址", at)
        assertEquals(PoiActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}

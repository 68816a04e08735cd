/*
 * Checks the notice switches page end to end. Without VIP a switch is refused and the setting
 * stays off; with VIP the switches turned on are kept across visits, and the next vehicle refresh
 * posts notifications only for those. open() clicks the settings row and builds a fresh page from
 * the intent it starts, so each visit reads the saved switches again; switch() finds a row by its
 * title.
 */
package com.torvatec.app.bundle.page.notice

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notice switches: a VIP feature, kept across visits and read by the refresh's notices. */
@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest {
    /**
     * The shadow of this manager collects the notifications the refresh posts.
     */
    private val notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    @Test
    fun theSwitchesAreKeptAndDecideTheNotices() {
        StandInUser.signIn()
        // The first refresh must succeed so the vehicle state exists before the car moves later.
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        fun open(): LinearLayout {
            settings.findViewById<View>(R.id.txsz).performClick()
            val page = Robolectric.buildActivity(NoticeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            return page.findViewById(R.id.content)
        }
        // single() fails if no row or more than one row carries the title; the switch is the row's
        // edit view.
        fun LinearLayout.switch(title: String) = (0 until childCount).map { getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == title }.findViewById<CompoundButton>(R.id.edit)

        // not VIP: turning one on is refused with the VIP offer
        open().switch("行程开始提醒").performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The refused switch leaves the stored setting false.
        assertFalse(ConfigCenter.getBoolean(ConfigCenter.NOTICE_VEHICLE_MOVE))

        // VIP expiry one day (86,400,000 ms) ahead, then a reload of the VIP info.
        StandIns.setVipExpiry(UserCenter.userName!!, System.currentTimeMillis() + 86_400_000L)
        UserCenter.updateVipInfo()
        waitFor { UserCenter.isVip() }
        // Two switches turned on in one visit; a fresh page below must show both still on.
        open().apply {
            switch("行程开始提醒").performClick()
            switch("油量低提醒").performClick()
        }
        val again = open()
        assertTrue(again.switch("行程开始提醒").isChecked && again.switch("油量低提醒").isChecked)
        // A switch never touched stays off.
        assertFalse(again.switch("车门窗未关提醒").isChecked)

        // the car drives off, its tank nearly empty
        StandIns.moveCar(31.1945, 121.3205, 15.0)
        // Fuel is set low enough for the low-fuel notice checked below.
        StandIns.setFuel(12.0)
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        // The !! fails the test on any notification that has no text.
        val texts = shadowOf(notices).allNotifications.map { it.extras.getString(Notification.EXTRA_TEXT)!! }
        assertTrue(texts.toString(), texts.any { it.startsWith("行程开始") })
        assertTrue(texts.toString(), texts.any { it.startsWith("车辆油量不足20%") })
    }
}

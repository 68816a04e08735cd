package com.torvatec.app.bundle.page.trip

import android.content.Intent
import android.view.View
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.Screens
import com.torvatec.app.bundle.page.map.TripMapV2Activity
import com.torvatec.app.bundle.page.pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The first theme's trip list, made from the stored states, and a trip's track on the map. */
@RunWith(RobolectricTestRunner::class)
class TripV2ActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Parked at the station, a 26-minute drive of km to the square ending `ago` minutes ago, parked there. */
    private fun drive(ago: Int, startKm: Int, km: Int): List<List<Number>> = (0..4).map { i ->
        listOf(ago + 25 - 5 * i, ago + 25 - 5 * i, 31.1945 + i * 0.007, 121.3205 + i * 0.03, startKm + km * i / 5, 43.9 - i * 0.4)
    }.let { moving ->
        listOf(listOf(ago + 35, ago + 85, 31.1945, 121.3205, startKm, 43.9), listOf(ago + 25, ago + 26, 31.1945, 121.3205, startKm, 43.9)) +
            moving.drop(1) + listOf(listOf(ago, ago, 31.2304, 121.4737, startKm + km, 42.0), listOf(ago - 35, ago, 31.2304, 121.4737, startKm + km, 42.0))
    }

    private fun open() = Robolectric.buildActivity(TripV2Activity::class.java, Intent(app, TripV2Activity::class.java)).setup().get()

    @Before
    fun setUp() {
        StandInUser.signIn()
        // a drive eight days ago, and two today (a list loads more only from two rows); then the car now
        Screens.stored(*(drive(8 * 24 * 60, 12000, 10) + drive(300, 12300, 15) + drive(95, 12323, 22)).toTypedArray())
        VehicleManager.doRefresh().blockingLast()
    }

    @Test
    fun aDriveIsListedItsTrackShownAndItCanBeDeleted() {
        Drives.becomeVip()
        val list = open()
        val root = { list.window.decorView }
        Screens.seek("22km", root)
        Screens.tap("查看轨迹", root)
        val map = Robolectric.buildActivity(TripMapV2Activity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // the trip's figures come in a sheet once the track is loaded
        waitFor { ShadowDialog.getLatestDialog() != null && Screens.find("22公里/1升") != null }
        assertEquals("26分钟", Screens.find("26分钟")!!.text)
        // no track correction service answers: the recorded track is drawn
        waitFor { ShadowToast.getTextOfLatestToast() == "纠偏失败，显示原轨迹" }
        map.finish()

        Screens.tap("22km", root, long = true)
        Screens.tap("删除")
        waitFor { Screens.find("22km", root()) == null }
        // its states are kept but the trip stays hidden when the list is opened again
        val again = open()
        Screens.seek("10km", { again.window.decorView })
        assertNull(Screens.find("22km", again.window.decorView))
    }

    @Test
    fun aNonVipSeesTheLastSevenDaysAndAnOfferForTheRest() {
        val list = open()
        val root = { list.window.decorView }
        Screens.dialog().findViewById<View>(R.id.image)!!
        Screens.seek("22km", root)
        Screens.tap("开通会员查看更多行程", root)
        assertNull(Screens.find("10km", root()))
        assertEquals(PayActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLongPressOnTheOfferDeletesNoTrip() {
        val list = open()
        Screens.tap("开通会员查看更多行程", { list.window.decorView }, long = true)
        // a deletion it may offer, confirmed, must leave the last trip shown (15 km, the one before the offer)
        if (Screens.find("删除") != null) Screens.tap("删除")
        val again = open()
        Screens.seek("15km", { again.window.decorView })
    }
}

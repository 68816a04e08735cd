package com.torvatec.app.bundle.page.trip

import android.content.Intent
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.Screens
import com.torvatec.app.bundle.page.map.TripMapV2Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The first theme's trip list, made from the stored states, and a trip's track on the map. */
@RunWith(RobolectricTestRunner::class)
class TripV2ActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aDriveIsListedItsTrackShownAndItCanBeDeleted() {
        StandInUser.signIn()
        Screens.becomeVip()
        // parked at the station, a 26-minute drive to the square, parked there; then the car now
        Screens.stored(listOf(130, 180, 31.1945, 121.3205, 12323, 43.9), listOf(120, 121, 31.1945, 121.3205, 12323, 43.9),
            listOf(115, 115, 31.20, 121.35, 12328, 43.5), listOf(110, 110, 31.21, 121.39, 12333, 43.1),
            listOf(105, 105, 31.22, 121.42, 12337, 42.7), listOf(100, 100, 31.225, 121.45, 12341, 42.3),
            listOf(95, 95, 31.2304, 121.4737, 12345, 42.0), listOf(60, 95, 31.2304, 121.4737, 12345, 42.0))
        VehicleManager.doRefresh().blockingLast()

        val list = Robolectric.buildActivity(TripV2Activity::class.java, Intent(app, TripV2Activity::class.java)).setup().get()
        val root = { list.window.decorView }
        waitFor { Screens.find("22km", root()) != null }
        Screens.tap("查看轨迹", root)
        val map = Robolectric.buildActivity(TripMapV2Activity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { Screens.find("22公里/1升") != null }
        assertEquals("26分钟", Screens.find("26分钟")!!.text)
        // no track correction service answers: the recorded track is drawn
        waitFor { ShadowToast.getTextOfLatestToast() == "纠偏失败，显示原轨迹" }
        map.finish()

        Screens.tap("22km", root, long = true)
        Screens.tap("删除")
        waitFor { Screens.find("22km", root()) == null }
        // its states are kept but the trip stays hidden when the list is opened again
        val again = Robolectric.buildActivity(TripV2Activity::class.java, Intent(app, TripV2Activity::class.java)).setup().get()
        waitFor { Screens.find("暂无行程", again.window.decorView) != null }
    }
}

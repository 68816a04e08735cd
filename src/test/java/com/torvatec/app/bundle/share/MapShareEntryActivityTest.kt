package com.torvatec.app.bundle.share

import android.content.Intent
import com.torvatec.app.bundle.SplashActivity
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.nextActivity
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A place shared from another map app: sent to the car through the main screen, or the user sent to the start. */
@RunWith(RobolectricTestRunner::class)
class MapShareEntryActivityTest {
    /**
     * Robolectric's application for this test; share uses its package name and package manager to
     * route the intent the way the system would.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInUser.signIn()
        // Popping the store empties it, so a place left over from an earlier test cannot be sent
        // again or satisfy the last test's check.
        PendingMapShareStore.popTask()
    }

    /** Shares the text as another app does; the manifest picks the activity that takes it. */
    private fun share(text: String): Intent {
        // setPackage limits resolution to this app, so the check below fails only if the
        // manifest's filters stop routing a text/plain ACTION_SEND here.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(MapShareEntryActivity::class.java.name, target.name)
        Robolectric.buildActivity(MapShareEntryActivity::class.java, intent).setup()
        // The entry activity does not show a screen of its own; the intent it starts is the result
        // that the tests check.
        return nextActivity()
    }

    /** The main screen the share opened, with the car's state. */
    private fun openMain(intent: Intent) {
        assertEquals(ControllerV2Activity::class.java.name, intent.component!!.className)
        // The vehicle state is loaded before the main screen is created, so the screen has a car
        // to send the destination to.
        VehicleManager.doRefresh().blockingLast()
        Robolectric.buildActivity(ControllerV2Activity::class.java, intent).setup()
    }

    @Test
    fun aSharedLinkWithCoordinatesIsSentToTheCar() {
        // The link carries position=lon,lat and a name, so no search is needed and the toast names
        // the place from the link.
        openMain(share("人民广场 https://uri.amap.com/marker?position=121.4782,31.2285&name=人民广场"))
        waitFor { ShadowToast.getTextOfLatestToast() == "已发送[人民广场]到车辆" }
        assertTrue(StandIns.lastDestination()!!.contains("人民广场"))
    }

    @Test
    fun aSharedTextWithoutCoordinatesIsSearchedByItsPlaceName() {
        // Without a link, the first line names the place and is searched; the coordinates the car
        // receives come from that search.
        openMain(share("上海虹桥站\n上海市闵行区申贵路1500号"))
        waitFor { ShadowToast.getTextOfLatestToast() == "已发送[上海虹桥站]到车辆" }
        assertTrue(StandIns.lastDestination()!!.contains("\"coordinates\":{\"latitude\":31.1945,\"longitude\":121.3205}"))
    }

    @Test
    fun aUserNotSignedInIsSentToTheStartAndThePlaceWaits() {
        UserCenter.logout()
        // Signed out, the share goes to the start screen and nothing reaches the car, but the
        // parsed place waits in the store.
        assertEquals(SplashActivity::class.java.name, share("人民广场 https://uri.amap.com/marker?position=121.4782,31.2285").component!!.className)
        assertNull(StandIns.lastDestination())
        assertTrue(PendingMapShareStore.popTask()?.payload != null)
    }
}

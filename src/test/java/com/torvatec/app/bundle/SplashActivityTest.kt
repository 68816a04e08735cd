/*
 * Starts SplashActivity from the manifest's launch intent under Robolectric and checks the
 * agreement dialog. Refusing finishes the activity and starts nothing; agreeing starts the SDKs,
 * stores the choice and moves on. setUp signs in through StandInUser and clears
 * MApplication.sdkInit, so each test meets the dialog unless it sets the flag itself. The next
 * screen is read from the started intents through nextActivity(), which runs the main looper until
 * one appears. MApplication.launchCount shows how many times the splash went on.
 */
package com.torvatec.app.bundle

import android.view.View
import com.google.gson.Gson
import com.torvatec.app.bundle.StandInUser.nextActivity
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.net.AuthorV2
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.app.bundle.page.login.LoginActivity
import com.torvatec.standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast

/** The launcher icon: the agreement on the first launch, then on to login or the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // signIn clears ConfigCenter's preferences but not sdkInit, a static flag that would
        // otherwise keep the previous test's agreement.
        StandInUser.signIn()
        MApplication.sdkInit = false
    }

    /** The activity the launcher starts, from the manifest. */
    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.bt_dont_agree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MApplication.sdkInit)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun agreeingStartsTheSdksAndGoesOnAndIsNotAskedAgain() {
        // Logged out, so the first launch after agreeing goes to login.
        UserCenter.logout()
        launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_agree).performClick()
        assertTrue(MApplication.sdkInit && ConfigCenter.getBoolean("___sdk_init"))
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals(LoginActivity::class.java.name, nextActivity().component!!.className)

        // signed in and a car chosen since: the agreement kept, the main screen next
        UserCenter.login(Gson().fromJson(StandIns.signIn(), AuthorV2::class.java))
        ConfigCenter.setString("__select_model", """{"vin":"${StandInUser.VIN}"}""")
        // Drops the first launch's dialog, so a null latest dialog proves the second launch showed
        // none.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(ControllerV2Activity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun leftAndReopenedDuringTheWaitItGoesOnOnce() {
        MApplication.sdkInit = true
        val count = MApplication.launchCount
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity is left and brought back before its delayed start fires; the checks below
        // expect exactly one start after all of this.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().pause().stop().restart().start().resume()
        // past the 300 ms wait
        val until = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > until }
        assertEquals(ControllerV2Activity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // nextStartedActivity takes the intent it returns, so a second null means no second start.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(count + 1, MApplication.launchCount)
    }
}

/*
 * Checks that the theme screen's choice decides which main screen Screens.launch() picks. The
 * first test shows that with no choice the second main screen opens, and that after choosing theme
 * one the first main screen opens on every launch. The second test shows that a user who is not
 * VIP gets the second theme as a trial. Once `__first_open_v2` in ConfigCenter is four days old,
 * the same choice shows a VIP dialog instead and the first theme stays.
 */
package com.torvatec.app.bundle.page.theme

import android.content.Intent
import android.view.View
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.page.Screens
import com.torvatec.app.bundle.page.controller.ControllerActivity
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The theme screen: the choice it stores decides which main screen the next launch opens. */
@RunWith(RobolectricTestRunner::class)
class ThemeSwitchTest {
    @Before
    fun setUp() = StandInUser.signIn()

    /**
     * Builds a fresh theme screen and taps the button whose text is given.
     */
    private fun choose(button: String) {
        val theme = Robolectric.buildActivity(ThemeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ThemeActivity::class.java)).setup().get()
        Screens.tap(button, { theme.window.decorView })
    }

    /**
     * Reads the class name of the screen the next launch would start.
     */
    private fun nextMain() = Screens.launch().component!!.className

    @Test
    fun theFirstThemeIsKeptAndOpensTheFirstMainScreen() {
        // Before any choice, the launch opens the second main screen.
        assertEquals(ControllerV2Activity::class.java.name, nextMain())
        choose("使用主题一")
        assertEquals("设置成功，请退出应用后重新进入", ShadowToast.getTextOfLatestToast())
        assertEquals(ControllerActivity::class.java.name, nextMain())
        // A second launch asks again, showing the stored choice persists.
        assertEquals(ControllerActivity::class.java.name, nextMain())
    }

    @Test
    fun aNonVipMayChooseTheSecondThemeOnlyWithinThreeDaysOfItsFirstOpen() {
        nextMain()
        choose("使用主题一")
        choose("使用主题二")
        assertEquals("设置成功,V2主题为VIP专享，试用体验3天，退出应用后重新进入生效", ShadowToast.getTextOfLatestToast())
        assertEquals(ControllerV2Activity::class.java.name, nextMain())

        // four days on: the second theme asks for VIP and the first one stays
        choose("使用主题一")
        // Four days back is past the three-day trial, so the next choice of theme two is refused.
        ConfigCenter.setLong("__first_open_v2", System.currentTimeMillis() - 4 * 24 * 3600_000L)
        choose("使用主题二")
        // The VIP offer dialog, shown by its image, appears instead of a success toast.
        assertNotNull(Screens.dialog().findViewById<View>(R.id.image))
        assertEquals(ControllerActivity::class.java.name, nextMain())
    }
}

/*
 * Walks from the settings' user row to the referral code editor and binds a friend's code, after
 * an unknown code is refused. The user info screen's controller is kept rather than only its
 * activity. That lets the test pause and resume it, so the screen shows the bound code and hides
 * the row's arrow.
 */
package com.torvatec.app.bundle.page.userinfo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Binding the referral code of the friend who invited the user, from the settings' user row. */
@RunWith(RobolectricTestRunner::class)
class ReferralCodeTest {

    @Test
    fun aFriendsCodeIsBoundAndShownAnUnknownOneRefused() {
        StandInUser.signIn()
        // StandIns gives the referral code that belongs to this phone number.
        val friend = StandIns.referralCode("13900139000")
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        // The user row shows data from cUserInfo, so the test waits for it to load.
        waitFor { UserCenter.cUserInfo != null }
        settings.findViewById<View>(R.id.user_info).performClick()
        // The controller is kept so the screen can be paused and resumed later.
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        fun shown(id: Int) = info.get().findViewById<TextView>(id)
        assertEquals(UserCenter.cUserInfo!!.rcode, shown(R.id.recommend_code).text.toString())
        assertEquals("去填写", shown(R.id.recommend_from_code).text.toString())

        info.get().findViewById<View>(R.id.wrapper_v_recommend_from).performClick()
        val edit = Robolectric.buildActivity(UserInfoEditFCodeActivity::class.java, shadowOf(info.get()).nextStartedActivity).setup().get()
        fun submit(code: String) {
            edit.findViewById<EditText>(R.id.text).setText(code)
            edit.findViewById<View>(R.id.submit).performClick()
        }
        // An unknown code is refused with a toast, and the editor stays open.
        submit("RNOPE")
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定失败: 邀请码不存在" }

        submit(friend)
        // A successful bind finishes the editor.
        waitFor { edit.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        // Pausing and resuming makes the info screen show the newly bound code.
        info.pause().resume()
        assertEquals(friend, shown(R.id.recommend_from_code).text.toString())
        assertEquals(View.GONE, info.get().findViewById<View>(R.id.recommend_from_code_arrow).visibility)
    }
}

/*
 * Opens FeedBackActivity from the settings page and checks the toast text and what
 * StandIns.lastFeedback recorded. Text of spaces only is refused and nothing is sent. A real
 * submission finishes the page and sends the trimmed text in one fbTxt field, with the chosen
 * type, the contact and the content on separate lines, and the signed-in UserCenter.userName as
 * user.
 */
package com.torvatec.app.bundle.page.feedback

import android.view.View
import android.widget.EditText
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback from the settings page reaches the backend; blank text is refused on the phone. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    @Test
    fun feedbackIsSentWithItsTypeAndContactAndBlankTextRefused() {
        StandInUser.signIn()
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        settings.findViewById<View>(R.id.yjfk).performClick()
        // Built from the intent the settings tap started, since Robolectric launches nothing by
        // itself.
        val page = Robolectric.buildActivity(FeedBackActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        page.findViewById<EditText>(R.id.text).setText("   ")
        page.findViewById<View>(R.id.submit).performClick()
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        // A refused submission must not reach the backend at all.
        assertNull(StandIns.lastFeedback())

        page.findViewById<View>(R.id.type_data).performClick()
        // The spaces around the text are trimmed in what is sent.
        page.findViewById<EditText>(R.id.text).setText(" 行程里程和仪表不一致 ")
        page.findViewById<EditText>(R.id.contact).setText("wx: bimmer")
        page.findViewById<View>(R.id.submit).performClick()
        // The page closes after a successful send.
        waitFor { page.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val sent = StandIns.lastFeedback()!!
        assertEquals("反馈类型：数据问题\n联系方式：wx: bimmer\n反馈内容：行程里程和仪表不一致", sent["fbTxt"])
        assertEquals(UserCenter.userName, sent["user"])
    }
}

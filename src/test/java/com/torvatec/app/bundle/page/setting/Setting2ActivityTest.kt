/*
 * Walks through every row of the settings screen and the logout. setUp signs in, initialises
 * WeChat's SDK and builds a fresh screen. open() clicks a row, takes the intent it started and,
 * for the app's own activities, runs that activity through its whole life cycle once, so a crash
 * on opening fails the test. assertOpens and assertWeb compare the target class and, for web
 * pages, the url extra; pick() chooses an item in the latest list dialog.
 */
package com.torvatec.app.bundle.page.setting

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.wx.WxManager
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.page.backup.BackupActivity
import com.torvatec.app.bundle.page.debug.DebugActivity
import com.torvatec.app.bundle.page.feedback.FeedBackActivity
import com.torvatec.app.bundle.page.geofence.GeofenceActivity
import com.torvatec.app.bundle.page.login.LoginActivity
import com.torvatec.app.bundle.page.notice.NoticeActivity
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.page.safe.SafeActivity
import com.torvatec.app.bundle.page.status.StatusListActivity
import com.torvatec.app.bundle.page.userinfo.EditVImageListActivity
import com.torvatec.app.bundle.page.userinfo.UserInfoActivity
import com.torvatec.app.bundle.page.userinfo.UserInfoEditModelActivity
import com.torvatec.app.bundle.page.web.WebActivity
import com.torvatec.app.bundle.page.widgetmanager.WidgetAddGuideActivity
import com.torvatec.app.bundle.page.widgetmanager.WidgetManagerV2Activity
import com.torvatec.app.bundle.widget.wanneng.WidgetPreviewActivity
import com.torvatec.standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The settings screen: each row opens its screen, and logout returns to login. */
@RunWith(RobolectricTestRunner::class)
class Setting2ActivityTest {
    private lateinit var screen: Setting2Activity

    @Before
    fun setUp() {
        StandInUser.signIn()
        WxManager.init(MApplication.application)
        screen = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
    }

    /** Clicks the row and gives the activity it started, after that activity has opened. */
    private fun open(id: Int, long: Boolean = false, row: View = screen.findViewById(id)): Intent {
        // When a row is passed, id is never read, which is why the dialog button below is opened
        // with 0.
        if (long) row.performLongClick() else row.performClick()
        // Some rows start their activity after the click returns, so the test waits for one to be
        // queued before taking it.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        // Intents without a component, such as the system settings actions, give null and are only
        // returned.
        val cls = next.component?.className?.let { Class.forName(it) }
        // Only classes that are activities and whose names begin with the app's package prefix are
        // built; other targets are returned unopened.
        if (cls != null && Activity::class.java.isAssignableFrom(cls) && cls.name.startsWith("com.torvatec")) {
            // The cast holds because isAssignableFrom was checked; the activity is set up, then
            // paused, stopped and destroyed.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(cls as Class<Activity>, next).setup().pause().stop().destroy()
        }
        return next
    }

    private fun assertOpens(id: Int, cls: Class<*>) = assertEquals(cls.name, open(id).component!!.className)

    private fun assertWeb(id: Int, url: String) {
        val next = open(id)
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertEquals(url, next.getStringExtra("url"))
    }

    private fun pick(item: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Measure and layout so the dialog's list binds its holders; without them
        // findViewHolderForAdapterPosition gives null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        // Picking an item must close the dialog before the choice is read.
        waitFor { !dialog.isShowing }
    }

    @Test
    fun eachRowOpensItsScreen() {
        assertOpens(R.id.user_info, UserInfoActivity::class.java)
        assertOpens(R.id.vip, PayActivity::class.java)
        assertOpens(R.id.ktvip, PayActivity::class.java)
        assertOpens(R.id.widgetPreview, WidgetPreviewActivity::class.java)
        assertOpens(R.id.dzgl, GeofenceActivity::class.java)
        assertOpens(R.id.aqsz, SafeActivity::class.java)
        assertOpens(R.id.txsz, NoticeActivity::class.java)
        assertOpens(R.id.zjgl, WidgetManagerV2Activity::class.java)
        assertOpens(R.id.widgetGuide, WidgetAddGuideActivity::class.java)
        assertOpens(R.id.status_history, StatusListActivity::class.java)
        assertOpens(R.id.more_settings, MoreSettingActivity::class.java)
        assertOpens(R.id.sjqy, BackupActivity::class.java)
        assertOpens(R.id.vimage, EditVImageListActivity::class.java)
        assertOpens(R.id.vname, UserInfoEditModelActivity::class.java)
        assertOpens(R.id.yjfk, FeedBackActivity::class.java)
        assertWeb(R.id.bb_center, "https://www.vendor.example/vip_center")
        assertWeb(R.id.syjc, "https://www.vendor.example/how_to_use_android")
        assertWeb(R.id.ckbz, "https://www.vendor.example/qa_android")
        assertWeb(R.id.lxwm, "http://www.vendor.example/bmw/api/paper/105?dark=1")
        assertWeb(R.id.syxy, "http://www.vendor.example/bmw/api/paper/104?dark=1")
        assertWeb(R.id.ysxy, "http://www.vendor.example/bmw/api/paper/100")
        assertWeb(R.id.more_xzj, "https://www.vendor.example/mofang")
        assertEquals("v1.0.0", screen.findViewById<TextView>(R.id.version).text.toString())
        // A long press on the version opens the debug page.
        assertEquals(DebugActivity::class.java.name, open(R.id.version, long = true).component!!.className)
        // the update check: up to date, until the backend has 1.2.0
        screen.findViewById<View>(R.id.jcgx).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        // After setLatestVersion the same click shows the new-version dialog instead of the toast.
        StandIns.setLatestVersion(2, false)
        screen.findViewById<View>(R.id.jcgx).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text == "发现新版本 1.2.0" }
        // the phone's own settings: battery optimisation and auto-start (this phone has no maker's screen)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, open(R.id.ignore_battery).action)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open(R.id.yxzqd).action)
        screen.findViewById<View>(R.id.wenti).performClick()
        // The dialog's agree button is passed as the row.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open(0, row = ShadowDialog.getLatestDialog().findViewById(R.id.bt_agree)).action)

        // the default map app
        screen.findViewById<View>(R.id.mrdt).performClick()
        pick(2)
        // Item 2 is saved as map type "3" and its name is shown in the row.
        assertEquals("3", LocationHelper.getMapType())
        assertEquals("腾讯地图", screen.findViewById<TextView>(R.id.mrdt_t).text.toString())

        // share: the link goes to WeChat's SDK, which finds no WeChat on this phone
        screen.findViewById<View>(R.id.fxghy).performClick()
        // The only sign of the share is the log line WeChat's SDK writes when its request is
        // refused.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("sendReq failed for wechat app signature check failed") })
    }

    @Test
    fun logoutReturnsToLogin() {
        screen.findViewById<View>(R.id.logout).performClick()
        // Logout asks first; only the confirm button logs out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the existing task is cleared and the login page
        // starts it afresh.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(UserCenter.isLogin())
    }
}

package com.torvatec.app.bundle.page.debug

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.checkPerformJob
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.Screens
import com.torvatec.app.bundle.page.setting.Setting2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug page behind a long press on the version: the demo switch, the background jobs, the refresh times. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    @Test
    fun theSwitchJobsAndRefreshTimesAreShown() {
        StandInUser.signIn()
        MApplication.setDemo(false)
        // the main screen schedules the background jobs and refreshes the car when it opens
        checkPerformJob(RuntimeEnvironment.getApplication())
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        settings.findViewById<View>(R.id.version).performLongClick()
        val debug = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        val demo = debug.findViewById<CompoundButton>(R.id.showOther)
        assertEquals(false, demo.isChecked)
        demo.performClick()
        assertTrue(MApplication.isDemo())

        val status = debug.findViewById<View>(R.id.status_w).texts()
        assertTrue(status.toString(), status[0].startsWith("interval :"))
        assertTrue(status.toString(), status.any { it.startsWith("job status:守护进程") })
        assertTrue(status.toString(), status.any { it.startsWith("job status:执行进程  下次：") })

        // the list takes the place of its placeholder view
        val space = debug.window.decorView
        waitFor { space.texts().containsAll(listOf("更新时间序列", "车辆状态列表", "测试首页")) }
        ArrayList<View>().also { space.findViewsWithText(it, "更新时间序列", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val line = Robolectric.buildActivity(UpdateLineActivity::class.java, shadowOf(debug).nextStartedActivity).setup().get()
        val times = ConfigCenter.getString("__refresh_v2_time")!!.split(",")
        waitFor { line.window.decorView.texts().containsAll(times) }
        // before the first refresh there are no times: the empty view
        ConfigCenter.setString("__refresh_v2_time", null)
        val none = Robolectric.buildActivity(UpdateLineActivity::class.java).setup().get()
        waitFor { none.findViewById<View>(R.id.icon) != null }
    }

    @Test
    fun theStatusListPagesOnWithoutRepeatingRows() {
        StandInUser.signIn()
        // the car's state and 19 stored before it: a page of 18, then a page of 2
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        Screens.stored(*(1..19).map { listOf(it, it, 31.23, 121.47, 1000 + it, 40) }.toTypedArray())
        // no menu of the debug page opens this list, so it is opened directly
        val list = Robolectric.buildActivity(StatusListActivity::class.java).setup().get()
        waitFor { Drives.loadedAll(list) }
        val rows = Drives.rows(list)
        assertEquals(20, rows.size)
        assertEquals(20, rows.toSet().size)
    }
}

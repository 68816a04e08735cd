package com.torvatec.app.bundle.page.controller

import android.app.AlarmManager
import android.content.Intent
import android.widget.EditText
import com.torvatec.app.bundle.AlarmReceiver
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.DialogTimingBinding
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.model.delayOperationDao
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.Screens
import com.torvatec.standins.StandIns
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The first theme's main screen: the car's state, its buttons, climate now and the timed climate. */
@RunWith(RobolectricTestRunner::class)
class ControllerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ControllerActivity

    @Before
    fun open() {
        StandInUser.signIn()
        // as naviToMain opens it; on resume it asks the operation service for the car's state
        screen = Robolectric.buildActivity(ControllerActivity::class.java, Intent(app, ControllerActivity::class.java)).setup().get()
        Screens.runStartedServices()
        // Waiting for the mileage ensures the state has reached the views before any test reads
        // them.
        waitFor { screen.viewBinding.kmTotal.text.toString() == "12345 km" }
    }

    /**
     * Reads the stored periodic operations on an io thread, blocking for the list.
     */
    private fun ops() = Single.fromCallable { delayOperationDao.getPerOps() }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun itShowsTheCarAndItsButtonsReachTheCar() {
        val b = screen.viewBinding
        assertEquals(listOf("62 %", "494 km", "ALL GOOD"), listOf(b.kmPercent, b.kmLimit, b.vStatus).map { it.text.toString() })

        b.lock.performClick()
        // The click only starts a service, so the test waits for that start and then runs it.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        Screens.runStartedServices()
        waitFor { StandIns.commands() == listOf("door-lock") }

        // a long press on the climate button offers climate now, stop, delays and the timed climate
        b.tongfeng.performLongClick()
        Screens.tap("立即调温")
        Screens.runStartedServices()
        waitFor { StandIns.commands() == listOf("door-lock", "climate-now") }

        // the state sheet, and a place found and sent to the car
        Screens.tap("车辆状态", { screen.window.decorView })
        Screens.seek("发动机油")
        // Dismissing the sheet lets later lookups default to the next dialog.
        Screens.dialog().dismiss()
        Screens.tap("发送位置", { screen.window.decorView })
        Screens.dialog().findViewById<EditText>(R.id.search_txt).setText("虹桥")
        Screens.tap("发送")
        waitFor { StandIns.lastDestination()?.contains("上海虹桥站") == true }
    }

    @Test
    fun theTimedClimateIsForVipsAndStoresADailyOperationWithItsAlarm() {
        fun openSheet(): DialogTimingBinding {
            screen.viewBinding.tongfeng.performLongClick()
            Screens.tap("定时调温")
            return DialogTimingBinding.bind(Screens.dialog().findViewById<android.view.View>(R.id.submit).parent as android.view.View)
        }
        // Before the user is VIP, submitting shows a dialog with an image and stores nothing.
        var sheet = openSheet()
        sheet.submit.performClick()
        Screens.dialog().findViewById<android.view.View>(R.id.image)!!
        assertEquals(emptyList<Any>(), ops())

        Drives.becomeVip()
        sheet = openSheet()
        sheet.submit.performClick()
        // Once the user is VIP, submitting without a chosen day is refused with this toast.
        assertEquals("请选重复执行的日期", ShadowToast.getTextOfLatestToast())
        sheet.wheelview1.currentItem = 7
        sheet.wheelview2.currentItem = 30
        // Switching on two days gives intervalDay 0b11 (3), and the wheels give 7 and 30 as the
        // hour and minute.
        sheet.switch1.performClick()
        sheet.switch7.performClick()
        sheet.submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "定时调温添加成功" }

        val op = ops().single()
        assertEquals(listOf("CLIMATE_NOW", 0b11, 7, 30), listOf(op.operation, op.intervalDay, op.intervalHour, op.intervalMin))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The alarm repeats every day and is aimed at AlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun signedOutItClosesAndTheEventsBeforeItGoesFindNoScreenToDraw() {
        UserCenter.logout()
        // Only create() runs: signed out, the screen is already finishing.
        val closed = Robolectric.buildActivity(ControllerActivity::class.java, Intent(app, ControllerActivity::class.java)).create()
        assertTrue(closed.get().isFinishing)
        // Both events are posted while the screen is finishing but not yet destroyed.
        MsgCenter.sendWarn("车辆数据更新失败")
        EventBus.getDefault().post(OperationState(OperationState.DONE, "REFRESH"))
        closed.destroy()
        // the bus catches what a subscriber throws and logs it
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("EventBus").map { it.msg }.filter { it.startsWith("Could not dispatch") })
    }
}

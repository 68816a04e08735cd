/*
 * Sends remote commands through Operation the way the controller's buttons do. It follows each one
 * through the permission gate, OperationService and StandIns, and back to toasts, MsgCenter
 * messages, OperationState events and VehicleManager.status. Robolectric records service starts
 * without running them, so runStartedService() runs each recorded start by hand, in the order the
 * app made them. The test registers on the EventBus in setUp and unregisters in tearDown, logging
 * each state as type:state. State 1 marks a finished command, and done() counts those entries.
 */
package com.torvatec.app.bundle.model

import android.hardware.fingerprint.FingerprintManager
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.OperationService
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.getClimateTimers
import com.torvatec.standins.StandIns
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

/** Remote commands as the controller's buttons send them: gate, service, car, result. */
@RunWith(RobolectricTestRunner::class)
class RemoteCommandTest {
    private val app = RuntimeEnvironment.getApplication()
    private val states = ArrayList<String>()

    @Subscribe
    fun onState(state: OperationState) = synchronized(states) { states += "${state.type}:${state.state}" }

    private fun done(type: String) = synchronized(states) { states.count { it == "$type:1" } }

    @Before
    fun setUp() {
        StandInUser.signIn()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /** What the system does with a service start the app asked for. */
    private fun runStartedService() {
        // nextStartedService takes the oldest recorded start; the service is created and given
        // start id 1.
        Robolectric.buildService(OperationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    @Test
    fun aCommandRunsOnceAtATimeAndItsResultIsShownAndPosted() {
        Operation.executeWithPermission(app, Operation.DOOR_UNLOCK)
        // peek leaves the intent in place for runStartedService to take.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        runStartedService()
        // pressed again while the car has not answered
        Operation.execute(app, Operation.DOOR_UNLOCK)
        // The second start reaches the service while the first command is still pending, and it is
        // refused with the toast waited for below.
        runStartedService()
        waitFor { ShadowToast.getTextOfLatestToast() == "车门解锁当前操作正在执行,请稍后" }

        waitFor { MsgCenter.getMsg().contains("车门解锁执行成功") }
        // Only one command reached the car despite the double press.
        assertEquals(listOf("door-unlock"), StandIns.commands())
        assertEquals("车门解锁操作成功", ShadowToast.getTextOfLatestToast())
        // One start and one finish, and no second pair.
        assertEquals(listOf("DOOR_UNLOCK:0", "DOOR_UNLOCK:1"), states.filter { it.startsWith("DOOR_UNLOCK") })
        assertEquals("UNLOCKED", VehicleManager.status!!.doorLockState)
    }

    @Test
    fun aCommandThatNeedsTheFingerprintWaitsForIt() {
        // Hardware is present but no prints are enrolled, so the gate refuses before any service
        // start.
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        // Makes DOOR_UNLOCK need the fingerprint check.
        OperationPermissionHelper.setOpNeedPermissions(Operation.DOOR_UNLOCK, true)
        Operation.executeWithPermission(app, Operation.DOOR_UNLOCK)
        waitFor { ShadowToast.getTextOfLatestToast() == "车门解锁需要指纹验证,但手机未录入指纹" }
        assertTrue(MsgCenter.getMsg().contains("车门解锁执行失败"))
        assertNull(shadowOf(app).nextStartedService)

        fingerprints.setHasEnrolledFingerprints(true)
        Operation.executeWithPermission(app, Operation.DOOR_UNLOCK)
        // With prints enrolled, the gate shows the biometric prompt and waits; a successful
        // session lets the command through.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor { shadowOf(app).peekNextStartedService() != null }
        // The service start names the operation in its "operation" extra.
        assertEquals(Operation.DOOR_UNLOCK, shadowOf(app).nextStartedService.getStringExtra("operation"))
    }

    @Test
    fun climateNowATimerAndAPlaceReachTheCar() {
        Operation.execute(app, Operation.CLIMATE_NOW, "START")
        runStartedService()
        waitFor { done(Operation.CLIMATE_NOW) == 1 }
        assertEquals("VENTILATION", VehicleManager.status!!.climateControl)

        Operation.timer(app, 7, 30, "ACTIVATE")
        runStartedService()
        waitFor { MsgCenter.getMsg().contains("稍后调温发送成功") }
        assertEquals(listOf("climate-now", "climate-timers"), StandIns.commands())
        // Exactly one timer is not weekly: the one just set.
        val timer = VehicleManager.status!!.getClimateTimers().single { !it.isWeeklyTimer }
        assertEquals(listOf("ACTIVATE", "7:30"), listOf(timer.timerAction, "${timer.departureTime.hour}:${timer.departureTime.minute}"))

        VehicleManager.sendPoi(app, 31.1945, 121.3205, "上海虹桥站")
        waitFor { ShadowToast.getTextOfLatestToast() == "已发送[上海虹桥站]到车辆" }
        assertTrue(StandIns.lastDestination()!!.contains("\"coordinates\":{\"latitude\":31.1945,\"longitude\":121.3205}"))
    }

    @Test
    fun theTestUsersVehicleFinderEndsItsRefresh() {
        // The account's user name now matches TestUserHelper's, so the finder takes that user's
        // path.
        UserCenter.authorV2!!.user_name = TestUserHelper.username
        Operation.execute(app, Operation.VEHICLE_FINDER)
        runStartedService()
        waitFor { done(Operation.VEHICLE_FINDER) == 1 }
        // The finder's end also clears VehicleManager's refresh flag.
        assertFalse(VehicleManager.isRefreshing())
    }
}

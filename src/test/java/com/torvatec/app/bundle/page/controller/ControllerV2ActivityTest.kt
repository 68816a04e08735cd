/*
 * Drives ControllerV2Activity under Robolectric once StandInUser has signed in. It checks the home
 * and status fragments against the car data that StandIns serves and against the commands StandIns
 * records. Every test calls open first, and the home and status getters only work after that,
 * because each access looks up the one attached fragment of its type. A button tap starts
 * OperationService, which Robolectric only queues, so carReceived drains that queue and polls
 * until the recorded command list matches exactly. The dialog helpers always read the latest
 * dialog, so they must follow the tap that opened it.
 */
package com.torvatec.app.bundle.page.controller

import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.OperationService
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.nextActivity
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.bean.getClimateTimers
import com.torvatec.standins.StandIns
import java.util.Calendar
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

/** The main screen against the stand-ins: the car's state and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
class ControllerV2ActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: ControllerV2Activity
    /**
     * Looked up on every access, so it follows whatever fragment the activity hosts now; single
     * throws if there is no ControllerV2Fragment or more than one.
     */
    private val home get() = main.supportFragmentManager.fragments.filterIsInstance<ControllerV2Fragment>().single().viewBinding
    private val status get() = main.supportFragmentManager.fragments.filterIsInstance<StatusV2Fragment>().single().binding

    @Before
    fun setUp() = StandInUser.signIn()

    private fun open() {
        // setup takes the activity through create, start, resume and visible, so its fragments
        // exist when it returns; main is reassigned on each call, which lets a test open the
        // screen a second time.
        main = Robolectric.buildActivity(ControllerV2Activity::class.java, Intent(app, ControllerV2Activity::class.java)).setup().get()
        // Opening starts the status fetch asynchronously; waiting for a status and for refreshing
        // to stop keeps assertions from reading a half-filled screen.
        waitFor { VehicleManager.status != null && !VehicleManager.isRefreshing() }
    }

    /** What the system does with the services the app started: the operation service runs each command. */
    private fun runServices() {
        // Runs until Robolectric's queue of started services is empty; any intent for another
        // service is taken off the queue and dropped.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == OperationService::class.java.name) {
                // One create and one onStartCommand, with flags 0 and start id 1, run the command
                // the intent carries, as the system would.
                Robolectric.buildService(OperationService::class.java, intent).create().startCommand(0, 1)
            }
        }
    }

    /** Waits for the car to have received these commands, running the services started meanwhile. */
    private fun carReceived(vararg commands: String) = waitFor { runServices(); StandIns.commands() == commands.toList() }

    /**
     * Collects the text of every TextView below view in depth-first child order, so a whole row of
     * labels can be compared at once; views that are neither add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Always reads the most recently shown dialog, so it must be called after the tap that opened
     * the wanted dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Turns the wheels of the time picker that is open and confirms. */
    private fun pickTime(hour: Int, minute: Int) {
        (dialogView(R.id.hourWheel) as WheelView).currentItem = hour
        (dialogView(R.id.minuteWheel) as WheelView).currentItem = minute
        dialogView(R.id.confirmButton).performClick()
    }

    @Test
    fun theCarsStateWeatherFuelPricesAndMonthFiguresShowAndAPullRefreshesThem() {
        // With 12.5 km and 1.0 as the trip's figures, the expected 8.0 per 100 km follows from 1.0
        // / 12.5 × 100.
        StandIns.addTrip(System.currentTimeMillis() - 3_600_000, 30, 12.5, 1.0)
        open()
        // Weather and month figures arrive after the car status, so the test waits for both before
        // reading any view.
        waitFor { home.weatherView.visibility == View.VISIBLE && home.monthKm.text == "12.5 km" }
        assertEquals(listOf("494", "42L", "12345km", "530Li"), listOf(home.remainingMileage, home.vFul, home.totalKm, home.vModel).map { it.text })
        assertEquals(listOf("ALL GOOD", "调温已就绪"), texts(home.wrapperStatusTags))
        assertEquals(listOf("多云", "19° ~26°"), texts(home.weatherView))
        assertTrue(texts(home.youjiaView).containsAll(listOf("#98", "9.67", "#95", "8.17", "#92", "7.68")))
        assertEquals(listOf("1", "8.0L/"), listOf(home.monthCount.text, home.fulper100.text))

        // A changed part only shows after a refresh; autoRefresh runs the same refresh path as a
        // pull on the layout.
        StandIns.setPart("doorsState.leftFront", "OPEN")
        home.refreshLayout.autoRefresh()
        // The open-door tag must come first, ahead of the tags shown before.
        waitFor { texts(home.wrapperStatusTags).first() == "车门未关闭" }
        assertTrue(MsgCenter.getMsg().contains("车辆数据更新成功"))
    }

    @Test
    fun theCommandButtonsReachTheCarAndLockWaitsForTheFingerprint() {
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setHasEnrolledFingerprints(true)
        // Only DOOR_LOCK is marked as needing permission, so unlock, horn and lights reach the car
        // at once and only lock waits for the prompt.
        OperationPermissionHelper.setOpNeedPermissions(Operation.DOOR_LOCK, true)
        open()
        home.unlock.performClick()
        carReceived("door-unlock")
        waitFor { status.lockStatus.text == "未锁定" }
        home.laba.performClick()
        carReceived("door-unlock", "horn-blow")
        home.light.performClick()
        carReceived("door-unlock", "horn-blow", "light-flash")

        home.lock.performClick()
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // While the prompt is open, the car has received nothing new.
        assertEquals(listOf("door-unlock", "horn-blow", "light-flash"), StandIns.commands())
        // A successful authentication lets the held lock command go out.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        carReceived("door-unlock", "horn-blow", "light-flash", "door-lock")
        waitFor { status.lockStatus.text == "已锁定" }
    }

    @Test
    fun theClimateSheetStartsClimateNowAndSetsTimersInHalfAnHourOrAtAPickedTime() {
        open()
        home.tongfeng.performClick()
        dialogView(R.id.immediateButton).performClick()
        carReceived("climate-now")
        waitFor { texts(home.wrapperStatusTags).contains("调温中") }

        home.tongfeng.performClick()
        // Taken just before the tap; the stored timer is compared by hour and minute only.
        val in30 = Calendar.getInstance().apply { add(Calendar.MINUTE, 30) }
        dialogView(R.id.quick30Button).performClick()
        carReceived("climate-now", "climate-timers")
        waitFor { ShadowToast.getTextOfLatestToast() == "30 分钟后调温" }
        // blockingLast returns only after the refresh ends, so the stored status then holds the
        // timers the car just got.
        VehicleManager.doRefresh().blockingLast()
        val once = VehicleManager.status!!.getClimateTimers().single { !it.isWeeklyTimer }
        assertEquals(listOf(in30.get(Calendar.HOUR_OF_DAY), in30.get(Calendar.MINUTE)), listOf(once.departureTime.hour, once.departureTime.minute))

        // a time picked less than ten minutes ahead is put off to ten minutes from now
        home.tongfeng.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.customTimeChip).performClick()
        // Five minutes ahead is under the ten-minute minimum: if the clock reads 09:00, 09:05 is
        // picked and 09:10 is expected.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }
        val in10 = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }
        pickTime(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
        // The adjustment toast appears as soon as the picker confirms, before the sheet's own
        // confirm is pressed.
        assertEquals("时间过近，已自动调整到 10 分钟后", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<View>(R.id.customConfirmButton).performClick()
        carReceived("climate-now", "climate-timers", "climate-timers")
        // Only the end of the toast is fixed; the part before it varies with the chosen time.
        waitFor { ShadowToast.getTextOfLatestToast().endsWith(" 调温") }
        VehicleManager.doRefresh().blockingLast()
        // single still holds after a second timers command, so the new one-off timer replaces the
        // earlier one instead of adding to it.
        val picked = VehicleManager.status!!.getClimateTimers().single { !it.isWeeklyTimer }
        assertEquals(listOf(in10.get(Calendar.HOUR_OF_DAY), in10.get(Calendar.MINUTE)), listOf(picked.departureTime.hour, picked.departureTime.minute))
    }

    @Test
    fun theWeeklyPlanSheetStoresThePlanInTheCar() {
        open()
        home.ysjl.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // This tap opens the time picker that pickTime then turns.
        sheet.findViewById<View>(R.id.plan1Time).performClick()
        pickTime(7, 15)
        sheet.findViewById<View>(R.id.plan1DayMon).performClick()
        sheet.findViewById<View>(R.id.plan1DayFri).performClick()
        // Set directly rather than clicked, so the switch ends up checked whatever its starting
        // state.
        sheet.findViewById<android.widget.CompoundButton>(R.id.plan1Switch).isChecked = true
        sheet.findViewById<View>(R.id.sendPlanButton).performClick()
        carReceived("climate-timers")
        // After a successful send, the sheet must close by itself.
        waitFor { ShadowToast.getTextOfLatestToast() == "计划调温已发送到 BMW" && !sheet.isShowing }
        VehicleManager.doRefresh().blockingLast()
        // The first weekly timer is the plan just set; the second, deactivated at 18:00, is not
        // set by this test, so it comes from the car's existing data.
        val weekly = VehicleManager.status!!.getClimateTimers().filter { it.isWeeklyTimer }
        // Minutes are printed unpadded, hence 7:15 here and 18:0 below.
        assertEquals(listOf("ACTIVATE", "[MONDAY, FRIDAY]", "7:15"), weekly[0].run { listOf(timerAction, "$timerWeekDays", "${departureTime.hour}:${departureTime.minute}") })
        assertEquals(listOf("DEACTIVATE", "18:0"), weekly[1].run { listOf(timerAction, "${departureTime.hour}:${departureTime.minute}") })
    }

    @Test
    fun theStatusTabShowsDoorsWindowsTyresServicesTheWeeksChartAndTheLastStates() {
        // The open left rear window is what makes the windows label report open while the doors
        // label reports closed.
        StandIns.setPart("windowsState.leftRear", "OPEN")
        val now = System.currentTimeMillis()
        // The opening report is dated twenty minutes back and the next one ten, so the reports
        // fall in time order.
        StandIns.setUpdatedAt(now - 20 * 60_000)
        open()
        // two more reports from the road, ten minutes apart: the last states and the week's consumption
        StandIns.moveCar(31.1945, 121.3205, 18.0)
        StandIns.setUpdatedAt(now - 10 * 60_000)
        VehicleManager.doRefresh().blockingLast()
        StandIns.moveCar(31.2380, 121.5035, 20.0)
        VehicleManager.doRefresh().blockingLast()
        // Three history rows, one for each report fetched: the opening one and the two refreshes.
        waitFor { status.wrapperHistory.childCount == 3 && status.energyWrapper.visibility == View.VISIBLE }
        assertEquals(listOf("已锁定", "窗户未关闭", "门窗已关闭", "后备箱关闭"),
            listOf(status.lockStatus, status.mInclude.drTxt, status.mInclude.dfTxt, status.mInclude.trunkTxt).map { it.text })
        assertEquals(listOf("2.4", "2.4", "2.5", "2.5"),
            listOf(status.frontLeftTxt, status.frontRightTxt, status.rearLeftTxt, status.rearRightTxt).map { it.text })
        assertEquals(3, status.wrapperService.childCount)
        status.historyMore.performClick()
        // nextActivity yields the intent started by the tap, so the target class can be checked
        // without launching it.
        assertEquals(com.torvatec.app.bundle.page.status.StatusListActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun aSearchedPlaceIsSentToTheCar() {
        open()
        home.fswz.performClick()
        // The dialog's content can appear after the tap, so the wait is for the search field
        // itself.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.search_txt) != null }
        dialogView(R.id.search_txt).let { (it as TextView).text = "虹桥" }
        dialogView(R.id.search_action).performClick()
        val results = dialogView(R.id.recycler) as ViewGroup
        // Search results arrive asynchronously; exactly one match is expected.
        waitFor { results.childCount == 1 }
        assertTrue(texts(results).contains("上海虹桥站"))
        results.getChildAt(0).performClick()
        dialogView(R.id.primaryActionButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已发送[上海虹桥站]到车辆" }
        // The destination is recorded as JSON text, so it is matched on its coordinates.
        assertTrue(StandIns.lastDestination()!!.contains("\"coordinates\":{\"latitude\":31.1945,\"longitude\":121.3205}"))
    }

    @Test
    fun theLocationScreenSendsTheCarsPlaceAndTheHistoryScreenListsTheCommands() {
        open()
        home.qcwz.performClick()
        // Robolectric launches no activity by itself, so the map screen is built from the intent
        // the tap started.
        val map = Robolectric.buildActivity(com.torvatec.app.bundle.page.map.MapLocationActivity::class.java, nextActivity()).setup().get()
        val title = map.findViewById<TextView>(R.id.title)
        waitFor { title.text == "上海市黄浦区人民大道200号" }
        map.findViewById<View>(R.id.v_send).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("已发送") == true }
        assertTrue(StandIns.lastDestination()!!.contains("\"coordinates\":{\"latitude\":31.2304,\"longitude\":121.4737}"))

        home.laba.performClick()
        carReceived("horn-blow")
        waitFor { MsgCenter.getMsg().contains("车辆鸣笛执行成功") }
        home.czjl.performClick()
        val history = Robolectric.buildActivity(com.torvatec.app.bundle.page.operation.OperationV2Activity::class.java, nextActivity()).setup().get()
        waitFor { texts(history.window.decorView).contains("车辆鸣笛") }
        assertTrue(texts(history.window.decorView).contains("成功"))
    }

    @Test
    fun aNewerVersionIsOfferedAndAForcedOneClosesTheScreenWhenPutOff() {
        // The second argument decides whether the offered update is forced: false here, and true
        // below, where cancelling closes the screen.
        StandIns.setLatestVersion(2, false)
        open()
        waitFor { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title))?.text == "发现新版本 1.2.0" }
        dialogView(R.id.confirm).performClick()
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        // Confirming must queue exactly one request with the system DownloadManager.
        assertEquals(1, downloads.requestCount)

        StandIns.setLatestVersion(3, true)
        // Resetting keeps the first screen's dialog from satisfying the wait for the second.
        ShadowDialog.reset()
        open()
        waitFor { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title))?.text == "发现新版本 1.3.0" }
        dialogView(R.id.cancel).performClick()
        // Putting off a forced update finishes the activity.
        waitFor { main.isFinishing }
    }
}

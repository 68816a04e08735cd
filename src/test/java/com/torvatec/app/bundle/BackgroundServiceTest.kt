/*
 * Drives OperationService, ProxyService, CoreService and AlarmReceiver under Robolectric, with
 * StandInUser.signIn run before each test and StandInUser.waitFor polling until a condition holds.
 * The tests check that polling follows StrategyInterval and stops on destroy, and that a widget
 * start passes through ProxyService and schedules jobs. They check that CoreService sends a
 * command only once the fingerprint requirement is off, and that the alarm receiver runs and
 * reschedules stored DelayOperation rows.
 */
package com.torvatec.app.bundle

import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.bean.DelayOperation
import com.torvatec.app.bundle.model.bean.DelayOperationConstant
import com.torvatec.app.bundle.model.getDelayOperationDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.torvatec.standins.StandIns
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The work the app does in the background: polling, widget starts, the keep-alive service, the legacy timer alarm. */
@RunWith(RobolectricTestRunner::class)
class BackgroundServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StandInUser.signIn()

    @Test
    fun theOperationServicePollsByTheStrategyIntervalUntilItIsDestroyed() {
        val clock = TestScheduler()
        // With the computation scheduler routed to a TestScheduler, timed Rx work advances only
        // when the test moves the clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val service = Robolectric.buildService(OperationService::class.java).create()
            // its polling subscribes on an io thread; each step is one interval on its clock
            waitFor {
                clock.advanceTimeBy(StrategyInterval.interval, TimeUnit.MILLISECONDS)
                // Each step advances one interval, then checks whether a refresh has finished with
                // a status.
                VehicleManager.status != null && !VehicleManager.isRefreshing()
            }
            assertEquals(StandInUser.VIN, VehicleManager.status!!.vin)

            service.destroy()
            // Clearing the status and the refresh time lets any poll after destroy show up in the
            // checks below.
            VehicleManager.status = null
            ConfigCenter.setLong("__do_refresh_time", 0)
            // Ten minutes of clock time would fire further polls if the subscription were still
            // live, and idle runs any work they posted to the main looper.
            clock.advanceTimeBy(10, TimeUnit.MINUTES)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(VehicleManager.isRefreshing())
            assertEquals(0, ConfigCenter.getLong("__do_refresh_time"))
        } finally {
            // Resetting in finally keeps the TestScheduler out of later tests, even when an
            // assertion fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun aWidgetStartGoesThroughTheProxyToTheOperationService() {
        Operation.executeBackground(app, Operation.REFRESH, "widget")
        val proxyStart = shadowOf(app).nextStartedService
        // The proxy is created with the intent executeBackground started and handles it as start
        // id 1.
        val proxy = Robolectric.buildService(ProxyService::class.java, proxyStart).create().startCommand(0, 1)
        val forwarded = shadowOf(app).nextStartedService
        assertEquals(OperationService::class.java.name, forwarded.component!!.className)
        assertEquals(Operation.REFRESH, forwarded.getStringExtra("operation"))
        // After forwarding, the proxy stops itself.
        assertTrue(shadowOf(proxy.get()).isStoppedBySelf)
        // the jobs that bring the process back for the polling
        val jobs = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        assertEquals(setOf(2127273427, 2127573338), jobs.map { it.id }.toSet())
        // The job with the second id carries a RETURN_TIME in the future.
        assertTrue(jobs.single { it.id == 2127573338 }.extras.getLong("RETURN_TIME") > System.currentTimeMillis())

        // restarted by the system after its process died: no intent
        proxy.get().onStartCommand(null, 0, 2)
        assertEquals("", shadowOf(app).nextStartedService.getStringExtra("operation").orEmpty())
    }

    @Test
    fun theCoreServiceRunsACommandOnlyPastTheFingerprintGate() {
        // While door lock requires a fingerprint, no command may be sent; the test waits for the
        // toast that reports the fingerprint is needed but unsupported.
        OperationPermissionHelper.setOpNeedPermissions(Operation.DOOR_LOCK, true)
        val core = Robolectric.buildService(CoreService::class.java, Intent().putExtra("operation", Operation.DOOR_LOCK))
            .create().startCommand(0, 1)
        waitFor { ShadowToast.getTextOfLatestToast() == "车门上锁需要指纹验证,但手机不支持指纹" }
        assertTrue(StandIns.commands().isEmpty())

        OperationPermissionHelper.setOpNeedPermissions(Operation.DOOR_LOCK, false)
        // Start id 2 reuses the same service after the requirement is turned off.
        core.startCommand(0, 2)
        waitFor { ShadowToast.getTextOfLatestToast() == "车门上锁操作成功" }
        assertEquals(listOf("door-lock"), StandIns.commands())
        core.destroy()
    }

    @Test
    fun theLegacyTimerAlarmRunsTheDueOperationAndIsSetForTomorrow() {
        // a daily climate timer stored by the old controller screen, due this minute
        val now = Calendar.getInstance()
        // TYPE_DAYLY with the current hour and minute makes the row due this minute; the mask has
        // all seven low bits set.
        val op = DelayOperation(DelayOperationConstant.TYPE_DAYLY, Operation.CLIMATE_NOW, 0, 0, 0, 0, null, 0b1111111,
            now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])
        val dao = getDelayOperationDao()
        // The insert runs on an io thread, and blockingGet waits for it before the broadcast is
        // sent.
        Single.fromCallable { dao.insert(op) }.subscribeOn(Schedulers.io()).blockingGet()

        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Waiting for the next alarm ensures the receiver has handled the row before the checks
        // below.
        waitFor { alarms.peekNextScheduledAlarm() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals(ProxyService::class.java.name, start.component!!.className)
        assertEquals(Operation.CLIMATE_NOW, start.getStringExtra("operation"))
        // The row's statue becomes STATUE_SEND once its operation has been started.
        assertEquals(DelayOperationConstant.STATUE_SEND, Single.fromCallable { dao.getPerOps().single().statue }.subscribeOn(Schedulers.io()).blockingGet())
        // The next alarm is expected one day after now, within two minutes either way; the longs
        // are compared as doubles to allow that delta.
        assertEquals((now.timeInMillis + 24 * 3_600_000).toDouble(), alarms.nextScheduledAlarm!!.triggerAtMs.toDouble(), 120_000.0)
    }

    @Test
    fun theLegacyTimerAlarmRunsADueOneTimeDelayedOperation() {
        // a delayed climate start as the home card's delay sheet stores it, due now
        val now = System.currentTimeMillis()
        // TYPE_NORMAL with every time set to now makes the row due at once, with no weekday mask
        // or time of day.
        val op = DelayOperation(DelayOperationConstant.TYPE_NORMAL, Operation.CLIMATE_NOW, now, now, now, 0, null, 0, 0, 0)
        Single.fromCallable { getDelayOperationDao().insert(op) }.subscribeOn(Schedulers.io()).blockingGet()

        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        // The receiver starts the service asynchronously, so the test waits for the started
        // service before reading it.
        waitFor { shadowOf(app).peekNextStartedService() != null }
        assertEquals(Operation.CLIMATE_NOW, shadowOf(app).nextStartedService.getStringExtra("operation"))
    }
}

package com.torvatec.app.bundle.page.backup

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.standins.StandIns
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Moving the status history to a new phone over the LAN: the sending page serves it on this
 * machine's loopback (127.1.0.1, one Wi-Fi address that works here), the receiving page fetches it
 * with the code the sender shows. Both run in this one app, so the rows it receives are ones it
 * already holds: it keeps each once.
 */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each child of a status layout is read as one TextView line; any other child type fails the
     * cast.
     */
    private fun LinearLayout.lines() = children.map { (it as TextView).text.toString() }.toList()

    /**
     * The count is read on an io thread and blocks until it is known.
     */
    private fun stored() = Single.fromCallable { getVehicleStatusDao().getCountV2() }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun theHistoryGoesOverWithTheRightCodeOnly() {
        StandInUser.signIn()
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("127.1.0.1")) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        // A connected Wi-Fi network is made active so that the pages see Wi-Fi.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // two reports, a minute apart (one in the same second would be the same report)
        StandIns.setUpdatedAt(System.currentTimeMillis() - 60_000)
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        // Moving the car makes the second refresh a new report instead of the same one.
        StandIns.moveCar(31.1945, 121.3205, 15.0)
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        val rows = stored()
        assertEquals(2, rows)

        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        settings.findViewById<View>(R.id.sjqy).performClick()
        val backup = Robolectric.buildActivity(BackupActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        backup.findViewById<View>(R.id.server).performClick()
        // The sender is kept as a controller so it can be paused, stopped and destroyed at the
        // end.
        val sender = Robolectric.buildActivity(BackupServerActivity::class.java, shadowOf(backup).nextStartedActivity).setup()
        val key = sender.get().findViewById<TextView>(R.id.key).text.toString()
        assertEquals("000001", key.take(6))
        backup.findViewById<View>(R.id.client).performClick()
        val receiver = Robolectric.buildActivity(BackupClientActivity::class.java, shadowOf(backup).nextStartedActivity).setup().get()
        val received = receiver.findViewById<LinearLayout>(R.id.status)
        fun submit(code: String) {
            receiver.findViewById<EditText>(R.id.key).setText(code)
            receiver.findViewById<View>(R.id.submit).performClick()
        }

        // a letter where the address digits go
        submit("12a" + key.drop(3))
        // A malformed code is refused with a toast, not with a status line.
        assertEquals("请输入正确的口令", ShadowToast.getTextOfLatestToast())

        // Keeps every character but the last three, and raises each of those by one, so "123"
        // becomes "234".
        val wrong = key.dropLast(3) + key.takeLast(3).map { if (it == '8') '1' else it + 1 }.joinToString("")
        submit(wrong)
        waitFor { received.lines().contains("验证失败:口令错误请重试") }
        // The sender's last status line shows the same failure.
        assertEquals("口令错误请重试", sender.get().findViewById<LinearLayout>(R.id.status).lines().last())

        submit(key)
        waitFor { received.lines().contains("数据传输完成") }
        val progress = receiver.findViewById<ProgressBar>(R.id.progress)
        // The progress bar ends full, with both its value and its maximum equal to the row count.
        assertEquals(rows to rows, progress.progress to progress.max)
        // Every received row is one the app already holds, so the count does not grow.
        assertEquals(rows, stored())
        waitFor { sender.get().findViewById<LinearLayout>(R.id.status).lines().last() == "数据传输完成!!" }
        // Takes the sender through the rest of its lifecycle once the transfer is done.
        sender.pause().stop().destroy()
    }
}

package com.torvatec.app.bundle.widget

import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.OperationDialogActivity
import com.torvatec.app.bundle.OperationService
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.SplashActivity
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.standins.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The vehicle widgets on the home screen, drawn from the stand-in car. */
@RunWith(RobolectricTestRunner::class)
class VehicleWidgetsTest {
    @Before
    fun setUp() = StandInUser.signIn()

    private fun text(id: Int, view: Int) = WidgetHost.view(id)?.findViewById<TextView>(view)?.text?.toString()

    private fun shown(id: Int, view: Int) = WidgetHost.view(id)!!.findViewById<View>(view).visibility == View.VISIBLE

    /** Whether a view can be seen on the widget drawn at 300 × 200 dp: it and all that hold it are shown, and no opaque view drawn later covers it. */
    private fun seen(id: Int, view: Int): Boolean {
        val root = WidgetHost.view(id)!!
        val px = { dp: Int -> MeasureSpec.makeMeasureSpec((dp * root.resources.displayMetrics.density).toInt(), MeasureSpec.EXACTLY) }
        root.measure(px(300), px(200))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        var v: View = root.findViewById(view)
        while (v.visibility == View.VISIBLE) {
            val parent = v.parent as? ViewGroup ?: return true
            val over = (parent.indexOfChild(v) + 1 until parent.childCount).map(parent::getChildAt)
            if (over.any { it.visibility == View.VISIBLE && it.background?.opacity == PixelFormat.OPAQUE &&
                    it.left <= v.left && it.top <= v.top && it.right >= v.right && it.bottom >= v.bottom }) return false
            v = parent
        }
        return false
    }

    @Test
    fun eachWidgetDrawsTheCarsStateAndTheLoggedOutState() {
        // the car parked a day, two hours and five minutes ago
        StandIns.setUpdatedAt(System.currentTimeMillis() - (26 * 60 + 5) * 60_000L - 30_000)
        val kinds = listOf(BMWWidgetProvider::class.java, BMWWidgetInfoProvider::class.java, BMWWidgetInfoHProvider::class.java,
            BMWWidgetControllerProvider::class.java, BMWWidgetStayProvider::class.java, BMWWidgetFulPer100KmProvider::class.java,
            BMWWidgetTireProvider::class.java)
        val ids = kinds.map { WidgetHost.place(it, 300, 200) }
        val (h, v, vh, c, stay) = ids
        val (ful, tire) = ids.drop(5)
        // the refresh ends by redrawing every widget
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        waitFor { text(tire, R.id.frontLeft_txt) == "2.4" && listOf(h, v, vh, c).all { text(it, R.id.v_model) == "530Li" } }
        for (it in listOf(h, v, vh)) {
            assertEquals(listOf("上海市黄浦区人民大道200号", "494", "42", "ALL GOOD"),
                listOf(R.id.location, R.id.you_km, R.id.you_percent, R.id.status).map { t -> text(it, t) })
        }
        // the car's own picture
        for (it in listOf(v, vh)) assertEquals(320, (WidgetHost.view(it)!!.findViewById<ImageView>(R.id.img_car).drawable as BitmapDrawable).bitmap.width)
        assertEquals(listOf("1", "2", "5"), listOf(R.id.days, R.id.hour, R.id.min).map { text(stay, it) })
        assertEquals(listOf("8.5", "L/100KM"), listOf(R.id.ful, R.id.fulLabel).map { text(ful, it) })
        assertEquals(listOf("2.4", "2.4", "2.5", "2.5"), listOf(R.id.frontLeft_txt, R.id.frontRight_txt, R.id.rearLeft_txt, R.id.rearRight_txt).map { text(tire, it) })
        assertTrue(seen(h, R.id.location) && seen(tire, R.id.frontLeft_txt))
        // the consumption is for members: a non-member sees its cover, not the figure
        assertTrue(!seen(ful, R.id.ful) && seen(ful, R.id.hints))

        // signing out in the settings redraws them
        UserCenter.logout()
        BMWWidgetProvider.UI.refreshWidgets(WidgetManager.context)
        waitFor { listOf(h, v, vh, c).all { text(it, R.id.w_status) == "请先登录 Bimmer 控制器" } && listOf(stay, ful, tire).all { shown(it, R.id.hints) } }
        assertTrue(listOf(h, v, vh, c).none { shown(it, R.id.content) })
        // the prompts stand where the car's data stood
        assertTrue(!seen(h, R.id.location) && seen(h, R.id.w_status) && !seen(ful, R.id.ful) && seen(ful, R.id.hints))
    }

    @Test
    fun aButtonOpensItsConfirmationOrStartsTheServiceAndConfirmingRunsTheCommand() {
        val w = WidgetHost.place(BMWWidgetControllerProvider::class.java, 300, 110)
        waitFor { text(w, R.id.v_model) == "530Li" }
        val app = RuntimeEnvironment.getApplication()
        // (the widget's update started the background refresh)
        while (shadowOf(app).nextStartedService != null) Unit
        WidgetHost.view(w)!!.findViewById<View>(R.id.lock).performClick()
        val dialog = Robolectric.buildActivity(OperationDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("确定要执行「车门上锁」吗？", dialog.findViewById<TextView>(R.id.msg).text)
        dialog.findViewById<View>(R.id.confirm).performClick()
        waitFor { shadowOf(app).peekNextStartedService()?.getStringExtra("operation") == Operation.DOOR_LOCK }
        Robolectric.buildService(OperationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor { StandIns.commands() == listOf("door-lock") }
        // and runs to its end: its polling of the command's status would outlive the test and fail in the next one
        waitFor { MsgCenter.getMsg().contains("车门上锁执行成功") }
        assertTrue(dialog.isFinishing)

        // refresh goes to the service itself
        val h = WidgetHost.place(BMWWidgetProvider::class.java, 300, 200)
        waitFor { text(h, R.id.v_model) != null }
        while (shadowOf(app).nextStartedService != null) Unit
        WidgetHost.view(h)!!.findViewById<View>(R.id.refresh).performClick()
        val start = shadowOf(app).nextStartedService
        assertEquals(listOf(OperationService::class.java.name, Operation.REFRESH), listOf(start.component!!.className, start.getStringExtra("operation")))
        // the background opens the app
        WidgetHost.view(h)!!.findViewById<View>(R.id.bg).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun weeklyAndMonthlyWidgetsDrawTheStoredDays() {
        // parked for 21 minutes, a 15 km trip that burnt 3 L, then a refuel: three stored snapshots
        val now = System.currentTimeMillis()
        StandIns.setUpdatedAt(now - 21 * 60_000)
        VehicleManager.doRefresh().blockingLast()
        StandIns.moveCar(31.1945, 121.3205, 15.0)
        StandIns.setFuel(VehicleManager.status!!.fuel.first - 3)
        StandIns.setUpdatedAt(now - 60_000)
        VehicleManager.doRefresh().blockingLast()
        StandIns.setFuel(60.0)
        StandIns.setUpdatedAt(now)
        VehicleManager.doRefresh().blockingLast()

        val widgets = listOf(BMWWidgetWeeklyProvider::class.java, BMWWidgetMonthProvider::class.java).map { WidgetHost.place(it, 300, 200) }
        // the chart is taken from its view 800 ms after it loaded
        waitFor {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            widgets.all { text(it, R.id.info) != null }
        }
        for (it in widgets) {
            assertEquals(listOf("15", "3", "L", "共行驶 1 次, 加油 1 次"), listOf(R.id.mileage, R.id.ful, R.id.ful_txt, R.id.info).map { v -> text(it, v) })
            // not a VIP
            assertTrue(shown(it, R.id.hints))
            val chart = (WidgetHost.view(it)!!.findViewById<ImageView>(R.id.mchart).drawable as BitmapDrawable).bitmap
            assertEquals(listOf(300, 130), listOf(chart.width, chart.height))
        }
    }
}

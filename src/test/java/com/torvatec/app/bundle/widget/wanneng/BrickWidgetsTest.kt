/*
 * Tests the brick widgets from placing to drawing. A provider is placed through WidgetHost, a
 * brick and a car are chosen on WidgetSelectBricksActivity, and the widget's bitmap must match one
 * BrickManager draws from the car's mileage. Forced redraws under expired tokens and signing out
 * replace the picture with text prompts. The preview screen lists bricks drawn with sample data,
 * and its sheet draws with the car's data. Bottom sheets must not survive their screen's
 * recreation. NATIVE graphics mode makes the bitmaps real pixels, so sameAs compares what was
 * drawn.
 */
package com.torvatec.app.bundle.widget.wanneng

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prisarex.BrickManager
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.net.AuthorV2
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import com.torvatec.app.bundle.widget.WidgetHost
import com.torvatec.standins.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The brick ("万能") widgets and their screens, drawn from the stand-in's bricks and car. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrickWidgetsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StandInUser.signIn()

    /** The first text a view shows. */
    private fun word(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { word(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Null until the widget has an img view holding a bitmap, so waitFor can poll it.
     */
    private fun image(v: View?) = (v?.findViewById<ImageView>(R.id.img)?.drawable as? BitmapDrawable)?.bitmap

    /**
     * Depth-first search that returns the first RecyclerView under the view, or null.
     */
    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The rows a list shows once laid out, those with a title first. */
    private fun rows(root: View, title: Int): List<View> {
        // Runs the main looper for 100 ms so that adapter updates posted by a load are applied
        // before layout.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val list = recycler(root)!!
        // A RecyclerView creates row views only when measured and laid out. Rows past 4000 px tall
        // would not be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Keeps only rows that hold the given view, dropping other item types.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(title) != null }
    }

    /** The brick as it must look drawn with the car's current mileage. */
    private fun drawnWithTheCar(id: Long): Bitmap {
        VehicleManager.doRefresh().blockingLast()
        // The state map nests the mileage under "s" and "state", and the expected bitmap is drawn
        // from it the same way the widget's should be.
        val state = hashMapOf<String, Any>("s" to mapOf("state" to mapOf("currentMileage" to VehicleManager.status!!.mileage)))
        return runBlocking { BrickManager.loadBitmap(BrickManager.getBrick(id), state)!! }
    }

    @Test
    fun aBrickWidgetIsConfiguredThenShowsItsBrickDrawnWithTheCarsData() {
        // A 158×158 dp widget of the 22 layout starts unconfigured, showing its prompt to pick a
        // brick.
        val w = WidgetHost.place(BrickWidgetProvider22::class.java, 158, 158)
        waitFor { word(WidgetHost.view(w)) == "点击选择组件" }
        WidgetHost.view(w)!!.findViewById<View>(R.id.container).performClick()
        val select = shadowOf(app).nextStartedActivity
        // The select screen learns which widget and which layout it configures from these extras.
        assertEquals(listOf(w, 22), listOf(select.getIntExtra("widgetId", 0), select.getIntExtra("layout", 0)))
        val screen = Robolectric.buildActivity(WidgetSelectBricksActivity::class.java, select).setup().get()
        var bricks = emptyList<View>()
        // The assignment inside waitFor keeps the rows from the poll that first found any.
        waitFor { bricks = rows(screen.window.decorView, R.id.title); bricks.isNotEmpty() }
        // the small bricks only: the seed's and the server's
        assertEquals(listOf("#101 车辆里程"), bricks.map { it.findViewById<TextView>(R.id.title).text.toString() })

        // the vehicle from the sheet that lists the account's cars
        screen.findViewById<View>(R.id.selectV).performClick()
        // Lets the sheet's fragment transaction commit before it is looked up by tag.
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("ImageBottomSheetFragment")!!.requireView()
        var cars = emptyList<View>()
        waitFor { cars = rows(sheet, R.id.textViewVin); cars.isNotEmpty() }
        assertEquals(listOf("530Li ${StandInUser.VIN}"), cars.map { "${it.findViewById<TextView>(R.id.textViewModel).text} ${it.findViewById<TextView>(R.id.textViewVin).text}" })
        // Picking the car's row fills the screen's VIN field that the brick is then drawn for.
        cars[0].performClick()
        assertEquals(StandInUser.VIN, screen.findViewById<TextView>(R.id.vin).text.toString())

        // Choosing the brick sends the user to the home screen and finishes the select screen.
        bricks[0].performClick()
        assertEquals(Intent.CATEGORY_HOME, shadowOf(app).nextStartedActivity.categories.single())
        assertTrue(screen.isFinishing)
        waitFor { image(WidgetHost.view(w)) != null }
        // The widget's image must match the expected bitmap pixel for pixel.
        assertTrue(image(WidgetHost.view(w))!!.sameAs(drawnWithTheCar(101)))
    }

    @Test
    fun aBrickThatFailsToRenderOrALoggedOutUserShowsItsLayout() {
        val w = WidgetHost.place(BrickWidgetProvider42::class.java, 338, 158)
        // Binds brick 102 and the VIN to the widget directly, without the select screen.
        WidgetManager.connect(w, 102, StandInUser.VIN)
        waitFor { image(WidgetHost.view(w)) != null }

        // the car's server no longer takes the token: a drawing stays for the brick's interval unless forced
        StandIns.expireTokens(false)
        // Without force, the drawing inside the brick's interval is kept, even though the token no
        // longer works.
        WidgetManager.checkUpdate()
        ShadowLooper.idleMainLooper()
        assertTrue(image(WidgetHost.view(w)) != null)
        // A forced update fails on the expired token and shows the retry prompt in place of the
        // picture.
        WidgetManager.checkUpdate(true)
        waitFor { word(WidgetHost.view(w)) == "组件加载失败，点击重试" }

        // signed in again, a tap on it draws it again
        UserCenter.login(Gson().fromJson(StandIns.signIn(), AuthorV2::class.java))
        // After a new login, tapping the widget retries the drawing.
        WidgetHost.view(w)!!.findViewById<View>(R.id.container).performClick()
        waitFor { image(WidgetHost.view(w)) != null }

        // signing out in the settings redraws the widgets
        UserCenter.logout()
        // The refresh that runs on signing out redraws brick widgets too, with the sign-in prompt.
        BMWWidgetProvider.UI.refreshWidgets(app)
        waitFor { word(WidgetHost.view(w)) == "请先登录 Bimmer 控制器" }
    }

    @Test
    fun thePreviewListAndItsSheetDrawABrick() {
        // as the settings screen opens it
        val screen = Robolectric.buildActivity(WidgetPreviewActivity::class.java, Intent(app, WidgetPreviewActivity::class.java)).setup().get()
        // each row shows its brick drawn with the brick's own sample data
        val sample = BrickManager.getBrick(101)!!.let { runBlocking { BrickManager.loadBitmap(it, it.previewData)!! } }
        var bricks = emptyList<View>()
        waitFor {
            bricks = rows(screen.window.decorView, R.id.title)
            // Both rows, and the second row's image drawn from previewData, appear asynchronously,
            // so the wait covers both.
            bricks.size == 2 && (bricks[1].findViewById<ImageView>(R.id.widget).drawable as BitmapDrawable).bitmap.sameAs(sample)
        }
        // The preview lists bricks of both sizes, with 102 first, unlike the select screen, which
        // showed only the small one.
        assertEquals(listOf("#102 剩余油量 中组件", "#101 车辆里程 小组件"),
            bricks.map { "${it.findViewById<TextView>(R.id.title).text} ${it.findViewById<TextView>(R.id.widgetType).text}" })

        bricks[1].findViewById<View>(R.id.showAc).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("ImageBottomSheetFragment")!!.requireView()
        // The sheet hides its loading view once the brick is drawn.
        waitFor { sheet.findViewById<View>(R.id.loading).visibility == View.GONE }
        // Unlike its row, the sheet draws with the car's mileage.
        assertTrue((sheet.findViewById<ImageView>(R.id.widget).drawable as BitmapDrawable).bitmap.sameAs(drawnWithTheCar(101)))
    }

    @Test
    fun aSheetShownWhenItsScreenIsRecreatedGoes() {
        // The controller is kept so that the screen can be recreated below.
        val preview = Robolectric.buildActivity(WidgetPreviewActivity::class.java, Intent(app, WidgetPreviewActivity::class.java)).setup()
        var bricks = emptyList<View>()
        waitFor { bricks = rows(preview.get().window.decorView, R.id.title); bricks.isNotEmpty() }
        bricks[0].findViewById<View>(R.id.showAc).performClick()
        val select = Robolectric.buildActivity(WidgetSelectBricksActivity::class.java, Intent(app, WidgetSelectBricksActivity::class.java)).setup()
        select.get().findViewById<View>(R.id.selectV).performClick()
        for (screen in listOf(preview, select)) {
            ShadowLooper.idleMainLooper()
            assertTrue(screen.get().supportFragmentManager.findFragmentByTag("ImageBottomSheetFragment") != null)
            // Recreation restores fragments, so the sheet must remove itself rather than come back
            // without its data.
            screen.recreate()
            ShadowLooper.idleMainLooper()
            assertNull(screen.get().supportFragmentManager.findFragmentByTag("ImageBottomSheetFragment"))
        }
    }
}

/*
 * Checks how home screen widgets and the main screen look after changes made in the widget manager
 * and in settings. Native graphics mode gives drawables real bitmaps, so centre() can sample a
 * pixel. colourOf() computes the colour the backend draws a picture in, for that pixel to be
 * compared against. setUp signs in, refreshes the car and builds the settings screen, and open()
 * starts other screens from its rows. place() creates widgets through the shadow AppWidgetManager
 * and gives them a size, and shown() reads the views last drawn for one widget.
 */
package com.torvatec.app.bundle.page.widgetmanager

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.app.bundle.page.userinfo.EditVImageListActivity
import com.torvatec.app.bundle.page.userinfo.UserInfoEditModelActivity
import com.torvatec.app.bundle.wallpaper.WallpaperActivity
import com.torvatec.app.bundle.widget.BMWWidgetInfoProvider
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * How the widgets look: each one's font and background picture (widget manager), and the car's
 * picture and model name (settings), which the main screen shows too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetLookTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(app)
    /**
     * Built in setUp, before any test opens a screen from it.
     */
    private lateinit var settings: Setting2Activity

    @Before
    fun setUp() {
        StandInUser.signIn()
        // The refresh's last emission must be (true, ""), or the test stops here.
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
    }

    /** Widgets on the home screen, as the launcher places them: 300 x 150 dp each. */
    private fun place(count: Int): IntArray {
        // Robolectric also hands an update sent to one provider to every other receiver of the
        // action, which Android does not: the other providers would draw over these widgets
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is AppWidgetProvider && it !is BMWWidgetInfoProvider }.forEach { app.unregisterReceiver(it) }
        // The provider has to be installed before widgets can be created for it.
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply { provider = ComponentName(app, BMWWidgetInfoProvider::class.java) })
        // Each new widget gets 300 x 150 as both its minimum and maximum size.
        return shadowOf(widgets).createWidgets(BMWWidgetInfoProvider::class.java, R.layout.widget_bmw_info_controller, count).onEach {
            widgets.updateAppWidgetOptions(it, Bundle().apply {
                listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH).forEach { k -> putInt(k, 300) }
                listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT).forEach { k -> putInt(k, 150) }
            })
        }
    }

    /**
     * The view last drawn for that widget id, searched for the view id.
     */
    private fun <T : View> shown(widget: Int, id: Int): T = shadowOf(widgets).getViewFor(widget).findViewById(id)

    /**
     * The pixel at the centre of a bitmap drawable, or null if the drawable is not a bitmap.
     */
    private fun ImageView.centre(): Int? = ((drawable as? BitmapDrawable)?.bitmap)?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** The colour the backend stand-in draws the picture at this path in. */
    private fun colourOf(path: String) = path.hashCode() or 0xFF000000.toInt()

    /** The list a RecycleViewRefreshLoadWrapper put in place of its placeholder. */
    private fun View.recycler(): RecyclerView? = this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.recycler() }

    /**
     * Returns the item view at an adapter position, laying the list out first if needed.
     */
    private fun RecyclerView.holder(position: Int): View {
        // Holders exist only after a layout pass, which the test has to trigger itself.
        if (findViewHolderForAdapterPosition(position) == null) {
            // The list is 1080 px wide and at most 4000 px tall, so the position has to fall
            // within that height or the !! below fails.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks a settings row and returns the intent it started.
     */
    private fun open(row: Int): Intent {
        settings.findViewById<View>(row).performClick()
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun eachWidgetKeepsItsOwnFontAndBackgroundAndIsRedrawn() {
        val (first, second) = place(2).toList()
        val page = Robolectric.buildActivity(WidgetManagerV2Activity::class.java, open(R.id.zjgl)).setup().get()
        val rows = page.window.decorView.recycler()!!
        // one row a widget, then the list's end
        waitFor { rows.adapter?.itemCount == 3 }
        // The title holds the widget's id.
        assertEquals("竖版组件[$second]", rows.holder(1).findViewById<TextView>(R.id.title).text.toString())

        // the first one's font: dark
        waitFor { rows.holder(0).findViewById<View>(R.id.w_1_dark_font).hasOnClickListeners() }
        rows.holder(0).findViewById<View>(R.id.w_1_dark_font).performClick()
        // Position 1 in the font dialog is the dark font, which the row later shows as 黑色.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).holder(1).performClick()
        waitFor { ConfigCenter.isWidgetDarkFont(first) }
        assertFalse(ConfigCenter.isWidgetDarkFont(second))
        // Comparing constant states matches any drawable loaded from this resource.
        val dark = app.getDrawable(R.drawable.bg_common_widget_d)!!.constantState
        waitFor { shown<ImageView>(first, R.id.bg).drawable?.constantState == dark }
        // The second widget's background is left alone.
        assertTrue(shown<ImageView>(second, R.id.bg).drawable?.constantState != dark)
        waitFor { rows.holder(0).findViewById<TextView>(R.id.dark_font_val).text == "黑色" }

        // the second one's background: a picture from the backend's gallery, cropped
        waitFor { rows.holder(1).findViewById<View>(R.id.w_1_bg).hasOnClickListeners() }
        rows.holder(1).findViewById<View>(R.id.w_1_bg).performClick()
        val gallery = Robolectric.buildActivity(WallpaperActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val tags = gallery.tagLoadWrapper.recyclerView
        // The gallery's tags load first, and tapping the first one loads its pictures.
        waitFor { tags.adapter?.itemCount == 3 }
        tags.holder(0).performClick()
        val pictures = gallery.refreshLoadWrapper.recyclerView
        waitFor { (pictures.adapter?.itemCount ?: 0) >= 18 }
        pictures.holder(0).findViewById<View>(R.id.img).performClick()
        // the crop screen (UCrop's own) opens; it hands the picture back as it came
        var crop: ShadowActivity.IntentForResult? = null
        waitFor {
            crop = shadowOf(gallery).nextStartedActivityForResult?.takeIf { it.intent.component?.className == UCropActivity::class.java.name }
            crop != null
        }
        Robolectric.buildActivity(UCropActivity::class.java, crop!!.intent).setup()
        val output = crop!!.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(crop!!.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!.path!!).copyTo(File(output.path!!))
        shadowOf(gallery).receiveResult(crop!!.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // The stored background is the cropped file's path, kept for the second widget only.
        assertEquals(output.path, ConfigCenter.getWidgetBg(second))
        assertTrue(gallery.isFinishing)
        // The redraw is asynchronous, and the centre pixel shows the chosen picture's colour.
        waitFor { shown<ImageView>(second, R.id.bg).centre() == colourOf("img/scenery/1.png") }
        // The first widget keeps its dark background.
        assertEquals(dark, shown<ImageView>(first, R.id.bg).drawable?.constantState)
    }

    @Test
    fun theCarsPictureAndModelNameShowOnTheWidgetsAndTheMainScreen() {
        val widget = place(1).single()
        val name = Robolectric.buildActivity(UserInfoEditModelActivity::class.java, open(R.id.vname)).setup().get()
        // The model name the car comes with.
        assertEquals("530Li", name.findViewById<EditText>(R.id.text).text.toString())
        name.findViewById<EditText>(R.id.text).setText("我的5系")
        name.findViewById<View>(R.id.submit).performClick()
        // Submitting the name finishes the editor.
        assertTrue(name.isFinishing)

        val pictures = Robolectric.buildActivity(EditVImageListActivity::class.java, open(R.id.vimage)).setup().get()
        val cards = pictures.window.decorView.recycler()!!
        // more than the loading row and the load-more footer, which the list counts before its cards come
        waitFor { (cards.adapter?.itemCount ?: 0) > 2 }
        // Position 1 is the first car card.
        assertEquals("车型 1", cards.holder(1).findViewById<TextView>(R.id.name).text.toString())
        cards.holder(1).performClick()
        // Choosing a card stores its picture's address as the main car.
        assertEquals("https://www.app-backend.example/bmw/img/cars/1.png", ConfigCenter.getMainCar())

        val car = colourOf("img/cars/1.png")
        // Both the widget and the main screen pick up the new name and the car picture's colour.
        waitFor { shown<TextView>(widget, R.id.v_model).text == "我的5系" && shown<ImageView>(widget, R.id.img_car).centre() == car }
        val main = Robolectric.buildActivity(ControllerV2Activity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.v_model).text == "我的5系" && main.findViewById<ImageView>(R.id.img_car).centre() == car }
    }
}

/*
 * Checks that a ReactView template, read by ReactDataUtil.parseReactBeanWithOutDecode and bound
 * through ReactView.update, yields the expected child views, texts and pixel positions after
 * measure and layout. It also checks that unknown items are skipped and that "set" ops write into
 * the data. ScrollIndicator is driven by ViewPager page changes and RecyclerView scrolling.
 * CornerFrameLayout and CornerLinearLayout are drawn after setShadow is called on an already
 * laid-out view. Every test runs under Robolectric on an xhdpi 360 dp screen, so design sizes
 * double when they become pixels.
 */
package com.base.reactview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.base.corner.CornerFrameLayout
import com.base.corner.CornerLinearLayout
import com.base.reactview.view.ScrollIndicator
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A template read by ReactDataUtil and bound to data by ReactView, then measured and laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReactViewTest {
    /**
     * In a raw string "${" starts a Kotlin template, so the template's own placeholders are
     * written "$d{...}", which yields a literal "${...}"; "$[" needs no such help.
     */
    private val d = "$"
    /**
     * The forEach op repeats its react items once per element of trips, naming the element trip
     * and its index i, so the rows get ids trip0 and trip1, each 30 px below the last; the if op
     * adds "many" only when n is above 5, and sum is placed from trip1's right edge and top.
     */
    private val css = """{"minVersion":20000,"content":{"id":"root","w":"360px","items":[
      {"id":"title","type":"txt","x":"10px","y":"10px","w":"-1","h":"-1","text":"$[toUpperCase::($d{title})]","fontSize":"20px"},
      {"type":"op","action":"forEach","props":{"items":"$d{trips}","key":"trip","index":"i"},"react":[
        {"id":"trip$d{i}","type":"txt","x":"10px","y":"{title.b}+10px+$d{i}*30px","w":"200px","h":"24px","text":"$d{trip.name}: $d{trip.km} km","fontSize":"14px"}
      ]},
      {"type":"op","action":"if","props":{"val":"$[gt::($d{n},5)]"},"react":[{"id":"many","type":"txt","text":"many"}]},
      {"id":"sum","type":"txt","x":"{trip1.r}+10px","y":"{trip1.y}","w":"-1","h":"-1","text":"$d{n} trips"}
    ]}}"""

    @Test
    fun templateBuildsBoundViewsPlacedByExpressions() {
        val bean = ReactDataUtil.parseReactBeanWithOutDecode(css)
        val view = ReactView(RuntimeEnvironment.getApplication())
        val trips = listOf(mapOf("name" to "A", "km" to 12.5), mapOf("name" to "B", "km" to 3))
        // n is 2, so the if op adds nothing and only four text views are built.
        view.update(bean, hashMapOf<String, Any>("title" to "Week", "trips" to trips, "n" to 2))
        // UNSPECIFIED in both directions lets the view take its size from the template: 360 design
        // px wide and as tall as its children reach.
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(any, any)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // 720 px over a 360 base: one design px is two pixels.
        assertEquals(4, view.childCount)
        val title = view.findViewByAlias("title") as TextView
        val trip0 = view.findViewByAlias("trip0") as TextView
        val trip1 = view.findViewByAlias("trip1") as TextView
        val sum = view.findViewByAlias("sum") as TextView
        // 12.5 keeps its decimals, while the Int 3 prints without ".0".
        assertEquals(listOf("WEEK", "A: 12.5 km", "B: 3 km", "2 trips"), listOf(title, trip0, trip1, sum).map { it.text.toString() })
        assertEquals(20, title.left)
        assertEquals(title.bottom + 20, trip0.top)
        assertEquals(trip0.top + 60, trip1.top)
        // 200 by 24 design px at two pixels each gives 400 by 48.
        assertEquals(400, trip1.width)
        assertEquals(48, trip1.height)
        // trip1 starts at 20 and is 400 wide, so its right edge is at 420, and 10 design px more,
        // 20 pixels, gives 440.
        assertEquals(440, sum.left)
        assertEquals(trip1.top, sum.top)
        assertEquals(720, view.measuredWidth)
        // The test expects the view's height to end at trip1's bottom.
        assertEquals(trip1.bottom, view.measuredHeight)
    }

    @Test
    fun anItemOfUnknownTypeIsSkippedAndSetReplacesAListElement() {
        // The unknown type adds no view, and the set op writes "x" over element 0 of the list a
        // before the text binds, which gives "xq".
        val bean = ReactDataUtil.parseReactBeanWithOutDecode("""{"minVersion":20000,"content":{"id":"root","items":[
          {"id":"odd","type":"noSuchType"},
          {"type":"op","action":"set","props":{"key":"a[0]","value":"x"}},
          {"id":"a","type":"txt","text":"$d{a[0]}$d{a[1]}"}
        ]}}""")
        val view = ReactView(RuntimeEnvironment.getApplication())
        view.update(bean, hashMapOf<String, Any>("a" to arrayListOf("p", "q")))
        assertEquals(1, view.childCount)
        assertEquals("xq", (view.findViewByAlias("a") as TextView).text.toString())
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** A 200 px track and a 50 px bar, laid out twice so the indicator knows its 150 px of travel. */
    private fun indicator() = ScrollIndicator(app).apply {
        // The 50 px view becomes the bar and the 200 px one the track.
        update(View(app).apply { minimumWidth = 50 }, View(app).apply { minimumWidth = 200 })
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Calling requestLayout before each pass keeps the second measure from being skipped as
        // unchanged.
        repeat(2) { requestLayout(); measure(any, any); layout(0, 0, measuredWidth, measuredHeight) }
    }

    /** The bar is the second child; its left margin is its place on the track. */
    private fun ScrollIndicator.barLeft() = (getChildAt(1).layoutParams as FrameLayout.LayoutParams).leftMargin

    /**
     * NATIVE graphics mode makes Robolectric rasterize real pixels, so getPixel reads what draw
     * painted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shadowSetWithoutOffsetsAfterALayoutIsDrawn() {
        for (layout in listOf(CornerFrameLayout(app), CornerLinearLayout(app))) {
            layout.measure(exactly(100), exactly(100)); layout.layout(0, 0, 100, 100)
            // setShadow comes after a first layout, which is the case under test; a second measure
            // and layout at the same size follow before drawing.
            layout.setShadow(0f, 0f, 4f, Color.BLACK, Color.WHITE)
            layout.measure(exactly(100), exactly(100)); layout.layout(0, 0, 100, 100)
            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            layout.draw(Canvas(bitmap))
            // The centre pixel lies far from the edges and should show the last color passed,
            // white.
            assertEquals(Color.WHITE, bitmap.getPixel(50, 50))
        }
    }

    @Test
    fun scrollIndicatorBoundToASecondPagerFollowsOnlyThatOne() {
        // Each adapter reports three pages and builds no page views; only the position changes
        // matter here.
        val (first, second) = List(2) {
            ViewPager(app).apply {
                adapter = object : PagerAdapter() {
                    override fun getCount() = 3
                    override fun isViewFromObject(view: View, obj: Any) = view === obj
                }
            }
        }
        val indicator = indicator()
        indicator.bind(first)
        // Binding again moves the indicator to second, so page changes on first must leave the bar
        // alone.
        indicator.bind(second)
        // Each page change starts a 250 ms slide, which computeScroll ends once the clock is past it.
        first.currentItem = 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        indicator.computeScroll()
        // Only first has moved, so the bar is still at 0.
        assertEquals(0, indicator.barLeft())
        second.currentItem = 1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        indicator.computeScroll()
        // Page 1 of pages 0 to 2 is half way, and half of the 150 px of travel is 75.
        assertEquals(75, indicator.barLeft())
    }

    @Test
    fun scrollIndicatorBarEndsAtTheTrackEndWhenAPaddedListIsScrolledToItsEnd() {
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 20
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(app).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            // The padding is set before measuring, so the 300 px list places its items in the 260
            // px between the paddings.
            setPadding(20, 0, 20, 0)
            measure(exactly(300), exactly(50)); layout(0, 0, 300, 50)
        }
        val indicator = indicator()
        indicator.bind(list)
        // 10,000 px is far more than the list can scroll, so it stops at its end.
        list.scrollBy(10_000, 0)
        // 1000 px of items in the 260 px between the paddings scroll 740 px: the bar ends at 150.
        assertEquals(150, indicator.barLeft())
    }
}

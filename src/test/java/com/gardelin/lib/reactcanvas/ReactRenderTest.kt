/*
 * Checks that React.doRender places and paints a brick template read into ReactCell objects with
 * Gson, and that Parser.parseList reads a JSON array into the asked element class. The render test
 * follows loop, condition and set ops to the cells they produce, their coordinates and the pixels
 * of the resulting bitmap.
 */
package com.gardelin.lib.reactcanvas

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A brick template read with Gson as BrickManager reads its css, bound to data and drawn by React. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactRenderTest {
    private val d = "$"
    /**
     * The for op repeats its bar once for each i below n, so each bar's id, x and height depend on
     * i; the if op adds nothing unless n is above 5, and the set op gives unit the value the km
     * text shows.
     */
    private val css = """[
      {"id":"bg","type":"layer","x":"0","y":"0","w":"{parent.w}","h":"{parent.h}","bgColor":"#FF000080"},
      {"id":"title","type":"txt","x":"10px","y":"10px","w":"-1","h":"-1","text":"$d{title}","fontSize":"20px","textColor":"#FFFFFFFF"},
      {"type":"op","action":"for","props":{"count":"$d{n}","index":"i"},"react":[
        {"id":"bar$d{i}","type":"layer","x":"20px+$d{i}*40px","y":"{title.b}+10px","w":"30px","h":"$d{i}*10px+20px","bgColor":"#FFFF0000"}
      ]},
      {"type":"op","action":"if","props":{"val":"$d[gt::($d{n},5)]"},"react":[{"id":"many","type":"txt","text":"many"}]},
      {"type":"op","action":"set","props":{"key":"unit","value":"km"}},
      {"id":"km","type":"txt","x":"{bar2.r}+10px","y":"{bar2.y}","w":"-1","h":"-1","text":"$d{km} $d{unit}","fontSize":"12px","textColor":"#FF00FF00"}
    ]"""

    @Test
    fun templateWithTextAndLoopIsMeasuredAndDrawn() {
        val cells: List<ReactCell> = Gson().fromJson(css, object : TypeToken<List<ReactCell>>() {}.type)
        val data = hashMapOf<String, Any>("title" to "Weekly", "n" to 3, "km" to 12.5)
        // 240 x 120 at the renderer's density 1.5 is 360 px wide, so one design px is one pixel.
        val (parsed, drawn, bitmap) = React.doRender(240, 120, 0f, 0f, 0f, 0f, cells, data, null)

        // The op cells are not in the output, and with n at 3 "many" is left out.
        assertEquals(listOf("bg", "title", "bar0", "bar1", "bar2", "km"), parsed.map { it.id })
        assertEquals("12.5 km", parsed[5].text)
        val title = drawn[1]
        assertTrue(title.w > 0 && title.h > 0)
        // x is 20 + 40i and the height 20 + 10i, for i from 0 to 2.
        assertEquals(listOf(20f, 60f, 100f), drawn.subList(2, 5).map { it.x })
        assertEquals(listOf(20f, 30f, 40f), drawn.subList(2, 5).map { it.h })
        assertEquals(title.b + 10, drawn[3].y)
        // bar2 starts at 100 and is 30 wide, so its right edge is 130, and 10 more gives 140.
        assertEquals(140f, drawn[5].x)

        assertEquals(360, bitmap.width)
        assertEquals(180, bitmap.height)
        val bar1 = drawn[3]
        assertEquals(Color.RED, bitmap.getPixel((bar1.x + 15).toInt(), (bar1.y + 10).toInt()))
        // This point lies outside every bar and text, so it shows the bg layer's color.
        assertEquals(0xFF000080.toInt(), bitmap.getPixel(350, 170))
        var textPixels = 0
        for (x in title.x.toInt() until title.r.toInt()) for (y in title.y.toInt() until title.b.toInt()) {
            // A title pixel that differs from the background color counts as painted text.
            if (bitmap.getPixel(x, y) != 0xFF000080.toInt()) textPixels++
        }
        assertTrue("title text drawn", textPixels > 20)
    }

    @Test
    fun parseListReadsAJsonArrayAsTheAskedClass() {
        val radii = Parser(hashMapOf<String, Any>()).parseList<ReactCell.CornerRadius>("""[{"leftT":"4px"}]""")
        assertEquals("4px", radii[0].leftT)
    }
}

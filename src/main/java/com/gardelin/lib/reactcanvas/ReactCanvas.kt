/*
 * Renders a list of DrawCell entries into a new ARGB_8888 bitmap shaped as a rounded rectangle.
 * Each cell's type string picks a shared CellDraw from a static map. Cells draw in list order onto
 * a canvas clipped to that shape, and one Paint is reused across them.
 */
package com.gardelin.lib.reactcanvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.gardelin.lib.reactcanvas.draw.ArcDraw
import com.gardelin.lib.reactcanvas.draw.CellDraw
import com.gardelin.lib.reactcanvas.draw.CurvesDraw
import com.gardelin.lib.reactcanvas.draw.ImgDraw
import com.gardelin.lib.reactcanvas.draw.LayerDraw
import com.gardelin.lib.reactcanvas.draw.LineDraw
import com.gardelin.lib.reactcanvas.draw.TxtDraw

class ReactCanvas(var cells: List<DrawCell>) {

    companion object {
        private val cellDrawMap: HashMap<String, CellDraw> = HashMap<String, CellDraw>().apply {
            put("img", ImgDraw())
            put("txt", TxtDraw())
            put("layer", LayerDraw())
            put("line", LineDraw())
            put("curves", CurvesDraw())
            put("arc", ArcDraw())
        }
    }

    fun onDraw(w: Int, h: Int, ratio: Float): Bitmap {
        // Uses the same radius for all four corners, at scale 1.
        return onDraw(w, h, ratio, ratio, ratio, ratio)
    }

    fun onDraw(w: Int, h: Int, rt: Float, rb: Float, lb: Float, lt: Float, scale: Float = 1f): Bitmap {
        val srcWidth = w
        val srcHeight = h
        // Sizes truncate toward zero; for example, w=101 and scale=1.5 give 151.
        val createWidth = (srcWidth * scale).toInt()
        val createHeight = (srcHeight * scale).toInt()
        val path = Path()
        path.reset()
        // Radii are scaled with the bitmap so the corners keep their proportion.
        val lt2 = lt * scale
        val rt2 = rt * scale
        val rb2 = rb * scale
        val lb2 = lb * scale
        // Corner radii in clockwise order starting at the top-left corner
        val radis = floatArrayOf(
            lt2, lt2,
            rt2, rt2,
            rb2, rb2,
            lb2, lb2
        )
        val bitmap = Bitmap.createBitmap(
            createWidth,
            createHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        path.addRoundRect(RectF(0f, 0f, createWidth.toFloat(), createHeight.toFloat()), radis, Path.Direction.CW)
        // Clipping before any cell draws cuts every cell's output to the rounded outline.
        canvas.clipPath(path)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Resetting the paint keeps one cell's settings out of the next cell.
        cells.forEach { drawCell ->
            paint.reset()
            // The reset also clears the anti-alias flag given in the constructor, so it is set
            // again.
            paint.isAntiAlias = true
            // A type missing from the map gives null, so that cell draws nothing.
            cellDrawMap[drawCell.type]?.onDraw(drawCell, canvas, paint)
        }
        return bitmap
    }
}

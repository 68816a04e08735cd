/*
 * Lays out the cell's text through MeasureUtil and draws it at the content origin, shifted down
 * for vertical alignment.
 */
package com.gardelin.lib.reactcanvas.draw

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.Log
import com.gardelin.lib.reactcanvas.DrawCell
import com.gardelin.lib.reactcanvas.util.MeasureUtil
import kotlin.math.max

class TxtDraw : CellDraw {

    private val TAG = "TxtDraw"

    override fun draw(cell: DrawCell, canvas: Canvas, paint: Paint) {
        if (cell.text == null || cell.text!!.isEmpty())
            return
        // A TextPaint copy keeps these font and shadow settings off the shared paint.
        val tPaint = TextPaint()
        tPaint.set(paint)
        if (cell.textColor != null) {
            tPaint.color = cell.textColor!!
        }
        tPaint.isAntiAlias = true
        tPaint.textSize = cell.fontSize
        tPaint.typeface = cell.typeface
        tPaint.textAlign = Paint.Align.LEFT
        if (cell.shadowColor != Color.TRANSPARENT) {
            Log.d(
                TAG,
                "drawShadow: ${cell.shadowRadius} ${cell.shadowDx} ${cell.shadowDy} ${cell.shadowColor}"
            )
            tPaint.setShadowLayer(cell.shadowRadius, cell.shadowDx, cell.shadowDy, cell.shadowColor)
        }
        tPaint.isFakeBoldText = cell.bold

        val layout = MeasureUtil.getStackLayout(cell, tPaint)
        // With ch 100 and a layout height of 40, centering gives 30 and bottom alignment gives 60;
        // a layout taller than ch gives a negative offset, which max clamps to 0, pinning the text
        // to the top.
        val topPadding: Float = when (cell.alignmentV) {
            1 -> ((cell.ch - layout.height) / 2).toFloat() // 垂直居中
            2 -> (cell.ch - layout.height).toFloat()  // 底部对齐
            else -> 0f //顶部对齐
        }
        // The translation is not undone here; when draw is reached through onDraw, its
        // restoreToCount resets it.
        canvas.translate(cell.cl, cell.ct + max(0f, topPadding))
        layout.draw(canvas)
    }


}

/*
 * Draws an arc, or with useCenter a filled and stroked pie slice, inside the cell box using its
 * angles and line width.
 */
package com.gardelin.lib.reactcanvas.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import com.gardelin.lib.reactcanvas.DrawCell

class ArcDraw : CellDraw{

    override fun draw(cell: DrawCell, canvas: Canvas, paint: Paint) {
        Log.d("ArcDraw", "draw: ")

        paint.color = cell.color ?: 0
        paint.strokeWidth = cell.lineWidth
        if (cell.useCenter) {
            paint.style = Paint.Style.FILL_AND_STROKE
        } else {
            paint.style = Paint.Style.STROKE
        }
        paint.strokeCap = Paint.Cap.ROUND
        val rectF: RectF
        // The box is inset by half the stroke so the centered stroke stays inside it: lineWidth 10
        // on box 0,0,100,100 gives an oval on 5,5,95,95.
        val strokeWidth2 = paint.strokeWidth / 2
        // 偏移线宽的距离
        rectF = RectF(
            cell.x + strokeWidth2,
            cell.y + strokeWidth2,
            cell.r - strokeWidth2,
            cell.b - strokeWidth2
        )
        // Sweeps over 360 are clamped, and the clamped value is stored back in the cell.
        if (cell.sweepAngle > 360f) {
            cell.sweepAngle = 360f
        }
        canvas.drawArc(rectF, cell.startAngle, cell.sweepAngle, cell.useCenter, paint)
    }
}

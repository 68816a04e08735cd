/*
 * Draws a polyline through the cell's flat x,y point list, offset to the content origin cl, ct,
 * with an optional coverageColor fill down to the content bottom.
 */
package com.gardelin.lib.reactcanvas.draw

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.gardelin.lib.reactcanvas.DrawCell

class LineDraw: CellDraw {
    override fun draw(cell: DrawCell, canvas: Canvas, paint: Paint) {
        if((cell.points?.size ?: 0) == 0) return

        paint.strokeWidth = cell.lineWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND

        paint.setShadowLayer(
            cell.shadowRadius,
            cell.shadowDx,
            cell.shadowDy,
            cell.shadowColor
        )

        val path = Path()
        val tempPoints = ArrayList<Float>()
        var first: PointF? = null
        var last: PointF? = null
        // Values are buffered until two x,y pairs are present; each pair joins the next with a
        // straight segment, then the first pair is dropped, so a trailing odd value is ignored.
        for (i in cell.points!!) {
            tempPoints.add(i.toFloat())
            if (tempPoints.size >= 4) {
                val p0 = PointF(cell.cl + tempPoints[0], cell.ct + tempPoints[1])
                if(first == null) {
                    path.moveTo(p0.x, p0.y)
                    first = p0
                }
                val c0 = PointF(cell.cl + tempPoints[2], cell.ct + tempPoints[3])
                last = c0
                path.lineTo(c0.x, c0.y)
                tempPoints.removeAt(0)
                tempPoints.removeAt(0)
            }
        }
        // The fill copies the line, drops to cb under the last and first points, closes, and is
        // drawn before the stroke so the line sits on top.
        if(cell.coverageColor != null && first != null && last != null) {
            val path1 = Path()
            path1.addPath(path)
            paint.color = cell.coverageColor!!
            path1.lineTo(last.x, cell.cb)
            path1.lineTo(first.x, cell.cb)
            path1.close()
            paint.style = Paint.Style.FILL
            canvas.drawPath(path1, paint)
        }
        paint.color = cell.color ?: Color.BLACK
        paint.style = Paint.Style.STROKE

        canvas.drawPath(path, paint)
    }
}

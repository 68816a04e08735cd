/*
 * Sets the contract for shape drawers: each one implements draw, and onDraw wraps it with the
 * decoration every cell shares. onDraw rotates the canvas around the cell center and clips to a
 * rounded rectangle. It then paints the background color, the border and a center-cropped
 * background bitmap, resets the paint and calls draw, so every shape is drawn inside the same
 * rotation and clip. The canvas save taken first is restored at the end, which undoes the
 * rotation, the clip and any translation draw made.
 */
package com.gardelin.lib.reactcanvas.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import com.gardelin.lib.reactcanvas.DrawCell
import com.gardelin.lib.reactcanvas.util.BitmapUtil

interface CellDraw {
    fun draw(cell: DrawCell, canvas: Canvas, paint: Paint)

    /**
     * 内部调用
     */
    fun onDraw(cell: DrawCell, canvas: Canvas, paint: Paint) {
        val path = Path()
        val rc = canvas.save()
        canvas.rotate(
            cell.rotate,
            (cell.x + cell.r) / 2,
            (cell.y + cell.b) / 2
        )

        // 阴影
        paint.setShadowLayer(
            cell.shadowRadius,
            cell.shadowDx,
            cell.shadowDy,
            cell.shadowColor
        )

        // Radii go as x,y pairs, clockwise from the top left: LT, RT, RB, LB.
        val roundRadius = floatArrayOf(
            cell.cornerRadiusLT, cell.cornerRadiusLT, cell.cornerRadiusRT, cell.cornerRadiusRT,// Top left, top right
            cell.cornerRadiusRB,cell.cornerRadiusRB,cell.cornerRadiusLB,cell.cornerRadiusLB
        )
        val rectF = RectF(cell.x, cell.y, cell.r, cell.b)
        path.addRoundRect(
            rectF,
            roundRadius, Path.Direction.CW
        )

        canvas.clipPath(path)
        if (cell.bgColor != null) {
            paint.style = Paint.Style.FILL
            paint.color = cell.bgColor!!
            canvas.drawRect(rectF, paint)
        }

        if (cell.borderWidth > 0 && cell.borderColor != null) {
            paint.color = cell.borderColor!!
            paint.style = Paint.Style.STROKE
            // The stroke is centered on the clipped edge, so its outer half is cut off; doubling
            // the width leaves a visible border of borderWidth.
            paint.strokeWidth = cell.borderWidth * 2
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
        }

        if (cell.bgBitmap != null) {
            paint.reset()
            paint.isAntiAlias = true
            canvas.drawBitmap(
                cell.bgBitmap!!,
                BitmapUtil.getBitMapSrcCenterCrop(
                    cell.bgBitmap!!,
                    cell.w.toInt(),
                    cell.h.toInt()
                ),
                Rect(cell.x.toInt(), cell.y.toInt(), cell.r.toInt(), cell.b.toInt()),
                paint
            )
        }
        // The reset drops the shadow, color and stroke settings made above, so draw starts from a
        // plain anti-aliased paint.
        paint.reset()
        paint.isAntiAlias = true
        draw(cell, canvas, paint)
        canvas.restoreToCount(rc)
    }
}

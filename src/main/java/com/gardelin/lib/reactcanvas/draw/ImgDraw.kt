/*
 * Draws the cell's source bitmap into its content box, the cell size minus padding, using a scale
 * mode picked by scaleType. Each mode works out a source rectangle of the bitmap and a destination
 * rectangle on the canvas, and drawBitmap maps one onto the other. Nothing is drawn when there is
 * no bitmap.
 */
package com.gardelin.lib.reactcanvas.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import com.gardelin.lib.reactcanvas.DrawCell
import kotlin.math.max
import kotlin.math.min

class ImgDraw : CellDraw{
    private val TAG = "ImgDraw"

    override fun draw(cell: DrawCell, canvas: Canvas, paint: Paint) {
        if(cell.srcBitmap == null)return
        // The content size is in whole pixels: the cell size minus the padding on each side.
        val width = (cell.w - cell.paddingLeft - cell.paddingRight).toInt()
        val height = (cell.h - cell.paddingTop - cell.paddingBottom).toInt()
        val dst: Rect
        val src: Rect
        // An unknown or absent scaleType falls to the else branch, a center crop.
        when(cell.scaleType) {
            "fitEnd" -> {
                // 按比例缩放到范围内部的最大值，放置在末尾 (先满足一侧，然后设置另外一侧的坐标)
                val scale = min(width / cell.srcBitmap!!.width.toFloat(), height / cell.srcBitmap!!.height.toFloat())
                val realW = (cell.srcBitmap!!.width * scale).toInt()
                val realH = (cell.srcBitmap!!.height * scale).toInt()
                src = Rect(0, 0, cell.srcBitmap!!.width, cell.srcBitmap!!.height)
                // The leftover space goes before the image, pushing it to the right and bottom: an
                // area of 200x100 and a bitmap of 400x100 give scale 0.5, an image of 200x50 and a
                // top at ct+50.
                val paddingW = width - realW
                val paddingH = height - realH
                dst = Rect(
                    cell.cl.toInt() + paddingW,
                    cell.ct.toInt() + paddingH,
                    cell.cl.toInt() + width,
                    cell.ct.toInt() + height
                )
            }
            "fitStart" -> {
                // 按比例缩放到范围内部的最大值，放置在首部 (先满足一侧，然后设置另外一侧的坐标)
                val scale = min(width / cell.srcBitmap!!.width.toFloat(), height / cell.srcBitmap!!.height.toFloat())
                val realW = (cell.srcBitmap!!.width * scale).toInt()
                val realH = (cell.srcBitmap!!.height * scale).toInt()
                src = Rect(0, 0, cell.srcBitmap!!.width, cell.srcBitmap!!.height)
                // This is the same fit as fitEnd, but anchored at cl, ct, so the spare space comes
                // after the image.
                dst = Rect(
                    (cell.cl).toInt(),
                    (cell.ct).toInt(),
                    cell.cl.toInt() + realW,
                    cell.ct.toInt() + realH
                )
            }
            "fitXY" -> {
                // 不保持比例，拉伸铺满
                src = Rect(0, 0, cell.srcBitmap!!.width, cell.srcBitmap!!.height)
                dst = Rect(cell.cl.toInt(), cell.ct.toInt(), cell.cr.toInt(), cell.cb.toInt())
            }
            "fitCenter" -> {
                // 按比例缩放到范围内部的最大值，放置中央(设置另外一侧的坐标)
                val scale = min(width / cell.srcBitmap!!.width.toFloat(), height / cell.srcBitmap!!.height.toFloat())
                val realW = (cell.srcBitmap!!.width * scale).toInt()
                val realH = (cell.srcBitmap!!.height * scale).toInt()
                src = Rect(0, 0, cell.srcBitmap!!.width, cell.srcBitmap!!.height)
                // Half the spare space goes on each side, and integer division rounds the offsets
                // down.
                dst = Rect(
                    cell.cl.toInt() + (width - realW) / 2,
                    cell.ct.toInt() + (height - realH) / 2,
                    cell.cl.toInt() + (width + realW) / 2,
                    cell.ct.toInt() + (height + realH) / 2,
                )
            }
            else -> {
                // 按比例拉伸到范围外部的最大值
                val scale = max(width / cell.srcBitmap!!.width.toFloat(), height / cell.srcBitmap!!.height.toFloat())
                val realW = (cell.srcBitmap!!.width * scale).toInt()
                val realH = (cell.srcBitmap!!.height * scale).toInt()
                // The scaled image overflows the box by maskW and maskH; the source rect trims
                // half of that from each side, mapped back to bitmap pixels by dividing by scale.
                // An area of 200x100 and a bitmap of 100x100 give scale 2, an image of 200x200,
                // maskH 100 and src 0,25,100,75.
                val maskW = realW - width
                val maskH = realH - height
                src = Rect(
                    (maskW / 2 / scale).toInt(),
                    (maskH / 2 / scale).toInt(),
                    ((width + maskW / 2) / scale).toInt(),
                    ((height + maskH / 2) / scale).toInt()
                )
                dst = Rect(cell.cl.toInt(), cell.ct.toInt(), cell.cr.toInt(), cell.cb.toInt())
            }
        }
        canvas.drawBitmap(
            cell.srcBitmap!!,
            src,
            dst,
            paint
        )
        Log.d(TAG, "draw: src = $src, dst = $dst")
    }

}

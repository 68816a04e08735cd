/*
 * Builds a StaticLayout for a DrawCell's text inside the cell's width and height. It maps the
 * cell's numeric alignment code to a Layout alignment and limits the line count to what fits.
 */
package com.gardelin.lib.reactcanvas.util

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import com.gardelin.lib.reactcanvas.DrawCell

object MeasureUtil {
    fun getStackLayout(cell: DrawCell, textPaint: TextPaint): StaticLayout {
        val alignMent = when (cell.alignmentH) {
            0 -> Layout.Alignment.ALIGN_NORMAL
            1 -> Layout.Alignment.ALIGN_CENTER
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        var text: CharSequence = cell.text ?: ""
        // Trimming to one line happens only when line breaking is off and the height is under two
        // font sizes. For example, with fontSize 20 and ch 30 the text is cut to cw with an ending
        // ellipsis.
        if (!cell.lineBreak && cell.ch < cell.fontSize * 2 && cell.ch > 0) {
            text = TextUtils.ellipsize(cell.text, textPaint, cell.cw, TextUtils.TruncateAt.END)
        }
        // The width is cw truncated to an Int. The maximum line count is the floor of ch /
        // fontSize, so 70 / 20 allows 3 lines, and a height under one font size gives 0.
        val layout = StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            textPaint,
            cell.cw.toInt(),
        )
            .setAlignment(alignMent)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines((cell.ch / cell.fontSize).toInt())
            .build()
        return layout!!
    }
}

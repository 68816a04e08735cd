/*
 * Holds one cell's resolved geometry and style, ready for drawing. The absolute box is given by x,
 * y, w and h plus four paddings. Read-only getters derive from it the right and bottom edges and
 * the inner content box. Background, border, corner, text, image, line, arc, rotation, shadow and
 * click values sit alongside. Every field is mutable with a default, so the measuring step fills
 * them in and the drawing step reads them.
 */
package com.gardelin.lib.reactcanvas

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface

// 仅用于绘制的Cell
class DrawCell {
    var id: String? = null
    var type: String? = null

    var x = 0f//实际x
    var y = 0f//实际y
    var w = 0f//实际宽
    var h = 0f//实际高
    /**
     * Outer right and bottom edges, recomputed on each read, so they follow later changes to x, y,
     * w or h.
     */
    val r: Float get() = x + w
    val b: Float get() = y + h

    //内容坐标（实际布局坐标)
    val cl: Float get() = x + paddingLeft
    val ct: Float get() = y + paddingTop
    /**
     * Content size never goes negative: w=10 with paddingLeft=6 and paddingRight=6 gives 0, not
     * -2.
     */
    val cw: Float get() = (w - paddingLeft - paddingRight).coerceAtLeast(0f)
    val ch: Float get() = (h - paddingTop - paddingBottom).coerceAtLeast(0f)
    /**
     * The content right/bottom edges are clamped at 0 as absolute coordinates, not as sizes. So
     * x=-20, w=10, paddingRight=0 reads as 0 rather than -10.
     */
    val cr: Float get() = (x + w - paddingRight).coerceAtLeast(0f)
    val cb: Float get() = (y + h - paddingBottom).coerceAtLeast(0f)

    // 内边距
    var paddingLeft = 0f
    var paddingRight = 0f
    var paddingTop = 0f
    var paddingBottom = 0f

    var bgBitmap: Bitmap? = null
    var bgColor: Int? = null
    var coverageColor: Int? = null
    var borderColor: Int? = null
    var borderWidth = 0f
    var cornerRadiusLT = 0f
    var cornerRadiusLB = 0f
    var cornerRadiusRT = 0f
    var cornerRadiusRB = 0f

    var text: String? = null
    /**
     * textColor starts as black, unlike the other colour fields, which start as null.
     */
    var textColor: Int? = Color.BLACK
    var fontSize = 0f
    var alignmentH = 0
    var alignmentV = 0
    var typeface: Typeface? = null
    var bold = false
    var srcBitmap: Bitmap? = null
    var scaleType: String? = null
    var lineBreak = false

    /**
     * Point coordinates are held as a flat list of Doubles, unlike the Float geometry fields.
     */
    var points: ArrayList<Double>? = null
    var lineWidth = 0f
    var color: Int? = null

    var startAngle = 0f
    var sweepAngle = 0f
    var useCenter = false

    var rotate = 0f
    var shadowRadius = 0f
    var shadowColor = 0
    var shadowDx = 0f
    var shadowDy = 0f
    var click: String? = null

    override fun toString(): String {
        return "DrawCell(id=$id, type=$type, x=$x, y=$y, w=$w, h=$h, r=$r, b=$b, cl=$cl, ct=$ct, cw=$cw, ch=$ch, cr=$cr, cb=$cb, paddingLeft=$paddingLeft, paddingRight=$paddingRight, paddingTop=$paddingTop, paddingBottom=$paddingBottom, bgBitmap=$bgBitmap, bgColor=$bgColor, borderColor=$borderColor, borderWidth=$borderWidth, cornerRadiusLT=$cornerRadiusLT, cornerRadiusLB=$cornerRadiusLB, cornerRadiusRT=$cornerRadiusRT, cornerRadiusRB=$cornerRadiusRB, text=$text, textColor=$textColor, fontSize=$fontSize, alignmentH=$alignmentH, alignmentV=$alignmentV, typeface=$typeface, bold=$bold, lineBreak=$lineBreak, srcBitmap=$srcBitmap)"
    }

    companion object {
        const val TXT = "txt"
        const val IMG = "img"
        const val LINE = "line"
        const val ARC = "arc"
        const val CURVES = "curves"
        const val LAYER = "layer"
    }
}

/*
 * Turns a list of ReactCell layout descriptions into DrawCell objects ready for drawing, scaling
 * the canvas size and evaluating each cell's string expressions through CalcUtil. onMeasure seeds
 * a shared measureVal map with the parent bounds. measureCell then fills one DrawCell per
 * ReactCell and records the cell's resolved x, y, w, h, r and b under keys prefixed by its id, so
 * other expressions can refer to them. A cell whose expressions cannot be evaluated yet returns
 * false and is queued for retry, which lets a cell refer to siblings that appear later in the
 * list.
 */
package com.gardelin.lib.reactcanvas

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gardelin.lib.reactcanvas.provider.BitmapProvider
import com.gardelin.lib.reactcanvas.provider.SimpleBitmapProvider
import com.gardelin.lib.reactcanvas.provider.TypeFaceProvider
import com.gardelin.lib.reactcanvas.util.MeasureUtil
import com.gardelin.lib.vparser.util.CalcUtil

/**
 * width and height are the unscaled canvas size, and bitmapProvider may be null.
 */
class ReactMeasure(var reacts: List<ReactCell>, width: Int, height: Int, var scale:Float = 1f, var bitmapProvider: BitmapProvider?) {

    private val TAG = "ReactMeasure"
    /**
     * Scaled size, truncated toward zero: width 360 with scale 1.5 gives 540.
     */
    var width: Int = (width * scale).toInt()
    var height: Int = (height * scale).toInt()
    /**
     * Unit handed to CalcUtil as one 360th of the scaled width, so a scaled width of 720 gives
     * atom 2.0.
     */
    private var atom = this.width / 360.0
    /**
     * Density-independent pixel size from the system display metrics, multiplied by scale so
     * dp-based expressions grow with the canvas.
     */
    private var dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toDouble() * scale
    /**
     * Sentinel returned by calcValue when evaluation throws; the checks in measureCell use it to
     * mark a value as not yet resolvable.
     */
    val NOVAL = -99999999.0
    /**
     * Shared between calcValue and measureCell: keys such as id.w or parent.h hold resolved
     * numbers that CalcUtil receives when evaluating expressions.
     */
    var measureVal = HashMap<String, Double>()


    /**
     * Returns null for null or empty input and also for strings Color.parseColor rejects, logging
     * the bad value instead of throwing.
     */
    private fun getColor(value: String?): Int? =
            if(value == null || value.isEmpty()) {
                null
            } else {
                try {
                    Color.parseColor(value)
                } catch (e: Exception) {
                    Log.e(TAG, "getColor: $value")
                    e.printStackTrace()
                    null
                }

            }

    private fun getTypeface(value: String?): Typeface? {
        if(value == null) {
            return null
        }
        return TypeFaceProvider.get(value)
    }

    private fun getBitmap(value:String?, w:Int, h:Int):Bitmap? {
        if(value == null) {
            return null
        }
        // Uses SimpleBitmapProvider when no provider was given.
        return (bitmapProvider?: SimpleBitmapProvider).get(value)
    }

    /**
     * Null or empty expressions count as 0.0, not as unresolved, while any exception from
     * CalcUtil.calc becomes NOVAL so the cell can be retried.
     */
    private fun calcValue(value: String?): Double =
            if (TextUtils.isEmpty(value)) {
                0.0
            } else {
                try {
                    val valueChars = value!!.toCharArray()
                    CalcUtil.calc(valueChars, dp, atom, measureVal)
                } catch (e: Exception) {
                    NOVAL
                }

            }

    /**
     * Returns false when a required value came back as NOVAL so onMeasure can retry the cell;
     * fields already written to drawCell and entries already put in measureVal stay and are
     * overwritten on the next attempt.
     */
    private fun measureCell(reactCell: ReactCell, drawCell: DrawCell): Boolean {

        val id = reactCell.id
        drawCell.type = reactCell.type

        // hide "2" takes the cell out of layout: it becomes GONE, and each geometry key for its id
        // is zeroed so dependent expressions resolve against zeros.
        if (reactCell.hide == "2") {
            drawCell.type = "GONE"
            id?.let {
                measureVal.put("$it.x", 0.0)
                measureVal.put("$it.y", 0.0)
                measureVal.put("$it.w", 0.0)
                measureVal.put("$it.h", 0.0)
                measureVal.put("$it.r", 0.0)
                measureVal.put("$it.b", 0.0)
            }
            return true
        }

        val fontSize = this.calcValue(reactCell.fontSize)

        // A missing limit means no cap, since Double.MAX_VALUE makes the minOf calls below return
        // the measured size.
        val maxHeight =  if (!TextUtils.isEmpty(reactCell.maxHeight)) this.calcValue(reactCell.maxHeight) else java.lang.Double.MAX_VALUE
        val maxWidth =  if (!TextUtils.isEmpty(reactCell.maxWidth)) this.calcValue(reactCell.maxWidth) else java.lang.Double.MAX_VALUE
        val paddingLeft = this.calcValue(reactCell.paddingLeft)
        val paddingRight = this.calcValue(reactCell.paddingRight)
        val paddingTop = this.calcValue(reactCell.paddingTop)
        val paddingBottom = this.calcValue(reactCell.paddingBottom)

        // If CalcUtil.checkNoval flags any limit or padding, nothing else is filled on this
        // attempt.
        if(CalcUtil.checkNoval(maxHeight, maxWidth, paddingLeft, paddingRight, paddingTop, paddingBottom)) {
            return false
        }

        drawCell.text = reactCell.text
        drawCell.click = reactCell.click
        drawCell.scaleType = reactCell.scaleType
        // Alignment strings are parsed with toInt, and absent ones default to 0.
        drawCell.alignmentH = reactCell.alignmentH?.toInt() ?: 0
        drawCell.alignmentV = reactCell.alignmentV?.toInt() ?: 0

        drawCell.fontSize = fontSize.toFloat()
        drawCell.textColor = getColor(reactCell.textColor)
        drawCell.typeface = getTypeface(reactCell.typeface)
        drawCell.bold = reactCell.bold == "1"

        drawCell.bgColor = getColor(reactCell.bgColor)
        drawCell.coverageColor = getColor(reactCell.coverageColor)
        drawCell.borderColor = getColor(reactCell.borderColor)

        drawCell.lineBreak = reactCell.lineBreak == "1"



        var w = this.calcValue(reactCell.w)

        // "-1" means size to content, handled below; any other resolved width is published at once
        // so later expressions can use it.
        if (reactCell.w != "-1" && w != NOVAL) {
            id?.let { i ->
                measureVal.put("$i.w", w)
            }
        }

        var h = this.calcValue(reactCell.h)

        if (reactCell.h != "-1" && h != NOVAL) {
            id?.let { i ->
                measureVal.put("$i.h", h)
            }
        }

        if (reactCell.w == "-1") {
            val text = reactCell.text
            // Only txt cells with non-empty text get a content width; every other auto-width cell
            // gets 0.
            w = if (reactCell.type == "txt" && text?.isNotEmpty()==true) {
                val textPaint = TextPaint()

                textPaint.typeface = drawCell.typeface
                textPaint.textSize = drawCell.fontSize
                textPaint.isFakeBoldText = drawCell.bold
                if (fontSize == NOVAL) {
                    return false
                }
                // Example: desired width 57.3 gives ceil(58.3) = 59, and paddings of 8 and 8 give
                // 75, which is then capped by maxWidth.
                minOf(Math.ceil(StaticLayout.getDesiredWidth(text, textPaint).toDouble() + 1) + paddingLeft + paddingRight, maxWidth)
            } else {
                0.0
            }
            id?.let { i ->
                measureVal.put("$i.w", w)
            }
        }

        drawCell.w = w.toFloat()

        if (reactCell.h == "-1") {
            val text = reactCell.text
            h = if (reactCell.type == "txt" && text?.isNotEmpty()==true) {
                val textPaint = TextPaint()

                textPaint.typeface = drawCell.typeface
                textPaint.textSize = drawCell.fontSize
                textPaint.isFakeBoldText = drawCell.bold
                // Wrapped text height depends on the width settled above, so an unresolved width
                // defers the cell.
                if (w == NOVAL || fontSize == NOVAL) {
                    return false
                }

                // getStackLayout receives drawCell, whose w was assigned just above.
                minOf(MeasureUtil.getStackLayout(drawCell, textPaint).height + paddingTop + paddingBottom, maxHeight)
            } else {
                0.0
            }
            id?.let { i ->
                measureVal.put("$i.h", h)
            }
        }


        val x = this.calcValue(reactCell.x)

        if (x != NOVAL) {
            id?.let { i ->
                measureVal.put("$i.x", x)
            }
        }

        val y = this.calcValue(reactCell.y)

        if (y != NOVAL) {
            id?.let { i ->
                measureVal.put("$i.y", y)
            }
        }

        // Right and bottom edges are derived from position and size, e.g. x 10 and w 75 store r =
        // 85.
        if (x != NOVAL && w != NOVAL) {
            measureVal.put("$id.r", x+w)
        }

        if (y != NOVAL && h != NOVAL) {
            measureVal.put("$id.b", y+h)
        }

        val borderWidth = this.calcValue(reactCell.borderWidth)
        val lineWidth = this.calcValue(reactCell.lineWidth)
        val cornerRadiusLT = this.calcValue(reactCell.cornerRadius?.leftT)
        val cornerRadiusLB = this.calcValue(reactCell.cornerRadius?.leftB)
        val cornerRadiusRT = this.calcValue(reactCell.cornerRadius?.rightT)
        val cornerRadiusRB = this.calcValue(reactCell.cornerRadius?.rightB)
        val rotate = this.calcValue(reactCell.rotate)
        val shadowDx = this.calcValue(reactCell.shadowDx)
        val shadowDy = this.calcValue(reactCell.shadowDy)
        val shadowRadius = this.calcValue(reactCell.shadowRadius)
        val startAngle = this.calcValue(reactCell.startAngle)
        val sweepAngle = this.calcValue(reactCell.sweepAngle)
        // fontSize is checked here as well, so non-text cells with an unresolved font size are
        // also deferred.
        if(CalcUtil.checkNoval(
                fontSize,
                borderWidth,
                lineWidth,
                cornerRadiusLT,
                cornerRadiusLB,
                cornerRadiusRT,
                cornerRadiusRB,
                rotate,
                shadowDx,
                shadowDy,
                shadowRadius,
                startAngle,
                sweepAngle
        )) {
            return false
        }

        drawCell.x = x.toFloat()
        drawCell.y = y.toFloat()
        drawCell.rotate = rotate.toFloat()
        drawCell.shadowRadius = shadowRadius.toFloat()
        drawCell.shadowColor = getColor(reactCell.shadowColor) ?: 0
        drawCell.color = getColor(reactCell.color) ?: 0

        drawCell.shadowDx = shadowDx.toFloat()
        drawCell.shadowDy = shadowDy.toFloat()
        drawCell.lineWidth = lineWidth.toFloat()
        drawCell.startAngle = startAngle.toFloat()
        drawCell.sweepAngle = sweepAngle.toFloat()
        drawCell.useCenter = reactCell.useCenter == "1"


        // Geometry is checked only after the style fields are copied, so a deferred cell already
        // carries its style.
        if (x == NOVAL || y == NOVAL || w == NOVAL || h == NOVAL) {
            return false
        }

        // Type is set again so that hide "1" can switch it to INVISIBLE while it keeps its
        // measured geometry.
        drawCell.type = reactCell.type

        if (reactCell.hide == "1") {
            drawCell.type = "INVISIBLE"
        }

        // Bitmaps are looked up only for a positive area; otherwise they keep whatever value
        // drawCell already had.
        if (w > 0 && h > 0) {
            drawCell.srcBitmap = this.getBitmap(reactCell.url, w.toInt(), h.toInt())
            drawCell.bgBitmap = this.getBitmap(reactCell.bgUrl, w.toInt(), h.toInt())
        }
        drawCell.h = h.toFloat()
        drawCell.borderWidth = borderWidth.toFloat()
        drawCell.cornerRadiusLT = cornerRadiusLT.toFloat()
        drawCell.cornerRadiusLB = cornerRadiusLB.toFloat()
        drawCell.cornerRadiusRT = cornerRadiusRT.toFloat()
        drawCell.cornerRadiusRB = cornerRadiusRB.toFloat()

        drawCell.paddingLeft = paddingLeft.toFloat()
        drawCell.paddingRight = paddingRight.toFloat()
        drawCell.paddingTop = paddingTop.toFloat()
        drawCell.paddingBottom = paddingBottom.toFloat()

        // points holds a JSON array: string entries are evaluated as expressions and numbers are
        // used directly, while other entry types are skipped. Malformed JSON yields an empty list,
        // and one unresolvable string defers the whole cell.
        if (reactCell.points != null) {
            val points = reactCell.points
            if (points?.isNotEmpty()==true) {
                val pointList = ArrayList<Double>()
                val listType = object: TypeToken<List<Any>>(){}.type
                val pointList_: List<Any> = try {
                    Gson().fromJson<List<Any>>(reactCell.points, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }


                for (point in pointList_) {
                    if (point is String) {
                        val pointPos = this.calcValue(point)
                        if (pointPos == NOVAL) {
                            return false
                        } else {
                            pointList.add(pointPos)
                        }
                    } else if (point is Number) {
                        pointList.add(point.toDouble())
                    }
                }

                drawCell.points = pointList
            }
        }

        return true
    }

    /**
     * Returns one DrawCell per ReactCell in input order, including cells that never resolved.
     */
    fun onMeasure(): List<DrawCell> {

        measureVal.clear()

        // Parent bounds are the scaled canvas, so expressions such as parent.w see the scaled
        // width.
        measureVal["parent.x"] = 0.0
        measureVal["parent.y"] = 0.0
        measureVal["parent.w"] = width.toDouble()
        measureVal["parent.h"] = height.toDouble()

        val cells = ArrayList<DrawCell>()

        val cellsIndex = ArrayList<Int>()

        val len = reacts.size
        for (i in 0 until len) {
            val reactCell = reacts[i]
            val drawCell = DrawCell()
            cells.add(drawCell)

            if (!measureCell(reactCell, drawCell)) {
                cellsIndex.add(i)
            }
        }

        // cells that depend on values measured later are retried, with a bounded number of attempts
        var times = cellsIndex.size * 10


        // Failed cells are retried in first-in, first-out order. For example, 3 initial failures
        // allow 30 attempts, after which the cells still unresolved are returned as last filled.
        while (cellsIndex.size > 0) {

            if (times-- <= 0) {
                break
            }

            val index = cellsIndex.removeAt(0)

            val reactCell = reacts[index]
            val drawCell = cells[index]

            if (!measureCell(reactCell, drawCell)) {
                cellsIndex.add(index)
            }
        }

        return cells
    }

}

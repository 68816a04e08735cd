/*
 * Draws a row of equal-width text segments on a rounded background, highlights the selected one
 * and changes the selection on tap. onDraw and onTouchEvent split the padded content width by
 * items.size in the same way, so a tap picks the segment drawn under it. selectedPosition is kept
 * at -1 or a valid index, and the listener fires only when it moves to a new index. The setters
 * store their values and then call invalidate, or requestLayout for the height.
 */
package com.torvatec.app.bundle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.util.getDp

class SegmentView : View {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers run before this body, so paint and textPaint already exist here even
     * though they are declared below.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        textColor = ContextCompat.getColor(context, R.color.white)
        selectedTextColor = Color.WHITE
        cornerRadius = getDp(6).toFloat()
        selectedInsetHorizontal = getDp(2).toFloat()
        selectedInsetVertical = getDp(2).toFloat()
        desiredHeight = getDp(30)

        paint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = spToPx(12f)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var items: List<String> = emptyList()
    private var selectedPosition = -1

    private var backgroundColor = 0x11FFFFFF.toInt()
    private var selectedColor = 0x22FFFFFF
    private var textColor: Int
    private var selectedTextColor: Int
    private var cornerRadius: Float
    private var selectedInsetHorizontal: Float
    private var selectedInsetVertical: Float
    private var desiredHeight: Int
    private var onItemSelectedListener: ((Int) -> Unit)? = null

    /**
     * Width takes the spec size whatever its mode, while height resolves desiredHeight: with 90
     * px, AT_MOST 200 gives 90 and EXACTLY 120 gives 120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = View.resolveSize(desiredHeight, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return

        paint.color = backgroundColor
        // The background covers the whole view, padding included, while the highlight and the
        // labels stay inside the padding.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        val contentWidth = width - paddingLeft - paddingRight
        // A width of 320 with 10 px padding on each side and 3 items gives an itemWidth of 100.
        val itemWidth = contentWidth.toFloat() / items.size
        val itemCount = items.size

        if (selectedPosition >= 0 && selectedPosition < itemCount) {
            paint.color = selectedColor
            // With itemWidth 100, no padding and selection 1, this spans x 100 to 200, narrowed by
            // the insets.
            rect.set(
                paddingLeft + selectedPosition * itemWidth + selectedInsetHorizontal,
                paddingTop + selectedInsetVertical,
                paddingLeft + (selectedPosition + 1) * itemWidth - selectedInsetHorizontal,
                height - paddingBottom - selectedInsetVertical
            )
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }

        // Because ascent is negative, this centers the glyphs on the view's vertical middle, which
        // ignores padding.
        val baseline = height / 2f - ((textPaint.descent() + textPaint.ascent()) / 2f)
        items.forEachIndexed { index, label ->
            textPaint.color = if (index == selectedPosition) {
                selectedTextColor
            } else {
                textColor
            }
            canvas.drawText(
                label,
                paddingLeft + index * itemWidth + itemWidth / 2f,
                baseline,
                textPaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false

        when (event.action) {
            // Claiming ACTION_DOWN is what makes the later ACTION_UP arrive here.
            MotionEvent.ACTION_DOWN -> return true

            MotionEvent.ACTION_UP -> {
                val contentWidth = width - paddingLeft - paddingRight
                if (contentWidth <= 0) return true

                val itemWidth = contentWidth.toFloat() / items.size
                // Clamping keeps the index below items.size: with contentWidth 300 and 3 items, x
                // 300 maps to 2, and a tap in the left padding maps to 0.
                val x = (event.x - paddingLeft).coerceIn(0f, contentWidth - 0.001f)
                val position = (x / itemWidth).toInt()

                // ignore clicks outside of the items array
                if (position in items.indices && position != selectedPosition) {
                    selectedPosition = position
                    onItemSelectedListener?.invoke(position)
                    invalidate()
                }
                // Runs on every handled release, even when the selection did not change.
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // super dispatches any OnClickListener and the accessibility event, and the result is
        // always reported as handled.
        super.performClick()
        return true
    }

    fun setItems(items: List<String>) {
        this.items = items
        val size = items.size
        // A selection survives only if it is still a valid index in the new list; otherwise it
        // becomes -1 without notifying the listener.
        if (selectedPosition !in 0..<size) {
            selectedPosition = -1
        }
        invalidate()
    }

    fun setSelectedPosition(position: Int) {
        // -1 and other out-of-range values are ignored, so this cannot clear the selection; unlike
        // setItems, a real change notifies the listener.
        if (position !in items.indices || position == selectedPosition) return
        selectedPosition = position
        onItemSelectedListener?.invoke(position)
        invalidate()
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.onItemSelectedListener = listener
    }

    fun setColors(
        backgroundColor: Int,
        selectedColor: Int,
        textColor: Int,
        selectedTextColor: Int
    ) {
        this.backgroundColor = backgroundColor
        this.selectedColor = selectedColor
        this.textColor = textColor
        this.selectedTextColor = selectedTextColor
        invalidate()
    }

    fun setTextSizeSp(sizeSp: Float) {
        textPaint.textSize = spToPx(sizeSp)
        invalidate()
    }

    fun setCornerRadiusDp(radiusDp: Float) {
        cornerRadius = dpToPx(radiusDp)
        invalidate()
    }

    fun setSelectedInsets(horizontalDp: Float, verticalDp: Float) {
        selectedInsetHorizontal = dpToPx(horizontalDp)
        selectedInsetVertical = dpToPx(verticalDp)
        invalidate()
    }

    fun setDesiredHeightDp(heightDp: Int) {
        desiredHeight = dpToPx(heightDp.toFloat()).toInt()
        // Height is decided in onMeasure, so a layout pass is needed and not just a redraw.
        requestLayout()
    }

    /**
     * At density 2, 6 dp gives 12 px; spToPx also applies the user's font scale.
     */
    private fun dpToPx(valueDp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            valueDp,
            resources.displayMetrics
        )
    }

    private fun spToPx(valueSp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            valueSp,
            resources.displayMetrics
        )
    }
}

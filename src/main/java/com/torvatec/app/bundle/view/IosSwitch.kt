/*
 * Draws a CompoundButton as a rounded track with a round thumb, painted directly in onDraw instead
 * of through a button drawable or text. One progress value from 0 (off) to 1 (on) drives the thumb
 * position, the track colour blend and the fading border. setChecked animates progress when the
 * state changes and snaps it otherwise. Touch handling only tracks a press flag that slightly
 * enlarges the thumb.
 */
package com.torvatec.app.bundle.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.torvatec.app.bundle.R
import kotlin.math.roundToInt

class IosSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val onTrackColor = ContextCompat.getColor(context, R.color.switch_on_blue)
    private val offTrackColor = Color.parseColor("#E5E5EA")
    private val offTrackBorderColor = Color.parseColor("#D1D1D6")
    private val thumbColor = Color.WHITE
    private val thumbBorderColor = Color.parseColor("#8E8E93")
    private val thumbShadowColor = Color.parseColor("#14000000")

    private val trackRect = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = getDp(1f)
        color = offTrackBorderColor
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = thumbColor
    }
    private val thumbBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = getDp(1f)
        color = thumbBorderColor
    }
    private val thumbShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = thumbShadowColor
    }

    /**
     * Initialised after the superclass constructor, which may already have applied a checked XML
     * attribute, so the thumb starts at that state without animating.
     */
    private var progress = if (isChecked) 1f else 0f
    private var progressAnimator: ValueAnimator? = null
    /**
     * Set on touch down and cleared on up or cancel; it only scales the thumb in onDraw.
     */
    private var pressedDown = false

    init {
        isClickable = true
        isFocusable = true
        isSoundEffectsEnabled = true
        setWillNotDraw(false)
        setButtonDrawable(null)
        background = null
        minimumWidth = getDp(51)
        minimumHeight = getDp(31)
        // Drawing uses left and right directly, so the direction is pinned to keep the on position
        // at the right in RTL locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        textDirection = TEXT_DIRECTION_LTR
    }

    /**
     * Asks for 51 by 31 dp plus padding, never below the suggested minimum, and lets resolveSize
     * fit that to the parent's spec; at density 2 with no padding that is 102 by 62 pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = getDp(51) + paddingLeft + paddingRight
        val desiredHeight = getDp(31) + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth.coerceAtLeast(suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(desiredHeight.coerceAtLeast(suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // The switch is capped at 51 by 31 dp and centred in the content area, so a larger view
        // leaves empty margin and a smaller one shrinks the track.
        val switchWidth = contentWidth.toFloat().coerceAtMost(getDp(51f))
        val switchHeight = contentHeight.toFloat().coerceAtMost(getDp(31f))

        val left = paddingLeft + (contentWidth - switchWidth) / 2f
        val top = paddingTop + (contentHeight - switchHeight) / 2f
        val right = left + switchWidth
        val bottom = top + switchHeight
        val radius = switchHeight / 2f
        // A disabled switch draws every part at 45 percent opacity.
        val alpha = if (isEnabled) 1f else 0.45f

        trackRect.set(left, top, right, bottom)
        trackPaint.color = withAlpha(blendColor(offTrackColor, onTrackColor, progress), alpha)
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)

        // The border fades as progress rises and is skipped from 0.98, where its alpha would be
        // about 5 of 255.
        if (progress < 0.98f) {
            borderPaint.alpha = ((1f - progress) * alpha * 255).roundToInt()
            canvas.drawRoundRect(trackRect, radius, radius, borderPaint)
        }

        val thumbPadding = getDp(2f)
        // With a 31 dp track and 2 dp padding the thumb radius is 13.5 dp, and on a 51 dp track
        // the centre travels 20 dp between start and end.
        val thumbRadius = (switchHeight - thumbPadding * 2f) / 2f
        val thumbCenterXStart = left + thumbPadding + thumbRadius
        val thumbCenterXEnd = right - thumbPadding - thumbRadius
        val thumbCenterX = thumbCenterXStart + (thumbCenterXEnd - thumbCenterXStart) * progress
        val thumbCenterY = (top + bottom) / 2f
        val scaledThumbRadius = thumbRadius * if (pressedDown) 1.03f else 1f

        thumbShadowPaint.alpha = (Color.alpha(thumbShadowColor) * alpha).roundToInt()
        // The shadow circle is drawn first, 0.45 dp lower and 0.15 dp larger, so it shows just
        // below the thumb's bottom edge.
        canvas.drawCircle(
            thumbCenterX,
            thumbCenterY + getDp(0.45f),
            scaledThumbRadius + getDp(0.15f),
            thumbShadowPaint
        )

        thumbPaint.alpha = (255 * alpha).roundToInt()
        canvas.drawCircle(thumbCenterX, thumbCenterY, scaledThumbRadius, thumbPaint)

        thumbBorderPaint.alpha = (255 * alpha).roundToInt()
        canvas.drawCircle(
            thumbCenterX,
            thumbCenterY,
            scaledThumbRadius - getDp(0.4f),
            thumbBorderPaint
        )
    }

    override fun setChecked(checked: Boolean) {
        // Compared before super.setChecked, which updates isChecked; an unchanged state snaps
        // progress and redraws, and a changed one animates.
        val changed = checked != isChecked
        super.setChecked(checked)
        if (!changed) {
            progress = if (checked) 1f else 0f
            invalidate()
            return
        }
        animateProgressTo(if (checked) 1f else 0f)
    }

    override fun toggle() {
        setChecked(!isChecked)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedDown = true
                invalidate()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                pressedDown = false
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Cancels any running animation and snaps the thumb to the current checked state, so the
     * framework can skip the transition.
     */
    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        progressAnimator?.cancel()
        progress = if (isChecked) 1f else 0f
        invalidate()
    }

    private fun animateProgressTo(target: Float) {
        // Before the first layout the new value is applied without animation.
        if (!isLaidOut) {
            progress = target
            invalidate()
            return
        }

        // Cancelling first stops two animators writing progress; starting from the current
        // progress lets a reversal midway continue from where the thumb is.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(progress, target).apply {
            duration = 180L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun blendColor(from: Int, to: Int, fraction: Float): Int {
        return ColorUtils.blendARGB(from, to, fraction.coerceIn(0f, 1f))
    }

    private fun withAlpha(color: Int, alpha: Float): Int {
        return ColorUtils.setAlphaComponent(
            color,
            (255 * alpha.coerceIn(0f, 1f)).roundToInt()
        )
    }

    /**
     * The Int version rounds, so 51 at density 2.625 becomes 134 pixels; the Float version stays
     * unrounded for drawing.
     */
    private fun getDp(value: Int): Int = (value * context.resources.displayMetrics.density).roundToInt()

    private fun getDp(value: Float): Float = value * context.resources.displayMetrics.density
}

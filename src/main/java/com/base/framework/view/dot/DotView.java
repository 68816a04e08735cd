/*
 * Draws a badge at a point in this view's coordinates. When a message is set, it draws a rounded
 * pill outlined in lineColor, filled with bgColor and holding the centered text. When only hint is
 * set, it draws a solid dot of radius dotR. A message takes precedence over hint. Each setter
 * stores its value and posts an invalidation, and onDraw draws nothing while centerPoint is null.
 * The pill rectangle is built around centerPoint, then processRectF shifts it so it stays inside
 * the view.
 */
package com.base.framework.view.dot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class DotView extends View {
    private static final String TAG = "DotView";

    private int dotR = (int) dpToPx(4f);
    private int dotPadding = (int) dpToPx(4f);
    private int lineColor = 0xffEF7575;
    private int bgColor = 0xffffffff;
    private int dotBgRadius = (int) dpToPx(9f);
    private int textSize = (int) dpToPx(9f);
    private int strokeWidth = (int) dpToPx(1.5f);
    private boolean alignTopWithTarget;//默认垂直居中
    /**
     * Point in this view's own pixel coordinates; while it is null, no badge is drawn.
     */
    private Point centerPoint;
    private String msg;
    private boolean hint;

    /**
     * Shared paint whose style and color are switched during onDraw and reset to lineColor
     * afterwards.
     */
    Paint paint;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(strokeWidth);
    }

    public Point getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(Point centerPoint) {
        this.centerPoint = centerPoint;
        postInvalidate();
    }

    public void setMsg(String msg) {
        this.msg = msg;
        postInvalidate();
    }

    public void setHint(boolean hint) {
        this.hint = hint;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerPoint == null) {
            return;
        }

        if (!TextUtils.isEmpty(msg) || hint) {
            if (!TextUtils.isEmpty(msg)) {
                paint.getTextBounds(msg, 0, msg.length(), dot);
                // Height and minimum width are both textSize plus two paddings; at density 3 that
                // is 27 + 2 * 12 = 51px, so short text gives a pill about as wide as it is tall.
                int tmp = textSize + dotPadding * 2;
                int r = Math.max(dot.width() + dotPadding * 2, tmp);
                int h = textSize + dotPadding * 2;
                // Halving with a shift drops the odd pixel, so a width of 51 becomes 25 on each
                // side of x.
                dotBg.left = centerPoint.x - (r >> 1);
                // With h = 51, a centered pill spans y - 25 to y + 25, while a top-aligned pill
                // spans y to y + 50 and hangs below the point.
                dotBg.top = centerPoint.y - (alignTopWithTarget ? 0 : (tmp >> 1));
                dotBg.right = centerPoint.x + (r >> 1);
                dotBg.bottom = centerPoint.y + (alignTopWithTarget ? (h >> 1) * 2 : (h >> 1));
                Log.d(TAG, "onDraw: dotBg:" + dotBg);

                processRectF(dotBg);
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is drawn first and the fill is drawn over the same rectangle, so only
                // the outer half of the stroke, which straddles the edge, stays visible.
                canvas.drawRoundRect(dotBg, dotBgRadius, dotBgRadius, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(bgColor);
                canvas.drawRoundRect(dotBg, dotBgRadius - strokeWidth, dotBgRadius - strokeWidth, paint);
                // Resets the color so the text and later draws use lineColor again.
                paint.setColor(lineColor);

                // The text is centered on the rectangle's horizontal midpoint because the text
                // align is CENTER, and its baseline sits dotPadding above the bottom, raised by
                // half the font descent.
                canvas.drawText(msg, 0, msg.length(), (dotBg.left + dotBg.right) / 2, dotBg.bottom - dotPadding - (paint.getFontMetrics().descent / 2), paint);
            } else if (hint) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(lineColor);
                canvas.drawCircle(centerPoint.x, centerPoint.y, dotR, paint);
            }
        }
    }

    private Rect dot = new Rect();
    private RectF dotBg = new RectF();


    /**
     * Moves the rectangle inward by however far it overflows, keeping its size, and shrinks it
     * only when it is larger than the view. For example, with left -10, right 40 and a width of
     * 100, it becomes 0 to 50. The horizontal and vertical axes are handled separately.
     */
    private void processRectF(RectF bg) {
        if (bg.left < 0) {
            float x = 0 - bg.left;
            bg.left = 0;
            bg.right = Math.min(getWidth(), bg.right + x);
        }

        if (bg.right > getWidth()) {
            float x = bg.right - getWidth();
            bg.left = Math.max(0, bg.left - x);
            bg.right = getWidth();
        }

        if (bg.top < 0) {
            float y = 0 - bg.top;
            bg.top = 0;
            bg.bottom = Math.min(getHeight(), bg.bottom + y);
        }

        if (bg.bottom > getHeight()) {
            float y = bg.bottom - getHeight();
            bg.top = Math.max(0, bg.top - y);
            bg.bottom = getHeight();
        }

        Log.d(TAG, "processRectF: " + bg);
        Log.d(TAG, "processRectF:  height:" + getHeight());
    }

    /**
     * dp转换成px
     */
    public float dpToPx(float dp) {
        // Scales by the display density, so 4dp at density 3 gives 12px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        // The paint also gets the new color at once, because it holds the current drawing color.
        paint.setColor(lineColor);
        postInvalidate();
    }

    public void setDotPadding(int dotPadding) {
        this.dotPadding = dotPadding;
    }

    public void setAlignTopWithTarget(boolean alignTopWithTarget) {
        this.alignTopWithTarget = alignTopWithTarget;
    }
}

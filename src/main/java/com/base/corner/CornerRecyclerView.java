/*
 * Rounds a RecyclerView's corners by clipping its canvas to a rounded rectangle before anything is
 * painted. setCorner stores four radii and asks for a redraw. draw builds the path from those
 * radii, hands it to CornerHelper.clipCanvas and sets clip. That flag stops dispatchDraw, reached
 * through super.draw, from clipping a second time. If the framework calls dispatchDraw without
 * draw, clip is false and dispatchDraw clips by itself; either way the flag is cleared once the
 * children are drawn.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.base.CornerHelper;

public class CornerRecyclerView extends RecyclerView implements Corner {
    private RectF roundRect;
    private float[] roundRadii;
    private Path roundPath;
    private float rt = 0, rb = 0, lt = 0, lb = 0;
    /**
     * True only between a clipping draw and the end of the dispatchDraw that follows it.
     */
    private boolean clip = false;

    public CornerRecyclerView(Context context) {
        // This constructor skips CornerHelper.init, so all four radii stay 0 (no clipping) until
        // setCorner is called.
        super(context);
    }

    public CornerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
    }

    public CornerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CornerHelper.init(this, context, attrs);
    }

    @Override
    public void setCorner(float lt, float rt, float rb, float lb) {
        this.lt = lt;
        this.rt = rt;
        this.rb = rb;
        this.lb = lb;
        CornerHelper.setCorner(this, lt, rt, rb, lb);
        // The radii are read only while drawing, so a new frame is needed before the change shows;
        // postInvalidate may be called off the UI thread.
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // If every radius is 0, or the view has no size yet before layout, nothing is clipped and
        // drawing falls through to super.draw.
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            // The canvas here is in scrolled content coordinates, so the rect is offset by the
            // scroll position to cover the visible window; for example, scrollY 300 and height 800
            // give top 300 and bottom 1100.
            roundRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            if (roundRadii == null) {
                roundRadii = new float[8];
            }
            // Path.addRoundRect reads x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left; equal x and y give circular corners.
            roundRadii[0] = roundRadii[1] = lt;
            roundRadii[2] = roundRadii[3] = rt;
            roundRadii[4] = roundRadii[5] = rb;
            roundRadii[6] = roundRadii[7] = lb;

            if (roundPath == null) {
                roundPath = new Path();
            }
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);

            CornerHelper.clipCanvas(this, canvas, roundPath);
            clip = true;
        }
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!clip && (lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            roundRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            if (roundRadii == null) {
                roundRadii = new float[8];
            }
            roundRadii[0] = roundRadii[1] = lt;
            roundRadii[2] = roundRadii[3] = rt;
            roundRadii[4] = roundRadii[5] = rb;
            roundRadii[6] = roundRadii[7] = lb;

            if (roundPath == null) {
                roundPath = new Path();
            }
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);

            CornerHelper.clipCanvas(this, canvas, roundPath);
        }
        super.dispatchDraw(canvas);
        clip = false;
    }
}

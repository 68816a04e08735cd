/*
 * Clips a RelativeLayout, children included, to a rounded rectangle built from four corner radii.
 * setCorner records the radii, passes them to CornerHelper.setCorner and schedules a redraw. draw
 * creates or reuses a rect, a radii array and a path, clips through CornerHelper.clipCanvas and
 * raises clip. dispatchDraw repeats the same clipping only when clip is still false, which covers
 * frames where draw is bypassed. It resets the flag after super.dispatchDraw.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.base.CornerHelper;

public class CornerRelativeLayout extends RelativeLayout implements Corner {
    private RectF roundRect;
    private float[] roundRadii;
    private Path roundPath;
    private float rt = 0, rb = 0, lt = 0, lb = 0;
    /**
     * Lets dispatchDraw know the canvas was already clipped during this frame's draw.
     */
    private boolean clip = false;

    public CornerRelativeLayout(Context context) {
        super(context);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Redraw so the next draw and dispatchDraw use the new radii.
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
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
            clip = true;
        }
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A layout with nothing of its own to paint can be drawn through dispatchDraw alone, so
        // this path applies the clip when draw did not.
        if (!clip && (lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            // The scroll offset keeps the rounded area on the visible region rather than at the
            // content origin.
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
        // Cleared here so that the next frame starts unclipped and the decision is made again.
        clip = false;
    }
}

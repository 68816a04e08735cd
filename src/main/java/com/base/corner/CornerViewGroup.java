/*
 * Abstract ViewGroup base that clips itself and all its children to a rounded rectangle;
 * subclasses still supply onLayout. setCorner stores four radii, forwards them to
 * CornerHelper.setCorner and schedules a redraw. draw clips through CornerHelper.clipCanvas with a
 * path built from the radii and the visible bounds, then sets clip. dispatchDraw, which may run
 * without draw when the group has nothing of its own to paint, clips only if clip is unset. It
 * clears the flag after drawing the children.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.base.CornerHelper;

public abstract class CornerViewGroup extends ViewGroup implements Corner {
    private RectF roundRect;
    private float[] roundRadii;
    private Path roundPath;
    private float rt = 0, rb = 0, lt = 0, lb = 0;
    /**
     * True from a clipping draw until the end of the next dispatchDraw.
     */
    private boolean clip = false;

    public CornerViewGroup(Context context) {
        super(context);
    }

    public CornerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
    }

    public CornerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CornerHelper.init(this, context, attrs);
    }

    /**
     * The four-argument ViewGroup constructor exists only from API 21, so this constructor can be
     * used only there.
     */
    public CornerViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        CornerHelper.init(this, context, attrs);
    }

    @Override
    public void setCorner(float lt, float rt, float rb, float lb) {
        this.lt = lt;
        this.rt = rt;
        this.rb = rb;
        this.lb = lb;
        CornerHelper.setCorner(this, lt, rt, rb, lb);
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping needs at least one nonzero radius and a laid-out size; otherwise super.draw
        // runs unclipped.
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
        // Covers frames where the framework goes straight to dispatchDraw, so the children are
        // still clipped.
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
        // Cleared so the next frame's draw or dispatchDraw clips again.
        clip = false;
    }
}

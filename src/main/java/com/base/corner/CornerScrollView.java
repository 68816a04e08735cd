/*
 * Clips a ScrollView to rounded corners that stay fixed on screen while its content scrolls.
 * setCorner keeps the four radii and requests a redraw. draw turns the radii into a rounded path
 * over the visible window and clips through CornerHelper.clipCanvas. It then sets clip so that
 * dispatchDraw, called inside super.draw, skips clipping again. When dispatchDraw runs without
 * draw, it clips on its own. The flag is always reset after the children are drawn.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.base.CornerHelper;

public class CornerScrollView extends ScrollView implements Corner {
    private RectF roundRect;
    private float[] roundRadii;
    private Path roundPath;
    private float rt = 0, rb = 0, lt = 0, lb = 0;
    /**
     * Set by draw and cleared by dispatchDraw; it prevents a second clip of the same frame.
     */
    private boolean clip = false;

    public CornerScrollView(Context context) {
        super(context);
    }

    public CornerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
    }

    public CornerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipped when all radii are 0 or before layout gives a width and height.
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            // Because scrolling shifts content coordinates, the rect starts at the scroll
            // position; scrollY 500 with height 600 clips 500 to 1100, the part on screen.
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
            // The path is reused across frames, so it must be emptied before the new round rect is
            // added.
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);

            CornerHelper.clipCanvas(this, canvas, roundPath);
            clip = true;
        }
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // This branch is reached only when draw did not already clip during this frame.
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
        // Reset after the children are drawn so the next frame decides again.
        clip = false;
    }
}

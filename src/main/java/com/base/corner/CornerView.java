/*
 * Rounds a plain View's corners by clipping the canvas before super.draw paints it. setCorner
 * stores the four radii, forwards them to CornerHelper.setCorner and posts an invalidate. draw
 * builds a rounded path over the visible bounds and clips through CornerHelper.clipCanvas. It then
 * sets clip so that dispatchDraw will not clip twice. dispatchDraw repeats the work only if clip
 * is unset and always clears the flag afterwards.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.base.CornerHelper;

public class CornerView extends View implements Corner {
    private RectF roundRect;
    private float[] roundRadii;
    private Path roundPath;
    /**
     * Marks that draw has clipped during the current frame.
     */
    private float rt = 0, rb = 0, lt = 0, lb = 0;
    private boolean clip = false;

    public CornerView(Context context) {
        super(context);
    }

    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
    }

    public CornerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // No clip when every radius is 0 or the view is still unmeasured.
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            // Adding the scroll offset aligns the rect with what is on screen; with scrollX 40 and
            // width 200, it spans 40 to 240.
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
            // Reset drops the previous frame's contour before the round rect is added again.
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);

            // Set after clipping so that dispatchDraw, reached through super.draw, does not clip
            // again.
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
        // Reset each frame so that the state never carries into the next draw.
        clip = false;
    }
}

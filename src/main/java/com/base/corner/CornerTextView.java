/*
 * Clips an AppCompatTextView, including its background and text, to a rounded rectangle. setCorner
 * stores four radii, forwards them to CornerHelper.setCorner and posts an invalidate. draw
 * computes the visible rect, fills the radii array, rebuilds the path and clips through
 * CornerHelper.clipCanvas. It then flags clip so that dispatchDraw does not clip again.
 * dispatchDraw clips only while the flag is false and clears it at the end.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.CornerHelper;

public class CornerTextView extends AppCompatTextView implements Corner {
    private RectF roundRect;
    private float[] roundRadii;
    private Path roundPath;
    private float rt = 0, rb = 0, lt = 0, lb = 0;
    /**
     * Shared between draw and dispatchDraw so that each frame is clipped at most once.
     */
    private boolean clip = false;

    public CornerTextView(Context context) {
        // Without CornerHelper.init the radii start at 0 and stay so until setCorner.
        super(context);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
    }

    public CornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Any one nonzero radius enables clipping; a zero width or height skips it to avoid an
        // empty path.
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            roundRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            if (roundRadii == null) {
                roundRadii = new float[8];
            }
            // Pairs map to top-left, top-right, bottom-right and bottom-left; each corner is
            // circular because x and y are equal.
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
        // Clipping happens here only if draw did not already clip this frame.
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
        // Clearing the flag lets the next frame clip afresh.
        clip = false;
    }
}

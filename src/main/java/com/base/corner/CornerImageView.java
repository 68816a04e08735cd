/*
 * An AppCompatImageView clipped to rounded corners. CornerHelper.setCorner turns equal radii into
 * an outline clip. For unequal radii, draw clips the canvas to a rounded path before the image is
 * drawn and sets clip, so dispatchDraw, reached from super.draw, does not clip again. dispatchDraw
 * clears the flag for the next pass.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.CornerHelper;

public class CornerImageView extends AppCompatImageView implements Corner {
    /**
     * Created on first use and reused on later draw passes.
     */
    private RectF roundRect;
    private float[] roundRadii;
    private Path roundPath;
    private float rt = 0;
    private float rb = 0;
    private float lt = 0;
    private float lb = 0;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radii come from XML attributes only in the constructors that receive them.
        CornerHelper.init(this, context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CornerHelper.init(this, context, attrs);
    }

    public void setCorner(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        this.lt = leftTop;
        this.rt = rightTop;
        this.rb = rightBottom;
        this.lb = leftBottom;
        // CornerHelper is updated before the redraw is posted, so the outline provider matches the
        // new radii when clipCanvas checks it on the next draw.
        CornerHelper.setCorner(this, leftTop, rightTop, rightBottom, leftBottom);
        postInvalidate();
    }

    private boolean clip = false;

    @Override
    public void draw(Canvas canvas) {
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            // Offset by the scroll position so the path covers the area on screen: scrollY 30 and
            // height 100 give top 30 and bottom 130.
            roundRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            if (roundRadii == null) roundRadii = new float[8];
            // Each corner fills an x slot and a y slot, clockwise from top-left, as
            // Path.addRoundRect expects.
            roundRadii[0] = lt;
            roundRadii[1] = lt;
            roundRadii[2] = rt;
            roundRadii[3] = rt;
            roundRadii[4] = rb;
            roundRadii[5] = rb;
            roundRadii[6] = lb;
            roundRadii[7] = lb;
            if (roundPath == null) roundPath = new Path();
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);
            CornerHelper.clipCanvas(this, canvas, roundPath);
            clip = true;
        }
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clips here only if draw did not already do so in this pass.
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0 && !clip) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            roundRect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            if (roundRadii == null) roundRadii = new float[8];
            roundRadii[0] = lt;
            roundRadii[1] = lt;
            roundRadii[2] = rt;
            roundRadii[3] = rt;
            roundRadii[4] = rb;
            roundRadii[5] = rb;
            roundRadii[6] = lb;
            roundRadii[7] = lb;
            if (roundPath == null) roundPath = new Path();
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);
            CornerHelper.clipCanvas(this, canvas, roundPath);
        }
        super.dispatchDraw(canvas);
        clip = false;
    }
}

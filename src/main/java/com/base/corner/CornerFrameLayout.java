/*
 * A FrameLayout that can paint a shadow shape beneath its children and clip them to rounded
 * corners. setShadow pads the side the shadow falls toward and requests layout. onLayout then
 * builds shadowPath from the view size, the offsets and the current radii, and dispatchDraw paints
 * that path before the children. Corners go through CornerHelper as in the other corner views, but
 * this class clips only in dispatchDraw, because it has no draw override.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.base.CornerHelper;
import com.base.ShadowHelper;

public class CornerFrameLayout extends FrameLayout implements Corner, Shadow {

    private static final String TAG = "CornerFrameLayout";
    private float rt = 0;
    private float rb = 0;
    private float lt = 0;
    private float lb = 0;

    public CornerFrameLayout(Context context) {
        super(context);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
        ShadowHelper.init(this, context, attrs);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CornerHelper.init(this, context, attrs);
        ShadowHelper.init(this, context, attrs);
    }

    int shadowColor = 0;  //阴影颜色
    int bgColor = 0;   //背景颜色
    float shadowDx = 0;  //阴影偏移
    float shadowDy = 0;  //阴影偏移
    float shadowRadius = 0;//阴影模糊大小

    public void setShadow(float dx, float dy, float radius, int shadowColor, int bgColor) {
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.bgColor = bgColor;
        this.shadowRadius = radius;
        this.shadowColor = shadowColor;
        int left = 0, top = 0, right = 0, bottom = 0;
        // Padding goes on the side the shadow is cast toward: dx 6 gives right padding 6, and dx
        // -4 gives left padding 4. The cast drops fractions, so 2.7 gives 2.
        if (dx > 0) {
            right = (int) dx;
        } else {
            left = (int) -dx;
        }
        if (dy > 0) {
            bottom = (int) dy;
        } else {
            top = (int) -dy;
        }
        // Layout is requested even when the padding stays the same, so onLayout always rebuilds
        // the shadow path from the new values.
        setPadding(left, top, right, bottom);
        requestLayout();
    }


    public void setCorner(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        this.lt = leftTop;
        this.rt = rightTop;
        this.rb = rightBottom;
        this.lb = leftBottom;
        // Only a redraw is posted, so shadowPath keeps the radii it had at the last layout until
        // onLayout runs again.
        CornerHelper.setCorner(this, leftTop, rightTop, rightBottom, leftBottom);
        postInvalidate();
    }

    /**
     * 是否有阴影
     */
    private boolean haveShadow() {
        // A background colour alone also counts, so a bgColor with no offset still paints the
        // filled shape.
        return shadowColor != 0 || bgColor != 0 || shadowDx != 0 || shadowDy != 0 || shadowRadius != 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (haveShadow()) {
            // The shape is the view bounds shrunk by the offset on the side opposite to it, so the
            // shifted shadow still ends at the view edge. With width 100 and dx 6, l is 0 and r is
            // 94, shifted to 6..100. With dx -4 the shape is 4..100, shifted to 0..96.
            float l = getScrollX() + Math.max(0, -shadowDx);
            float t = getScrollY() + Math.max(0, -shadowDy);
            float r = l + getWidth() - Math.abs(shadowDx);
            float b = t + getHeight() - Math.abs(shadowDy);
            shadowRoundRect.set(l, t, r, b);
            if (roundRadii == null) roundRadii = new float[8];
            roundRadii[0] = lt;
            roundRadii[1] = lt;
            roundRadii[2] = rt;
            roundRadii[3] = rt;
            roundRadii[4] = rb;
            roundRadii[5] = rb;
            roundRadii[6] = lb;
            roundRadii[7] = lb;
            if (shadowPath == null) shadowPath = new Path();
            shadowPath.reset();
            shadowPath.addRoundRect(shadowRoundRect, roundRadii, Path.Direction.CW);
        }
    }

    /**
     * roundRect绘制四个圆角的矩形区域
     */
    private RectF roundRect;

    /**
     * roundRadii 四个阶段的xy方向的圆角大小
     */
    private float[] roundRadii;
    private Path roundPath;

    /**
     * shadowRoundRect绘制阴影形状
     */
    RectF shadowRoundRect = new RectF();
    Path shadowPath = null;
    private boolean clip = false;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Log.d(TAG, "dispatchDraw: ");
        if (haveShadow()) {
            // Painted before clipCanvas runs and before the children, so it lies under them and is
            // not limited by the path clip applied below.
            ShadowHelper.draw(canvas, shadowPath, shadowDx, shadowDy, shadowRadius, shadowColor, bgColor);
        }

        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0&& !clip) {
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
            // The clip set here stays on the canvas while super.dispatchDraw draws the children.
            CornerHelper.clipCanvas(this, canvas, roundPath);
        }
        super.dispatchDraw(canvas);
        clip = false;
    }
}

/*
 * A LinearLayout that combines the shadow shape from ShadowHelper with rounded-corner clipping
 * from CornerHelper. setShadow pads the side the shadow falls toward and requests layout, onLayout
 * rebuilds shadowPath, and dispatchDraw paints it before the children. When draw runs, it clips
 * the canvas first and sets clip, so the shadow and the children painted during super.draw both
 * fall inside the rounded path. If dispatchDraw runs without a preceding draw, it applies the clip
 * itself after painting the shadow.
 */
package com.base.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.base.CornerHelper;
import com.base.ShadowHelper;

public class CornerLinearLayout extends LinearLayout implements Corner, Shadow {

    public CornerLinearLayout(Context context) {
        super(context);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerHelper.init(this, context, attrs);
        ShadowHelper.init(this, context, attrs);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CornerHelper.init(this, context, attrs);
        ShadowHelper.init(this, context, attrs);
    }

    public void setShadow(float dx, float dy, float radius, int shadowColor, int bgColor) {
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.bgColor = bgColor;
        this.shadowRadius = radius;
        this.shadowColor = shadowColor;
        int left = 0, top = 0, right = 0, bottom = 0;
        if (dx > 0) {
            right = (int) dx;
        } else {
            left = (int) -dx;
        }
        // The side facing the shadow gets padding equal to the offset, truncated to an int, so dy
        // -3.5 gives top padding 3.
        if (dy > 0) {
            bottom = (int) dy;
        } else {
            top = (int) -dy;
        }
        setPadding(left, top, right, bottom);
        requestLayout();
    }

    int shadowColor = 0;  //阴影颜色
    int bgColor = 0;   //阴影背景
    float shadowDx = 0;  //阴影偏移
    float shadowDy = 0;  //阴影偏移
    float shadowRadius = 0;//阴影模糊大小

    /**
     * 是否有阴影
     */
    private boolean haveShadow() {
        // Any single nonzero setting, even bgColor alone, turns the shadow shape on.
        return shadowColor != 0 || bgColor != 0 || shadowDx != 0 || shadowDy != 0 || shadowRadius != 0;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (haveShadow()) {
            // Shrinking the bounds on the side away from the shadow keeps the shifted shape inside
            // the view: height 80 with dy 5 gives t 0 and b 75, which is drawn shifted to 5..80.
            float l = getScrollX() + Math.max(0, -shadowDx);
            float t = getScrollY() + Math.max(0, -shadowDy);
            float r = l + getWidth() - Math.abs(shadowDx);
            float b = t + getHeight() - Math.abs(shadowDy);
            shadowRoundRect.set(l, t, r, b);
            // The radii array is shared with the clip path; both fill it with the same values
            // before use.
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
    /**
     * Stays null until the first layout with a shadow set.
     */
    Path shadowPath = null;


    private float rt = 0;
    private float rb = 0;
    private float lt = 0;
    private float lb = 0;

    /**
     * @param leftTop 左上角
     * @param topRight 右上角
     * @param bottomRight 右下角
     * @param bottomLeft 左下角
     */
    public void setCorner(float leftTop, float topRight, float bottomRight, float bottomLeft) {
        this.lt = leftTop;
        this.rt = topRight;
        this.rb = bottomRight;
        this.lb = bottomLeft;
        // Radii changed here reach shadowPath only at the next layout, because only a redraw is
        // posted.
        CornerHelper.setCorner(this, leftTop, topRight, bottomRight, bottomLeft);
        postInvalidate();
    }

    private boolean clip = false;

    @Override
    public void draw(Canvas canvas) {
        if ((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if (roundRect == null) {
                roundRect = new RectF();
            }
            // Uses the scroll offset so the clip follows the visible area of the layout.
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
            // Tells dispatchDraw, which super.draw calls, that the canvas is already clipped.
            clip = true;
        }
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (haveShadow()) {
            // If draw has run, this paint call is already inside the rounded clip; otherwise it is
            // painted before the clip below is applied.
            ShadowHelper.draw(canvas, shadowPath, shadowDx, shadowDy, shadowRadius, shadowColor, bgColor);
        }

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
        // Cleared so that a later dispatchDraw without a draw clips again.
        clip = false;
    }
}

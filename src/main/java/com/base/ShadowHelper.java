/*
 * Reads shadow settings from XML attributes into a Shadow and paints a shadow shape with one
 * shared anti-aliased paint. init passes all five values to setShadow only when at least one of
 * them is nonzero. draw is then called from the view's drawing code with the path that the view
 * built.
 */
package com.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.base.corner.R;
import com.base.corner.Shadow;

public class ShadowHelper {
    private static final String TAG = "ShadowHelper";
    public static Paint paint;

        static {
            paint = new Paint();
            paint.setAntiAlias(true);
        }

    public static void init(Shadow shadow, Context context, AttributeSet attrs) {
        if (attrs != null) {
            //同时设置了阴影的背景和阴影 的偏移量，阴影颜色，阴影模糊大小，阴影背景色
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.shadow_view);
            int shadowColor = a.getColor(R.styleable.shadow_view_shadowColor, 0);
            int bkColor = a.getColor(R.styleable.shadow_view_bgColor, 0);
            float dx = a.getDimension(R.styleable.shadow_view_shadowDx, 0);
            float dy = a.getDimension(R.styleable.shadow_view_shadowDy, 0);
            float radius = a.getDimension(R.styleable.shadow_view_shadowRadius, 0);
            a.recycle();
            if (shadowColor != 0 || bkColor != 0 || dx != 0 || dy != 0 || radius != 0)
                shadow.setShadow(dx, dy, radius, shadowColor, bkColor);
        }
    }

    /**
     * The shadow layer and the colour are both set on each call, so settings from one view never
     * carry over to the next. The path is filled with bgColor, and the shadow layer is drawn under
     * it, offset by dx and dy.
     */
    public static void draw(Canvas canvas, Path shadowPath, float shadowDx, float shadowDy, float shadowRadius, int shadowColor, int bgColor) {
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        paint.setColor(bgColor);
        canvas.drawPath(shadowPath, paint);
    }
}

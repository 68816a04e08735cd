/*
 * Draws three dots in a row that pulse in turn while startAnim's animator runs, and that sit at
 * full size after stopAnim. The animator's listener writes a scale for each dot into scales and
 * invalidates, and onDraw sizes each dot from it. The paint's colour follows whether an animator
 * exists, which is why each colour setter checks animator before repainting.
 */
package com.base.framework.expand.recycler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 三个小球依次缩放的加载动画，LoadMoreView 加载中时显示
 */
public class BallPulseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] scales = {1f, 1f, 1f};
    private int normalColor = Color.WHITE;
    private int animatingColor = Color.GRAY;
    private ValueAnimator animator;

    public BallPulseView(Context context) {
        super(context);
        paint.setColor(normalColor);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        if (animator == null) {
            paint.setColor(color);
        }
    }

    public void setAnimatingColor(int color) {
        animatingColor = color;
        if (animator != null) {
            paint.setColor(color);
        }
    }

    public void startAnim() {
        // Cancels any running animator first, so two listeners never write scales at once.
        stopAnim();
        paint.setColor(animatingColor);
        animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            for (int i = 0; i < scales.length; i++) {
                // 每个小球相差三分之一周期
                float d = Math.abs(((t - i) % 3 + 3) % 3 - 1.5f) / 1.5f;
                // d falls from 1 to 0 and rises back to 1 over each three-unit cycle, so the scale
                // goes from 1 to 0.3 and back; e.g. dot 1 at t=2.5 gives 1.5 mod 3 = 1.5, d=0,
                // scale 0.3.
                scales[i] = 0.3f + 0.7f * d;
            }
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        for (int i = 0; i < scales.length; i++) {
            scales[i] = 1f;
        }
        paint.setColor(normalColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is chosen so three dots spaced three radii apart fit; e.g. a 160x60 view
        // gives radius min(10,10)=10 and centres at 50, 80 and 110.
        float radius = Math.min(getWidth() / 16f, getHeight() / 6f);
        float gap = radius * 3;
        float cx = getWidth() / 2f - gap;
        float cy = getHeight() / 2f;
        for (int i = 0; i < scales.length; i++) {
            canvas.drawCircle(cx + gap * i, cy, radius * scales[i], paint);
        }
    }
}

/*
 * Stacks children top-aligned, each one offset from the previous by foldRate times that child's
 * height plus childPadding. At small rates the children overlap like a folded pile, and at 1 they
 * form a plain column. setFold animates foldRate between defFold and 1 over 200ms, and each frame
 * calls setFoldRate, which requests a new layout. onMeasure and onLayout use the same stepping, so
 * the measured height matches where the children are placed.
 */
package com.base.framework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FoldLayout extends ViewGroup implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Rate for the folded state.
     */
    float defFold = 0.03f;
    float foldRate = defFold;
    int childPadding = 0;
    boolean fold = true;

    public FoldLayout(Context context) {
        super(context);
    }

    public FoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoldLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setFoldRate(float rate){
        this.foldRate = rate;
        requestLayout();
    }

    public boolean isFold(){
        return fold;
    }

    public void setFold(boolean isFold){
        if(fold==isFold) return;
        fold = isFold;
        // Starts from the current foldRate, so reversing mid-animation continues from the
        // intermediate value instead of jumping.
        final ValueAnimator animator = ValueAnimator.ofFloat(foldRate,fold?defFold :1);
        animator.setDuration(200);
        animator.addUpdateListener(this);
        animator.start();
    }

    public void setChildPadding(int cp){
        childPadding = cp;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        int width = 0;
        int height = 0;

        int top = 0;

        for (int i = 0; i < n; ++i) {
            View child = getChildAt(i);
            final LayoutParams lp = child.getLayoutParams();
            // Zero padding is passed, so this layout's own padding is not subtracted from the
            // children's specs.
            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            final int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            width = Math.max(child.getMeasuredWidth(), width);

            // Height is the lowest bottom edge of any child, which need not be the last child when
            // children differ in height.
            height = Math.max(child.getMeasuredHeight()+top, height);

            // Example: children of height 100 with childPadding 10 at rate 0.03 step by (int)3.3 =
            // 3, giving tops 0, 3, 6 and height 106; at rate 1 the tops are 0, 110, 220 and the
            // height is 320.
            top += (int)((child.getMeasuredHeight()+childPadding) * foldRate ) ;
        }

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (wMode){
            case MeasureSpec.AT_MOST:{
                // AT_MOST caps the content size, EXACTLY takes the given size, and UNSPECIFIED
                // keeps the content size.
                width = Math.min(width,MeasureSpec.getSize(widthMeasureSpec));
                break;
            }
            case MeasureSpec.EXACTLY:{
                width = MeasureSpec.getSize(widthMeasureSpec);
                break;
            }
            default: break;
        }

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (hMode){
            case MeasureSpec.AT_MOST:{
                height = Math.min(height,MeasureSpec.getSize(heightMeasureSpec));
                break;
            }
            case MeasureSpec.EXACTLY:{
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            }
            default: break;
        }

        setMeasuredDimension(width, height);
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        int top = 0;

        for (int i = 0; i < n; ++i) {
            View child = getChildAt(i);
            final int cw = child.getMeasuredWidth();
            final int ch = child.getMeasuredHeight();
            // Children are left-aligned at their measured size, with no horizontal gravity.
            child.layout(0, top, cw, ch+top);
            // getHeight equals the measured height just applied by layout, so this step matches
            // the one in onMeasure.
            top += (int)((child.getHeight()+childPadding) * foldRate ) ;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ofFloat animators deliver Float values, which become the new rate and trigger a
        // relayout.
        Object value = animation.getAnimatedValue();
        if(value instanceof Float){
            setFoldRate((Float) value);
        }
    }
}

/*
 * Wraps a horizontally scrollable view to add pull-left-to-load-more. wrapper puts this layout in
 * the view's slot in its parent and appends a DragView maxDragLen wide to its right. Once the
 * wrapped view cannot scroll further right, dispatchTouchEvent scrolls this layout itself by the
 * drag, and DragView's status flips as the scroll crosses validDragLen. On release the listener
 * fires if the scroll is past that threshold, and the scroll animates back to 0. Until wrapper has
 * been called, or while loading is disabled, touches pass straight through.
 */
package com.base.framework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HLoadMoreWrapperView extends LinearLayout {

    private View view;
    private DragView loadMoreView;
    /**
     * 100dp; at density 2 this is 200px, making validDragLen 120px.
     */
    private int maxDragLen = dpToPx(100);
    private int validDragLen = (int)(maxDragLen*0.6);
    private ILoadMore loadMore;
    private boolean canLoadMore = true;
    private ValueAnimator animator;

    public HLoadMoreWrapperView(Context context) {
        this(context,null);
    }

    public HLoadMoreWrapperView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HLoadMoreWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setLoadMoreListener(ILoadMore iLoadMore){
        loadMore = iLoadMore;
    }

    public void setLoadMoreEnable(boolean enable){
        canLoadMore = enable;
    }

    /**
     * v must already have a parent, since its parent and index are read. This layout takes over
     * v's params and v fills it, so the indicator lies past the right edge until scrolling reveals
     * it.
     */
    public void wrapper(View v){
        view = v;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewGroup parent = (ViewGroup)v.getParent();
        int index = parent.indexOfChild(v);
        parent.removeViewAt(index);
        parent.addView(this,index,lp);
        addView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        loadMoreView = new DragView(getContext());
        loadMoreView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lparmas = new LinearLayout.LayoutParams(maxDragLen,ViewGroup.LayoutParams.MATCH_PARENT);
        addView(loadMoreView,lparmas);
    }

    boolean interceptEvents = false;
    float lastX;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(view == null || loadMoreView==null || !canLoadMore) {
            return super.dispatchTouchEvent(ev);
        }

        // A new touch stops a running scroll-back, so the finger continues from the current scroll
        // position.
        if(animator!=null&& animator.isRunning()){
            animator.cancel();
            animator = null;
        }

        boolean isConsumed = false;
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:{
                interceptEvents = false;
                break;
            }

            case MotionEvent.ACTION_MOVE:{
                float dx = ev.getX() - lastX;
                // Takes over when the panel is already partly shown, or when the finger moves left
                // more than 3px while the wrapped view cannot scroll further toward its right
                // content.
                if(getScrollX()>0 || (dx<-3&&!view.canScrollHorizontally(1))){
                    moveX(dx);

                    // Consumed moves are not forwarded, so the wrapped view does not scroll at the
                    // same time.
                    isConsumed = true;

                    interceptEvents = true;
                }

                break;
            }
            case MotionEvent.ACTION_UP:{
                if(interceptEvents){
                    // After a drag handled here, UP is forwarded as CANCEL so the child does not
                    // treat the release as a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                checkValid();
                smoothScrollBack();
                break;
            }

            // Other actions, such as CANCEL, also slide the panel back.
            default:{
                smoothScrollBack();

                break;
            }
        }
        // lastX is updated on every event, including DOWN, so the first move's delta is measured
        // from the touch-down point.
        lastX = ev.getX();

        return isConsumed?isConsumed:super.dispatchTouchEvent(ev);
    }

    private void smoothScrollBack(){
        // Nothing to animate when already at rest.
        if(getScrollX()==0) return;
        animator = ValueAnimator.ofFloat(getScrollX(),0f);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                scrollTo((int)value,0);
                onScroll();
            }
        });

        animator.start();
    }

    private void moveX(float dx){
        // Dividing by 2.2 adds resistance: a 44px leftward drag (dx -44) scrolls 20px further, and
        // the result is clamped to 0..maxDragLen.
        int x = (int) (getScrollX()-(float)(dx/2.2));
        x = Math.max(0,x);
        scrollTo(Math.min(maxDragLen,x),0);
        onScroll();
    }

    /**
     * Called on every scroll change; DragView ignores repeated statuses, so only crossing the
     * threshold changes its display.
     */
    private void onScroll(){
        if(isValid()){
            loadMoreView.setStatus(DragView.STATUS_RELEASE);
        }else{
            loadMoreView.setStatus(DragView.STATUS_DRAG);
        }
    }

    private boolean isValid(){
        return  getScrollX()>=validDragLen;
    }

    /**
     * Runs on UP before smoothScrollBack, so the threshold is judged at the release position.
     */
    private void checkValid(){
        if(isValid()){
            if(loadMore!=null){
                loadMore.onLoadMore();
            }
        }
    }

    public interface ILoadMore{
        void onLoadMore();
    }

    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

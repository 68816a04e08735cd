/*
 * Hosts a horizontal RecyclerView and decides, during each gesture, whether ancestors such as a
 * vertical scroll container may take over the touch stream. Every event first claims the stream.
 * Once a move has travelled more than 50 pixels from the down point, the claim is kept only for
 * mostly horizontal movement, and it is released on up or cancel.
 */
package com.base.reactview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.corner.CornerRecyclerView;

public class InnerHScrollView extends FrameLayout {
    public InnerHScrollView(Context context) {
        super(context);
        init(context);
    }

    public InnerHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InnerHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public InnerHScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private RecyclerView recyclerView;
    /**
     * Coordinates of the last ACTION_DOWN, used as the origin for measuring how far the finger has
     * moved.
     */
    float dx, dy;

    private void init(Context c) {
        recyclerView = new CornerRecyclerView(c);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //处理ScrollView冲突    只在ScrollView中控制
        requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                dx = ev.getX();
                dy = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx1 = Math.abs(ev.getX() - dx);
                float dy1 = Math.abs(ev.getY() - dy);
                double z = Math.sqrt(dx1 * dx1 + dy1 * dy1);
                // The claim holds while the horizontal part is at least 40% of the distance. With
                // dx1 30 and dy1 60, z ≈ 67.1 and 30 ≥ 26.8, so the claim stays; with dx1 20 and
                // dy1 60, z ≈ 63.2 and 20 < 25.3, so parents may intercept.
                if (z > 50) {
                    requestDisallowInterceptTouchEvent(dx1 >= z * 0.4);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

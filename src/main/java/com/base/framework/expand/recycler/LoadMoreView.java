/*
 * Serves as a footer for LoadMoreExpandWrapper: a frame that stacks an animated BallPulseView and
 * a centred TextView, with only one of them visible at a time. loading() hides the text and starts
 * the animation. loadingEnd stops and hides the animation and shows noMoreDataVal when hasMore is
 * false, or loadMoreDataVal otherwise.
 */
package com.base.framework.expand.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 加载更多View
 */
public class LoadMoreView extends FrameLayout implements LoadMoreExpandWrapper.LoadMoreHolder {
    BallPulseView ballPulseView;
    TextView noMoreTV;
    CharSequence noMoreDataVal = "—  没有更多数据 —";
    CharSequence loadMoreDataVal = "点击加载更多";

    public LoadMoreView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Sets a fixed 40dp height; for example, at density 3.0 that is 120 px.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40)));
        ballPulseView = new BallPulseView(getContext());
        ballPulseView.setAnimatingColor(Color.GRAY);
        ballPulseView.setNormalColor(Color.WHITE);
        noMoreTV = new TextView(getContext());
        noMoreTV.setGravity(Gravity.CENTER);
        noMoreTV.setVisibility(GONE);
        noMoreTV.setTextColor(0xffcccccc);
        noMoreTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(ballPulseView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(noMoreTV, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts in the ended state with hasMore false, so the no-more text shows until the
        // wrapper reports otherwise.
        loadingEnd(false);
    }

    public void setNoMoreText(CharSequence text) {
        // Only stores the text; it appears at the next loadingEnd(false), not straight away.
        this.noMoreDataVal = text;
    }

    @Override
    public void loading() {
        noMoreTV.setVisibility(GONE);
        ballPulseView.setVisibility(VISIBLE);
        ballPulseView.startAnim();
    }

    @Override
    public void loadingEnd(boolean hasMore) {
        ballPulseView.stopAnim();
        ballPulseView.setVisibility(GONE);
        noMoreTV.setVisibility(VISIBLE);
        if (!hasMore) {
            noMoreTV.setText(noMoreDataVal);
        } else {
            noMoreTV.setText(loadMoreDataVal);
        }
    }

    public static int dp2px(float dpValue) {
        // Uses the system display density, not the view's own context, and rounds to the nearest
        // pixel: 15dp at density 1.5 is 22.5, and adding 0.5 gives 23.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

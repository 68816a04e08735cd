/*
 * Shows a back-to-top view once a RecyclerView has scrolled far enough down, and returns the list
 * to position 0 when that view is clicked. bind builds the helper, and init hides the view,
 * attaches a BackTopOnScrollListener and routes clicks to scrollToTop. The listener keeps a
 * running vertical total in totalDy and toggles the view at 800 pixels. scrollToTop reads the
 * first visible position, and scrollTopBeginIndex chooses between an instant jump and a smooth
 * scroll, using totalDy to shorten long smooth scrolls.
 */
package com.base.framework.helper;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 快速恢复置顶
 */
public class RecyclerBackTopHelper {
    /**
     * First visible positions up to this value are animated back to the top; past it the list
     * jumps, or is first pulled closer when alwaysScroll is set.
     */
    private static final int SMOOTHSCROLLSTART = 22;
    private BackTopOnScrollListener backTopOnScrollListener;
    private View toTopView;
    private RecyclerView recyclerView;
    private OnBackToTopListener onBackToTopListener;
    /**
     * When false, lists past SMOOTHSCROLLSTART items jump straight to the top instead of
     * animating.
     */
    private boolean alwaysScroll;

    public interface OnBackToTopListener {
        void onBackToTop();
    }

    private RecyclerBackTopHelper(View toTopView, RecyclerView recyclerView,boolean alwaysScroll) {
        this.toTopView = toTopView;
        this.recyclerView = recyclerView;
        this.alwaysScroll = alwaysScroll;
        init();
    }

    /**
     * A negative index jumps at once, and index 10 is animated the whole way. For index 50 with
     * alwaysScroll, a 1000 px tall list and totalDy 6000, maxDy is 1500, so scrollBy(0, -4500)
     * first moves instantly, and only the last 1500 px are animated.
     */
    private void scrollTopBeginIndex(RecyclerView rv, int beginIndex, int startSmooth,boolean alwaysScroll) {
        if (beginIndex < 0) {
            rv.scrollToPosition(0);
        } else if (beginIndex <= startSmooth) {
            rv.smoothScrollToPosition(0);
        } else {
            if(!alwaysScroll){
                rv.scrollToPosition(0);
                return;
            }
            int maxDy = (int) (rv.getHeight() * 1.5);
            int scrollDy = 0;
            if (backTopOnScrollListener != null && backTopOnScrollListener.totalDy > maxDy) {
                scrollDy = -backTopOnScrollListener.totalDy + maxDy;
            }
            if (scrollDy != 0) {
                rv.scrollBy(0, scrollDy);
            }
            rv.smoothScrollToPosition(0);
        }
    }

    /**
     * 置顶滚动
     */
    public void scrollToTop(RecyclerView recyclerView, boolean alwaysScroll) {
        // The callback fires before any scrolling, even when the scroll later falls back to a
        // plain jump.
        if (recyclerView == null) {
            return;
        }
        if (onBackToTopListener != null) {
            onBackToTopListener.onBackToTop();
        }

        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Stays -1 for any other layout manager, which makes scrollTopBeginIndex jump without
            // animation.
            int beginIndexIndex = -1;
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager lm = (GridLayoutManager) layoutManager;
                beginIndexIndex = lm.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                beginIndexIndex = lm.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) layoutManager;
                // For a staggered grid, only the first span's first visible position is used.
                int[] positions = lm.findFirstVisibleItemPositions(null);
                if (positions == null || positions.length < 1) {
                    beginIndexIndex = 0;
                } else {
                    beginIndexIndex = positions[0];
                }
            }
            scrollTopBeginIndex(recyclerView, beginIndexIndex, SMOOTHSCROLLSTART,alwaysScroll);
        } catch (Exception e) {
            e.printStackTrace();
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public void scrollToTop() {
        scrollToTop(recyclerView,alwaysScroll);
    }

    private void init() {
        toTopView.setVisibility(View.GONE);
        backTopOnScrollListener = new BackTopOnScrollListener(toTopView);
        recyclerView.addOnScrollListener(backTopOnScrollListener);
        toTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    /**
     * 初始化
     *
     * @param toTopView
     * @param recyclerView
     */
    public static RecyclerBackTopHelper bind(View toTopView, RecyclerView recyclerView, boolean alwaysScroll) {
        return new RecyclerBackTopHelper(toTopView, recyclerView, alwaysScroll);
    }
    /**
     * 初始化
     *
     * @param toTopView
     * @param recyclerView
     */
    public static RecyclerBackTopHelper bind(View toTopView, RecyclerView recyclerView) {
        return new RecyclerBackTopHelper(toTopView, recyclerView, false);
    }

    public void setOnBackToTopListener(OnBackToTopListener onBackToTopListener) {
        this.onBackToTopListener = onBackToTopListener;
    }

    /**
     * totalDy is public so the helper can read the scrolled distance when shortening long scrolls.
     */
    public static class BackTopOnScrollListener extends RecyclerView.OnScrollListener {
        private static final int DISTANCE = 800;
        View toTopView;
        public int totalDy = 0;

        public BackTopOnScrollListener(View toTopView) {
            this.toTopView = toTopView;
        }

        private void reset() {
            totalDy = 0;
            toTopView.setVisibility(View.GONE);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            checkTopViewVisibility();
            // State 0 is SCROLL_STATE_IDLE; once stopped and unable to scroll further up, the list
            // is at the top, so the total is zeroed and the view hidden.
            if (newState == 0 && !recyclerView.canScrollVertically(-1)) {
                reset();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is negative when scrolling up, so totalDy is the net distance moved down since
            // the last reset.
            totalDy += dy;
            checkTopViewVisibility();
        }

        private void checkTopViewVisibility() {
            if (totalDy < DISTANCE) {
                toTopView.setVisibility(View.GONE);
            } else {
                toTopView.setVisibility(View.VISIBLE);
            }
        }
    }
}

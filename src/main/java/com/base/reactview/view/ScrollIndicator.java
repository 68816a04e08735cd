/*
 * Draws a bar that slides along a track to show how far a paged or scrolling view has moved.
 * update installs the two children, and onMeasure works out how far the bar can travel. bind hooks
 * a listener onto a ViewPager, a LoopViewPager, a RecyclerView or the RecyclerView inside an
 * InnerHScrollView. Scroll listeners move the bar at once through setCurrentOffset, which sets its
 * left margin. Page listeners call setCurrentOffsetSmooth, which starts a Scroller that
 * computeScroll steps through on each frame. update must run before the first measure, bind or
 * draw, since those read bar, track and mScroller.
 */
package com.base.reactview.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.corner.CornerFrameLayout;

public class ScrollIndicator extends CornerFrameLayout {

    private static final String TAG = "ScrollIndicator";

    /**
     * The moving child. Its left margin inside this layout is the indicator's offset.
     */
    private View bar;
    /**
     * Fixed child drawn under the bar. Its width bounds how far the bar can travel.
     */
    private View track;


    //移动的偏移量
    private int currentOffset;
    /**
     * Largest left margin the bar can take while its right edge still meets the track's: a 200 px
     * track and a 50 px bar give 150. Every offset that bind computes is scaled against this
     * value.
     */
    private int totalOffset;//总偏量

    /**
     * Replaced on each update. It animates only page changes, while list scrolling sets the offset
     * directly.
     */
    private Scroller mScroller;


    /**
     * One field serves both the RecyclerView and the InnerHScrollView branches, so a listener made
     * for one is reused by the other. That works because it measures the RecyclerView passed to
     * onScrolled, not a captured one.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * Page listeners capture the view passed to bind and read its count and current item rather
     * than the position argument.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager.OnPageChangeListener loopPageChangeListener;
    // The view the listeners were made for and added to.
    private View boundView;

    public ScrollIndicator(@NonNull Context context) {
        super(context);
    }

    /**
     * Clears every child first, so repeated calls do not stack old bars and tracks. The bar starts
     * at margin 0 because it gets fresh LayoutParams.
     */
    public void update(View bar, View track) {
        removeAllViews();
        currentOffset = 0;
        this.bar = bar;
        this.track = track;
        mScroller = new Scroller(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // The track is added first and the bar second, so FrameLayout draws the bar on top. Each
        // child gets its own LayoutParams object because setCurrentOffset edits the bar's
        // leftMargin, which must not move the track.
        addView(track, layoutParams);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        addView(bar, layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth returns the children's widths from the last layout pass, so before the first
        // layout both are 0 and the travel is 0.
        totalOffset = track.getWidth() - bar.getWidth();
    }

    /**
     * Takes the scrolling view itself or a wrapper with exactly one child, walking down
     * single-child ViewGroups until it finds a supported view. Anything else is only logged. After
     * a listener is attached, a page view syncs with an animated move, while a list jumps straight
     * to its position.
     */
    public void bind(final View view) {
        // Binding to another supported view takes the listeners off the old one and drops the
        // page listeners, which read the view they were made for, so new ones are made.
        if (view != boundView && (view instanceof ViewPager || view instanceof RecyclerView || view instanceof InnerHScrollView)) {
            // Removal goes by the old view's type. For a ViewPager both page listeners are
            // removed, since either one may be attached.
            if (boundView instanceof ViewPager) {
                ((ViewPager) boundView).removeOnPageChangeListener(loopPageChangeListener);
                ((ViewPager) boundView).removeOnPageChangeListener(pageChangeListener);
            } else if (boundView instanceof RecyclerView) {
                ((RecyclerView) boundView).removeOnScrollListener(onScrollListener);
            } else if (boundView instanceof InnerHScrollView) {
                ((InnerHScrollView) boundView).getRecyclerView().removeOnScrollListener(onScrollListener);
            }
            loopPageChangeListener = null;
            pageChangeListener = null;
            boundView = view;
        }
        // A LoopViewPager takes its page count from getCount instead of from an adapter.
        if (view instanceof LoopViewPager) {//循环的滑动
            // For the same view each listener is reused, and it is removed before being added, so
            // calling bind again does not register it twice.
            if(loopPageChangeListener==null){
                loopPageChangeListener = new ViewPager.OnPageChangeListener() {
                    // The bar moves only when a page is selected. onPageScrolled is empty, so the
                    // bar does not follow a drag in progress.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        int max = ((LoopViewPager) view).getCount();
                        int pos = ((LoopViewPager) view).getCurrentItem();
                        // Pages are spread evenly: with totalOffset 150 and 4 pages the step is
                        // 150 / 3 = 50, so page 2 lands at 100. The step is divided first, so 100
                        // over 4 pages gives 33 and the last page sits at 99. A single page
                        // returns 0, which avoids dividing by zero.
                        setCurrentOffsetSmooth(max == 1 ? 0 : Math.max(0, (totalOffset / (max - 1)) * pos));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
            }
            //主动执行一次
            loopPageChangeListener.onPageSelected(((LoopViewPager) view).getCurrentItem());

            ((LoopViewPager) view).removeOnPageChangeListener(loopPageChangeListener);
            ((LoopViewPager) view).addOnPageChangeListener(loopPageChangeListener);


        } else if (view instanceof ViewPager) {
            if(pageChangeListener==null){
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        PagerAdapter adapter = ((ViewPager) view).getAdapter();
                        // With no adapter max is 0, so the divisor is -1 and the product is zero
                        // or negative. Math.max then clamps it to 0, which leaves the bar at the
                        // start.
                        int max = adapter == null ? 0 : adapter.getCount();
                        int pos = ((ViewPager) view).getCurrentItem();
                        setCurrentOffsetSmooth(max == 1 ? 0 : Math.max(0, (totalOffset / (max - 1)) * pos));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
            }

            //主动执行一次
            pageChangeListener.onPageSelected(((ViewPager) view).getCurrentItem());

            ((ViewPager) view).removeOnPageChangeListener(pageChangeListener);
            ((ViewPager) view).addOnPageChangeListener(pageChangeListener);

        } else if (view instanceof RecyclerView) {
            if(onScrollListener==null){
                onScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // The deltas are ignored and the absolute scroll offset is read, which is
                        // why the initial call with 0, 0 still places the bar correctly.
                        super.onScrolled(recyclerView, dx, dy);

                        // Despite its name, extent holds the scroll offset. The range is the
                        // content width minus the width inside the horizontal padding. It is floored
                        // at 1 so content that fits does not divide by zero. Multiplying first
                        // keeps small ratios from truncating: 150 * 300 / 600 = 75.
                        int extent = recyclerView.computeHorizontalScrollOffset();
                        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.getWidth() + recyclerView.getPaddingLeft() + recyclerView.getPaddingRight();
                        range = Math.max(1, range);
                        int offset = totalOffset * extent / range;
                        // Scroll events set the bar directly without animating, so the bar tracks
                        // each scroll step as it arrives.
                        setCurrentOffset(offset);

                    }
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                };
            }
            //主动执行一次
            onScrollListener.onScrolled((RecyclerView) view,0,0);

            ((RecyclerView) view).removeOnScrollListener(onScrollListener);
            ((RecyclerView) view).addOnScrollListener(onScrollListener);
        } else if (view instanceof InnerHScrollView) {
            // The listener goes on the RecyclerView that InnerHScrollView exposes. The same list
            // is the one it is removed from when another view is bound later.
            RecyclerView recyclerView = ((InnerHScrollView) view).getRecyclerView();
            if(onScrollListener==null){
                onScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Same mapping as the RecyclerView branch, measured on the parameter
                        // recyclerView, which shadows the local of the same name.
                        int extent = recyclerView.computeHorizontalScrollOffset();
                        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.getWidth() + recyclerView.getPaddingLeft() + recyclerView.getPaddingRight();
                        range = Math.max(1, range);
                        int offset = totalOffset * extent / range;
                        setCurrentOffset(offset);

                    }
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                };
            }
            //主动执行一次
            onScrollListener.onScrolled(recyclerView,0,0);

            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);

        }else if(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1) {
            // Recurses into the only child. boundView stays unchanged at this level because the
            // wrapper is not a supported type, so the child's call records the child.
            bind(((ViewGroup) view).getChildAt(0));
        }else{
            // Logs the view's class and leaves any current binding as it was.
            Log.e(TAG, view.getClass() + ":不支持的View 类型");
        }

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs on each draw while the Scroller animates, moving the bar to the interpolated x for
        // that frame and invalidating so the next frame is drawn.
        if (mScroller.computeScrollOffset()) {
            int currX = mScroller.getCurrX();
            setCurrentOffset(currX);
            invalidate();
        }
    }

    /**
     * Moves the bar by setting its left margin and requesting a new layout. The value is stored so
     * that a later smooth move starts from where the bar is. The cast holds because update added
     * the bar with this layout's LayoutParams.
     */
    public void setCurrentOffset(int currentOffset) {
        this.currentOffset = currentOffset;
        FrameLayout.LayoutParams layoutParams = (LayoutParams) bar.getLayoutParams();
        layoutParams.leftMargin = currentOffset;
        bar.requestLayout();
    }

    public void setCurrentOffsetSmooth(int x) {
        // Aborting jumps the Scroller to its end point, but that point is not reused.
        // currentOffset, which computeScroll keeps at the last frame applied, is the start of the
        // new move, so the bar does not jump.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Animates from the last applied offset to x. The invalidate call starts the redraws that
        // drive computeScroll frame by frame.
        mScroller.startScroll(currentOffset, 0, x - currentOffset, 0);
        invalidate();
        bar.requestLayout();

    }

}

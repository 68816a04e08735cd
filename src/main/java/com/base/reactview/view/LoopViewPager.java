/*
 * Wraps a ViewPager so a data list pages endlessly, with optional timed auto-advance and a
 * configurable animation duration. With looping on and more than one item, LoopAdapter adds a
 * mirror page at each end: position 0 shows the last item and position count-1 shows the first.
 * When scrolling settles on either mirror, the pager jumps without animation to the real page
 * holding the same item. The public getCurrentItem and setCurrentItem work in data indices and
 * translate them to adapter positions, except while the base class pages on its own. Subclasses
 * build each page in generateView.
 */
package com.base.reactview.view;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.collection.SparseArrayCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.corner.CornerViewPager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 无限轮播
 * 支持自动轮播
 * 适配复杂内容
 *
 * @param <T>
 */
public abstract class LoopViewPager<T> extends CornerViewPager {

    private boolean loop = true;
    private List<T> data;
    private long autoInterval;
    /**
     * Set on ACTION_DOWN and moves and cleared by any other action; auto-advance skips its ticks
     * while this is set.
     */
    private boolean touched;
    /**
     * While true, setCurrentItem passes positions through without translating them.
     */
    private boolean rawIndex;
    private CustomDurationScroller mScroller;

    private int scrollDuration = 800;
    private Field stateField;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before the checks, so a skipped tick still keeps the timer running.
            if (autoInterval > 0)
                postDelayed(this, autoInterval);
            if (touched) return;
            if (getScrollState() != SCROLL_STATE_IDLE) return;
            // Works on raw adapter positions through super to bypass index translation. For
            // example, with 3 items (5 pages), raw position 3 advances to 4, the mirror of the
            // first item, and the settle listener then jumps to 1.
            int currentItem = LoopViewPager.super.getCurrentItem();
            PagerAdapter adapter = LoopViewPager.this.getAdapter();
            if (adapter == null || adapter.getCount() == 0) return;
            int loopIndex = 0;
            try {
                loopIndex = (currentItem + 1) % adapter.getCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoopViewPager.super.setCurrentItem(loopIndex, true);
        }
    };

    /**
     * Reads ViewPager's private scroll state through reflection, caching the Field; if that fails
     * it returns 0, the value of SCROLL_STATE_IDLE.
     */
    public int getScrollState() {
        try {
            if (stateField == null) {
                stateField = ViewPager.class.getDeclaredField("mScrollState");
                stateField.setAccessible(true);
            }
            return stateField.getInt(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private OnPageChangeListener loopControlPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // With 3 items the adapter has 5 positions showing C, A, B, C, A. Settling on 0 jumps
            // to 3 and settling on 4 jumps to 1; both pairs show the same item, so the jump is not
            // visible.
            if (state == SCROLL_STATE_IDLE && loop()) {
                int currentItem = LoopViewPager.super.getCurrentItem();
                PagerAdapter adapter = LoopViewPager.this.getAdapter();
                if (adapter == null) return;
                int count = adapter.getCount();
                if (currentItem == 0) {
                    LoopViewPager.super.setCurrentItem(count - 2, false);
                } else if (currentItem == count - 1) {
                    LoopViewPager.super.setCurrentItem(1, false);
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback before posting keeps a single timer chain across repeated
        // attaches.
        removeCallbacks(runnable);
        requestLayout();
        if (autoInterval > 0)
            postDelayed(runnable, autoInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops auto-advance while detached; onAttachedToWindow restarts it.
        removeCallbacks(runnable);
    }

    public LoopViewPager(Context ctx) {
        super(ctx);
        setOverScrollMode(OVER_SCROLL_NEVER);
        try {
            // Replaces ViewPager's private scroller with CustomDurationScroller so page animations
            // use scrollDuration. If the field lookup fails, mScroller stays null and
            // setScrollDuration only records the value.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new CustomDurationScroller(ctx);
            mScroller.setDuration(scrollDuration);
            mField.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置切换过度动画时长
     *
     * @param scrollDuration
     */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        if (mScroller != null)
            mScroller.setDuration(scrollDuration);
    }

    private boolean loop() {
        // Looping needs at least two items; with one item or none, the adapter has no mirror pages
        // and indices are used unchanged.
        return loop && data != null && data.size() > 1;
    }

    /**
     * 设置自动轮播间隔
     *
     * @param autoInterval
     */
    public void setAutoInterval(long autoInterval) {
        this.autoInterval = autoInterval;
        removeCallbacks(runnable);
        if (autoInterval > 0)
            postDelayed(runnable, autoInterval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touched = true;
                break;
            default:
                touched = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Converts a data index to an adapter position: in loop mode, index 0 becomes position 1,
        // the first real page. A result above size + 1 is reset to 0.
        if (data != null && !rawIndex) {
            if (loop()) {
                item++;
            }
            if (item > data.size() + 1) {
                item = 0;
            }
        }
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (data != null && !rawIndex) {
            if (loop()) {
                item++;
            }
            if (item > data.size() + 1) {
                item = 0;
            }
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // The base pager pages with raw indices here.
        rawIndex = true;
        // The finally block restores translation even if the base call throws, so later outside
        // calls are translated again.
        try {
            return super.executeKeyEvent(event);
        } finally {
            rawIndex = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        // The base pager pages with raw indices here.
        rawIndex = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            rawIndex = false;
        }
    }

    @Override
    public int getCurrentItem() {
        // Returns the data index of the shown page; for example, position 4 of a 3-item loop gives
        // 0.
        return loopIndexTransform(super.getCurrentItem());
    }

    /**
     * Counts data items, not adapter pages, which include the two mirrors when looping.
     */
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 获取真实索引
     *
     * @param position
     * @return
     */
    public int loopIndexTransform(int position) {
        // Shifts by one to skip the leading mirror, and position 0 wraps to the last index: with 3
        // items, 0 gives 2, 1 gives 0 and 4 gives 0.
        if (loop() && data != null) {
            position--;
            if (position < 0)
                position += data.size();
            position = position % data.size();
        }
        return position;
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void setItems(List<T> data) {
        // Keeps the loop setting from the previous call, which is true by default.
        setItems(data, loop);
    }

    public void setItems(List<T> data, boolean loop) {
        this.data = data;
        this.loop = loop;
        if (data == null) {
            setOffscreenPageLimit(0);
        } else {
            // The limit is at least the adapter's page count, so every page, mirrors included,
            // stays alive offscreen.
            setOffscreenPageLimit(data.size() + 2);
        }
        setAdapter(new LoopAdapter<T>(data, loop) {
            @Override
            public View generateView(T t, int i) {
                return LoopViewPager.this.generateView(t, getContext(), i);
            }
        });
        // Removing the listener first keeps it registered only once across repeated setItems
        // calls.
        removeOnPageChangeListener(loopControlPageChangeListener);
        addOnPageChangeListener(loopControlPageChangeListener);
        // This goes through the translating setCurrentItem, so in loop mode the pager starts on
        // position 1, the first real item.
        setCurrentItem(0, false);
        removeCallbacks(runnable);
        if (autoInterval > 0)
            postDelayed(runnable, autoInterval);
    }

    private static abstract class LoopAdapter<T> extends PagerAdapter {
        private boolean loop;
        private List<T> data;
        /**
         * Caches views by adapter position, so each position builds its view once and the two
         * mirror pages get views separate from the real pages they copy.
         */
        private SparseArrayCompat<View> views;

        public LoopAdapter(List<T> data, boolean loop) {
            this.data = data;
            this.loop = loop;
        }


        private boolean loop() {
            return loop && data != null && data.size() > 1;
        }

        public abstract View generateView(T t, int index);

        @Override
        public int getCount() {
            int size = data == null ? 0 : data.size();
            return loop() ? size + 2 : size;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (data == null) {
                return new View(container.getContext());
            }
            int index = loopIndexTransform(position);
            if (views == null) {
                views = new SparseArrayCompat<>();
            }
            View view = views.get(position);
            if (view == null) {
                view = generateView(data.get(index), index);
                views.put(position, view);
            }
            // A cached view may still be attached from an earlier call, so it is detached before
            // being added to the container.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private int loopIndexTransform(int position) {
            if (loop() && data != null) {
                position--;
                if (position < 0)
                    position += data.size();
                position = position % data.size();
            }
            return position;
        }

    }


    public abstract View generateView(T t, Context ctx, int postion);

    public class CustomDurationScroller extends Scroller {

        public CustomDurationScroller(Context context) {
            super(context);
        }

        public CustomDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public CustomDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Zero keeps the duration the caller asks for; any other value replaces it in every
         * startScroll.
         */
        private int mDuration;

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration == 0 ? duration : mDuration);
        }


        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            if (mDuration == 0)
                super.startScroll(startX, startY, dx, dy);
            else
                super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setDuration(int duration) {
            mDuration = duration;
        }
    }

}

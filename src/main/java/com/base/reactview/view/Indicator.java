/*
 * Draws a row of page markers, one per view in items, each of which can swap to a matching
 * selected-state view, and keeps the highlighted marker in step with a bound ViewPager. update
 * rebuilds the markers, and bind attaches a page-change listener that forwards the pager's current
 * item to setCurrentIndex. Tapping a marker asks the pager to change page, and the resulting page
 * event moves the highlight.
 */
package com.base.reactview.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.base.corner.CornerLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Indicator extends CornerLinearLayout {

    List<View> items;
    int interSpace;
    List<View> selectItems;
    ViewPager viewPager;
    List<SwitchView> switchViews = new ArrayList<>();
    ViewPager.OnPageChangeListener bindChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The pager's getCurrentItem is read instead of position; a LoopViewPager overrides it
            // to return the data index rather than the adapter position.
            if (viewPager != null) {
                setCurrentIndex(viewPager.getCurrentItem());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    public Indicator(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }


    public void update(int space, List<View> items, List<View> selectItems) {
        removeAllViews();
        switchViews.clear();
        this.items = items;
        this.interSpace = space;
        this.selectItems = selectItems;
        if (items == null && selectItems == null) return;

        int size = items == null ? 0 : items.size();
        // The marker count follows items alone. If selectItems is missing or shorter, the later
        // markers get no selected view; the lookup error is caught and printed.
        for (int i = 0; i < size; i++) {
            View select = null;
            try {
                select = selectItems.get(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SwitchView iv = new SwitchView(getContext(), items.get(i), select);
            switchViews.add(iv);
            // currentIndex survives rebuilds, so the highlight is reapplied to the new markers.
            if (i == currentIndex) {
                iv.select(true);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Spacing is added after every marker except the last, so 3 markers get 2 gaps.
            if (i != size - 1)
                lp.setMarginEnd(space);
            int finalI = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a bound pager this does nothing; the highlight changes only through
                    // the pager's callback.
                    setPageIndex(finalI);
                }
            });
            addView(iv, lp);
        }
    }

    public void bind(ViewPager vp) {
        // Detaches the listener from any previously bound pager first, so a replaced pager no
        // longer drives this indicator.
        clearBind();
        this.viewPager = vp;
        if (vp == null) return;
        setCurrentIndex(vp.getCurrentItem());
        vp.addOnPageChangeListener(bindChangeListener);
    }

    public void clearBind() {
        if (viewPager != null)
            viewPager.removeOnPageChangeListener(bindChangeListener);
        viewPager = null;
    }

    public void setPageIndex(int i) {
        if (viewPager != null)
            viewPager.setCurrentItem(i);
    }

    int currentIndex = 0;

    public void setCurrentIndex(int currentItem) {
        currentIndex = currentItem;
        if (switchViews == null) return;
        for (int i = 0; i < switchViews.size(); i++) {
            switchViews.get(i).select(currentItem == i);
        }
    }


    /**
     * Stacks the normal and selected views in one frame and toggles which one is visible. Because
     * INVISIBLE keeps both views laid out, the marker's size stays the same when it switches.
     */
    public static class SwitchView extends FrameLayout {
        View item;
        View selectItem;
        boolean select = false;

        public SwitchView(Context context, View item, View selectItem) {
            super(context);
            this.item = item;
            this.selectItem = selectItem;
            if (item != null) {
                addView(item);
            }
            if (selectItem != null) {
                addView(selectItem);
            }
            // Starts unselected, showing item.
            select(select);
        }

        public boolean isSelect() {
            return select;
        }

        public void select(boolean select) {
            if (item != null)
                item.setVisibility(select ? INVISIBLE : VISIBLE);
            if (selectItem != null)
                selectItem.setVisibility(select ? VISIBLE : INVISIBLE);

        }
    }

}

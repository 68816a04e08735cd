/*
 * Fills an Indicator with a spacing value and two sets of item views, normal and selected, each
 * rendered as a fresh ReactView from the bean's item lists. It then binds the indicator to the
 * ViewPager named by the bean's bind alias.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.view.Indicator;

import java.util.ArrayList;
import java.util.List;

public class IndicatorTagProcessor implements TagProcessor<Indicator> {
    @Override
    public Indicator generateView(ReactView parent, Context context, ReactBean bean) {
        return new Indicator(context);
    }

    @Override
    public void updateView(Indicator v, ReactView parent, ReactBean bean) {
        // A negative computed spacing is clamped to 0.
        int space = Math.max(0, parent.calcValue(bean.interSpace));
        List<View> items = new ArrayList<>();
        List<View> selectItems = new ArrayList<>();
        // New views are built on every update, and a null list yields an empty one.
        if (bean.items != null) {
            for (ReactBean item : bean.items) {
                ReactView item2 = new ReactView(v.getContext());
                item2.update(item);
                items.add(item2);
            }
        }
        if (bean.selectItems != null) {
            for (ReactBean item : bean.selectItems) {
                ReactView item2 = new ReactView(v.getContext());
                item2.update(item);
                selectItems.add(item2);
            }
        }
        v.update(space, items, selectItems);
        View view = parent.findViewByAlias(bean.bind);
        // Binding is skipped when the alias finds nothing or finds a view that is not a ViewPager.
        if (view instanceof ViewPager) {
            v.bind(((ViewPager) view));
        }
    }
}

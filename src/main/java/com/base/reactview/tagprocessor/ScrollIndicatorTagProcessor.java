/*
 * On every update, builds a ScrollIndicator's bar and track as new ReactViews from the bean's bar
 * and track beans. It then binds the indicator to the view found by the bind alias, if there is
 * one.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.view.View;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.view.ScrollIndicator;

public class ScrollIndicatorTagProcessor implements TagProcessor<ScrollIndicator> {

    @Override
    public ScrollIndicator generateView(ReactView parent, Context context, ReactBean bean) {
        return new ScrollIndicator(context);
    }

    @Override
    public void updateView(ScrollIndicator v, ReactView parent, ReactBean bean) {
        ReactView barView = new ReactView(v.getContext());
        barView.update(bean.bar);
        ReactView trackView = new ReactView(v.getContext());
        trackView.update(bean.track);
        v.update(barView, trackView);
        View view = parent.findViewByAlias(bean.bind);
        // Any view type is accepted here, not only a ViewPager.
        if (view != null) {
            v.bind(view);
        }
    }
}

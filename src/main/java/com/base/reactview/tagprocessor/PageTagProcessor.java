/*
 * Drives a LoopViewPager whose pages are each rendered as a new ReactView from an item bean. Every
 * update removes the page-change listeners and sets the items, with looping on only when loop is
 * "1". It then applies the interval parsed from autoInterval.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.view.View;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.view.LoopViewPager;

import java.util.Objects;

public class PageTagProcessor implements TagProcessor<LoopViewPager<ReactBean>> {

    @Override
    public LoopViewPager<ReactBean> generateView(ReactView parent, Context context, ReactBean bean) {
        return new LoopViewPager<ReactBean>(context) {
            @Override
            public View generateView(ReactBean bean, Context context, int page) {
                ReactView view = new ReactView(context);
                view.update(bean);
                return view;
            }
        };
    }

    @Override
    public void updateView(LoopViewPager<ReactBean> v, ReactView parent, ReactBean bean) {
        //解析autoInterval
        long autoInterval = 0;
        String intervalStr = bean.autoInterval;
        try {
            // A null or non-numeric autoInterval leaves the interval at 0.
            autoInterval = Long.parseLong(intervalStr);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        v.clearOnPageChangeListeners();
        v.setItems(bean.items, Objects.equals(bean.loop, "1"));
        v.setAutoInterval(autoInterval);
    }
}

/*
 * Builds a plain nested ReactView for a group tag and refreshes it by handing the bean to the
 * view's own update.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;

public class GroupTagProcessor implements TagProcessor<ReactView> {
    @Override
    public ReactView generateView(ReactView parent, Context context, ReactBean bean) {
        return new ReactView(context);
    }

    @Override
    public void updateView(ReactView v, ReactView parent, ReactBean bean) {
        v.update(bean);
    }
}

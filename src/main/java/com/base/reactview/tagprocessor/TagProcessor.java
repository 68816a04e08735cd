/*
 * Pairs creating a view for a tag with updating that view from a bean, typed by the view class T.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.view.View;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;

public interface TagProcessor<T extends View> {

    T generateView(ReactView parent, Context context, ReactBean bean);

    void updateView(T v, ReactView parent, ReactBean bean);
}

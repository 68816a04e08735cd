/*
 * Supplies a CornerView for a layer tag; updateView leaves that view unchanged.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.view.View;

import com.base.corner.CornerView;
import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;

public class LayerTagProcessor implements TagProcessor<View> {
    @Override
    public View generateView(ReactView parent, Context context, ReactBean bean) {
        return new CornerView(context);
    }

    @Override
    public void updateView(View v, ReactView parent, ReactBean bean) {

    }
}

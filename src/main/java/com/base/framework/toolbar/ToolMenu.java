/*
 * One toolbar menu entry, holding either an icon or a text label, plus the click listener for its
 * slot.
 */
package com.base.framework.toolbar;

import android.graphics.drawable.Drawable;
import android.view.View;

class ToolMenu {
    public Drawable icon;
    public CharSequence value;
    public View.OnClickListener onClickListener;

    public ToolMenu(Drawable mIcon, CharSequence mValue, View.OnClickListener monClickListener) {
        this.icon = mIcon;
        this.value = mValue;
        this.onClickListener = monClickListener;
    }
}

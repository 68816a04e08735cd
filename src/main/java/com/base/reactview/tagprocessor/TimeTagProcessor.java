/*
 * Configures and starts a TimeView from a bean. The time and type are parsed as numbers, and the
 * three colors default to black. Font size is applied only when set, and the label and point
 * paddings are clamped to zero or more.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.graphics.Color;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.view.TimeView;

public class TimeTagProcessor implements TagProcessor<TimeView> {
    @Override
    public TimeView generateView(ReactView parent, Context context, ReactBean bean) {
        return new TimeView(context);
    }

    @Override
    public void updateView(TimeView v, ReactView parent, ReactBean bean) {
        // A null or unparsable timeS or timeType falls back to 0 without any error.
        long timeS = 0;
        try {
            timeS = Long.parseLong(bean.timeS);
        } catch (Exception e) {
        }
        int timeType = 0;
        try {
            timeType = Integer.parseInt(bean.timeType);
        } catch (Exception e) {
        }
        v.setTime(timeType, timeS);
        int color = ReactView.parseColor(bean.textColor);
        // A parsed color of 0 counts as unset and becomes black, here and for the two colors
        // below.
        if (color != 0) {
            v.setTextColor(color);
        } else {
            v.setTextColor(Color.BLACK);
        }
        int labelColor = ReactView.parseColor(bean.labelBgColor);
        if (labelColor != 0) {
            v.setLabelBgColor(labelColor);
        } else {
            v.setLabelBgColor(Color.BLACK);
        }
        int color2 = ReactView.parseColor(bean.pointTextColor);
        if (color2 != 0) {
            v.setPointTextColor(color2);
        } else {
            v.setPointTextColor(Color.BLACK);
        }
        int fontSize = parent.calcValue(bean.fontSize);
        // -99999999 表示未设置
        if (fontSize != -99999999) {
            // Any other value, including 0 or a negative value, is passed on to the view.
            v.setTextSize(fontSize);
        }
        int paddingH = Math.max(parent.calcValue(bean.labelPaddingH), 0);
        int paddingV = Math.max(parent.calcValue(bean.labelPaddingV), 0);
        v.setLabelPadding(paddingV, paddingH);
        v.setPointPaddingH(Math.max(parent.calcValue(bean.pointPaddingH), 0));
        // start runs on every update, after all values have been applied.
        v.start();
    }
}

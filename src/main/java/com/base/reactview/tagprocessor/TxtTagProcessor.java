/*
 * Styles a CornerTextView from a bean and then sets its text. It applies the text color, a pixel
 * font size with auto-sizing, bold, and gravity from numeric alignment codes. It also applies
 * maximum sizes, ellipsizing, and a max line count derived from a height and the font size.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.corner.CornerTextView;
import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;

public class TxtTagProcessor implements TagProcessor<AppCompatTextView> {
    @Override
    public AppCompatTextView generateView(ReactView parent, Context context, ReactBean bean) {
        AppCompatTextView textView = new CornerTextView(context);
        // With font padding off, each line's height is closer to the font size used in the
        // line-count division below.
        textView.setIncludeFontPadding(false);
        return textView;
    }

    @Override
    public void updateView(AppCompatTextView v, ReactView parent, ReactBean bean) {
        // Empty text sets the view to INVISIBLE, so it still takes its layout space.
        if (TextUtils.isEmpty(bean.text)) {
            v.setVisibility(View.INVISIBLE);
        }
        int color = ReactView.parseColor(bean.textColor);
        if (color != 0) {
            v.setTextColor(color);
        } else {
            v.setTextColor(Color.BLACK);
        }
        int fontSize = parent.calcValue(bean.fontSize);
        // Example: fontSize 14 sets 14px and lets auto-size shrink the text down to 12px in 1px
        // steps; a size of 2 or less skips auto-sizing, and 0 or below falls back to 15px.
        if (fontSize > 0) {
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            if (fontSize > 2) {
                v.setAutoSizeTextTypeUniformWithConfiguration(fontSize - 2, fontSize, 1, TypedValue.COMPLEX_UNIT_PX);
            }
        } else {
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
        }
        if ("1".equals(bean.bold)) {
            v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        int gravity = Gravity.LEFT;
        // Without alignmentH, horizontal gravity stays LEFT; an unparsable or unknown code sets 0,
        // which leaves no horizontal bit.
        if (!TextUtils.isEmpty(bean.alignmentH)) {
            int alignmentH = -1;
            try {
                alignmentH = Integer.parseInt(bean.alignmentH);
            } catch (Exception e) {
            }
            //0：居左 1：居中  2：居右，其他值不设置水平对齐
            switch (alignmentH) {
                case 0:
                    gravity = Gravity.LEFT;
                    break;
                case 2:
                    gravity = Gravity.RIGHT;
                    break;
                case 1:
                    gravity = Gravity.CENTER_HORIZONTAL;
                    break;
                default:
                    gravity = 0;
                    break;
            }
        }
        if (!TextUtils.isEmpty(bean.alignmentV)) {
            int alignmentV = -1;
            try {
                alignmentV = Integer.parseInt(bean.alignmentV);
            } catch (Exception e) {
            }
            //0：居上 1：居中  2：居下
            switch (alignmentV) {
                case 0:
                    gravity = gravity | Gravity.TOP;
                    break;
                case 2:
                    gravity = gravity | Gravity.BOTTOM;
                    break;
                case 1:
                    gravity = gravity | Gravity.CENTER_VERTICAL;
                    break;
            }
        } else {
            gravity |= Gravity.TOP;
        }
        // Gravity is 0 only when both the horizontal and the vertical codes are unknown; in that
        // case the view keeps its current gravity.
        if (gravity != 0) {
            v.setGravity(gravity);
        }
        int maxW = parent.calcValue(bean.maxWidth);
        int maxH = parent.calcValue(bean.maxHeight);
        // A computed maximum of 0 or less means no limit.
        v.setMaxHeight(maxH > 0 ? maxH : Integer.MAX_VALUE);
        v.setMaxWidth(maxW > 0 ? maxW : Integer.MAX_VALUE);
        // A lineBreak of "1" turns ellipsizing off; any other value truncates with an ellipsis at
        // the end.
        if ("1".equals(bean.lineBreak)) {
            v.setEllipsize(null);
        } else {
            v.setEllipsize(TextUtils.TruncateAt.END);
        }
        int h = parent.calcValue(bean.h);
        // Example: h 0, maxH 100, paddings 10 and 10 and fontSize 20 give (100-20)/20 = 4 lines. A
        // positive h is used instead of maxH, and the count never drops below 1.
        if (h == 0 && maxH > 0 && fontSize > 0) {
            v.setMaxLines(Math.max(((maxH - Math.max(parent.calcValue(bean.paddingTop), 0) - Math.max(parent.calcValue(bean.paddingBottom), 0)) / fontSize), 1));
        } else if (h > 0 && fontSize > 0) {
            v.setMaxLines(Math.max(((h - Math.max(parent.calcValue(bean.paddingTop), 0) - Math.max(parent.calcValue(bean.paddingBottom), 0)) / fontSize), 1));
        } else {
            // Without a usable height or font size, the number of lines is unlimited.
            v.setMaxLines(Integer.MAX_VALUE);
        }

        v.setText(bean.text);
    }
}

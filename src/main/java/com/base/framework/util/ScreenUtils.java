/*
 * Converts dp to pixels with the context's display density; e.g. 10 dp at density 2.75 gives 27.5,
 * rounded to 28.
 */
package com.base.framework.util;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}

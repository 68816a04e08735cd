/*
 * Parses the first parameter as a date, using the second as a SimpleDateFormat pattern in the
 * default locale and time zone. It returns milliseconds since the epoch as a long, or an empty
 * string on any failure, so the result type varies.
 */
package com.base.reactview.method;

import android.util.Log;

import com.base.reactview.util.ParamsUtil;
import com.gardelin.lib.vparser.method.IMethod;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 字符串转毫秒
 */
public class ParseDate implements IMethod {
    @Override
    public Object execute(List<Object> params, Context context) {
        ParamsUtil.verifySize(params, 2);
        String timeS = ParamsUtil.getString(params, 0);
        String timeformat = ParamsUtil.getString(params, 1);
        try {
            Log.e("ParseDate", "execute: " + timeS + " " + timeformat);
            // An invalid pattern throws here and is caught the same way as an unparsable date.
            SimpleDateFormat format = new SimpleDateFormat(timeformat);
            long time = format.parse(timeS).getTime();
            Log.e("ParseDate", "execute: " + timeS + " " + timeformat + "result = " + time);
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

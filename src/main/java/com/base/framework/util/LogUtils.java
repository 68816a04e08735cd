package com.base.framework.util;

import android.util.Log;

/**
 * Log with a tag. d formats its message with String.format when arguments follow it.
 */
public class LogUtils {

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}

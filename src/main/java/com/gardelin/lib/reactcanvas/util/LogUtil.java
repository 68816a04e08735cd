/*
 * Sends debug messages to the Android log under one tag while the public debug flag is true.
 */
package com.gardelin.lib.reactcanvas.util;

import android.util.Log;

public class LogUtil {
    public static boolean debug = true;
    private static final String TAG = "reactcanvas";

    public static void d(String msg) {
        if (debug) Log.d(TAG, msg);
    }
}

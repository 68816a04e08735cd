/*
 * Sends debug messages under one tag only while the public debug flag, initially true, is set.
 */
package com.gardelin.lib.vparser.util;

import android.util.Log;

public class LogUtil {
    public static boolean debug;
    private static final String TAG = "vparser";

    static {
        debug = true;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}

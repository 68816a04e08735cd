/*
 * Wraps Android logcat with message formatting and keeps an in-memory record of tagged messages.
 * The tagged methods go through writeLog, which posts a LogInfo to the main thread's handler to
 * append it to logEntries and fire logListener. It then prints to logcat under TAG_PREFIX plus the
 * tag, splitting long text at line breaks. The untagged debug and error methods print to logcat
 * only and are not recorded.
 */
package com.peltalio.sdk.util;

import executor.ExecutorHolder;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

public class LogUtils {
    /**
     * Matches a trailing dollar sign followed by digits, as in "Outer$12".
     */
    public static final Pattern STACK_SUFFIX_PATTERN = Pattern.compile("\\$\\d+$");

    public static String TAG_PREFIX = "ad_troop ";

    public static ArrayList<LogUtils.LogInfo> getLogs() {
        return logEntries;
    }

    public static class LogInfo {
        public long time;
        public String msg = "";
        public String tag = "";
        public int level;
    }

    public static void debugTagged(String tag, String f, Object... args) {
        writeLog(Log.DEBUG, tag, format(f, args), null);
    }

    public static void writeLog(int level, String tag, String message, Throwable e) {
        // Null or empty messages are dropped before anything is recorded or printed.
        if (message == null || message.length() == 0) return;

        if (tag == null) tag = "";

        LogInfo logInfo = new LogInfo();
        logInfo.time = System.currentTimeMillis();
        logInfo.level = level;
        logInfo.tag = tag;
        logInfo.msg = message;

        // Appending on the main looper keeps writes from writeLog on one thread. The entry is
        // built before the stack trace is appended, so stored messages never contain it.
        mainHandler.post(() -> {
            logEntries.add(logInfo);
            // Reads the listener once, so a concurrent change to null between the check and the
            // call cannot cause a NullPointerException.
            Runnable listener = logListener;
            if (listener != null) {
                listener.run();
            }
        });

        if (e != null) {
            message += "\n" + Log.getStackTraceString(e);
        }
        if (message.length() < MAX_SINGLE_LOG_LENGTH) {
            Log.println(level, TAG_PREFIX + tag, message);
        } else {
            // Splitting only at newlines means a single line longer than MAX_SINGLE_LOG_LENGTH is
            // still printed in one call.
            String[] lines = message.split("\n");
            // The message is too long, print it out line by line
            for (String line : lines) {
                Log.println(level, TAG_PREFIX + tag, line);
            }
        }
    }

    public static void errorTagged(String tag, String f, Object... args) {
        writeLog(Log.ERROR, tag, format(f, args), null);
    }

    public static String format(String format, Object... args) {
        String message = format;
        // With no arguments the text is returned as is, so "100%" stays "100%" instead of failing.
        // If String.format throws, the unformatted text is returned after its stack trace is
        // printed.
        if (args.length > 0)
            try {
                message = String.format(format, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return message;
    }

    public static ArrayList<LogInfo> logEntries = new ArrayList<>();

    public static void debug(String f, Object... args) {
        ThreadPoolExecutor executor = ExecutorHolder.executor;
        Log.d(TAG_PREFIX, format(f, args));
    }

    public static void error(String f, Object... args) {
        ThreadPoolExecutor executor = ExecutorHolder.executor;
        Log.e(TAG_PREFIX, format(f, args));
    }

    /**
     * Clears directly on the calling thread, unlike writeLog, which appends through mainHandler.
     */
    public static void clear() {
        logEntries.clear();
    }

    public static int MAX_SINGLE_LOG_LENGTH = 4000;

    public static Runnable logListener;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}

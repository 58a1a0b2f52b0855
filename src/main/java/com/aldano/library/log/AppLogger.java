/*
 * Wraps android.util.Log behind a process-wide switch: every public method is an alias that picks
 * a priority and a tag and passes the message to write. Calls without a tag use "AppLogger". Most
 * aliases log at DEBUG; info and logInfo log at INFO; e, error, logError and logException log at
 * ERROR; and logVerbose logs at VERBOSE.
 */
package com.aldano.library.log;

import android.util.Log;

/**
 * 日志工具：静态方法转发到 android.util.Log，setEnabled(true) 之前不输出
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    /**
     * Static and false until setEnabled(true), so it applies to every caller in the process.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void log(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void print(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logVerbose(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void logResult(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void logResponse(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logTag(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void e(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logException(Throwable tr) {
        // The throwable's whole stack trace is logged as one message.
        write(Log.ERROR, TAG, Log.getStackTraceString(tr));
    }

    private static void write(int priority, String tag, String msg) {
        if (enabled) {
            // String.valueOf makes a null message print as "null" instead of passing null to Log.
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}

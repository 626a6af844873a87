/*
 * Sends all app logging to one Android tag, prefixed with the caller's tag, and drops every
 * message while DEBUG is false.
 */
package com.daldatec.aiinmotorcycle.utils;

import android.util.Log;

/**
 * Log日志工具类
 */
public class MyLog {
    /**
     * An uninitialised static boolean starts as false, so nothing is logged until DEBUG is set to
     * true.
     */
    public static boolean DEBUG;
    private static final String TAG = "aiinmotorcycle6"; // 日志TAG

    public static void v(String tag, String msg) {
        if (DEBUG) {
            // A call v("AESUtil", "x") logs "AESUtil---x".
            Log.v(TAG, tag + "---" + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(TAG, tag + "---" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(TAG, tag + "---" + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(TAG, tag + "---" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(TAG, tag + "---" + msg);
        }
    }
}

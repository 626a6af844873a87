package com.daldatec.aiinmotorcycle.utils;

import android.util.Log;

/**
 * Log日志工具类
 */
public class MyLog {
    public static boolean DEBUG;
    private static final String TAG = "aiinmotorcycle6"; // 日志TAG

    public static void v(String TAG2, String msg) {
        if (DEBUG) {
            Log.v(TAG, TAG2 + "---" + msg);
        }
    }

    public static void d(String TAG2, String msg) {
        if (DEBUG) {
            Log.d(TAG, TAG2 + "---" + msg);
        }
    }

    public static void i(String TAG2, String msg) {
        if (DEBUG) {
            Log.i(TAG, TAG2 + "---" + msg);
        }
    }

    public static void w(String TAG2, String msg) {
        if (DEBUG) {
            Log.w(TAG, TAG2 + "---" + msg);
        }
    }

    public static void e(String TAG2, String msg) {
        if (DEBUG) {
            Log.e(TAG, TAG2 + "---" + msg);
        }
    }
}

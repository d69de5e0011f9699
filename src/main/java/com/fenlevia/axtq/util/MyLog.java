package com.fenlevia.axtq.util;

import android.util.Log;

import com.fenlevia.axtq.BuildConfig;

/**
 * Logging wrapper, silent unless BuildConfig.DEBUG. A null message is logged as "null", since
 * android.util.Log throws on a null msg.
 */
public class MyLog {

    private static final String TAG = "axtq";
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}

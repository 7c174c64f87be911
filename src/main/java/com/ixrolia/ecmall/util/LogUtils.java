package com.ixrolia.ecmall.util;

import android.util.Log;

/**
 * Error logging to logcat.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

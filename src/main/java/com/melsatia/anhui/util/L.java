/*
 * Passes each log line to Android's Log at info or error level, with the tag unchanged.
 */
package com.melsatia.anhui.util;

import android.util.Log;

/**
 * Log lines of the screens.
 */
public class L {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

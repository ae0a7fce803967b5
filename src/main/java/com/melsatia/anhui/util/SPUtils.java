/*
 * Reads, writes and clears string values in the private preferences file "share_data". Each method
 * opens that file afresh through the given context.
 */
package com.melsatia.anhui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remembered sign-in (account and password) in the app's preferences.
 */
public class SPUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value is visible to get at once.
        preferences(context).edit().putString(key, value).apply();
    }

    /** The value kept under the key, or the default when none is kept. */
    public static String get(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    /** Forgets every value, as at sign-out. */
    public static void clear(Context context) {
        // Empties the whole file, not only the sign-in keys.
        preferences(context).edit().clear().apply();
    }
}

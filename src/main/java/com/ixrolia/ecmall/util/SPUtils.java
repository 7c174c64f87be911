package com.ixrolia.ecmall.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and login (keys such as "token", "userId", "userName", "app_title"),
 * kept in one SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "ecmall";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when the key was never stored.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Removes every stored value, the login included.
     */
    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}

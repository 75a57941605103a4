/*
 * Wraps the default SharedPreferences file of the given context. Reads return the default when the
 * key is absent, and every write goes through commit.
 */
package com.altadex.wyxg.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        // commit writes to disk before returning, so these calls block the calling thread, and its
        // success flag is dropped.
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putString2(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /**
     * putString and saveString are aliases that do exactly what putString2 does.
     */
    public static void putString(Context context, String key, String value) {
        putString2(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString2(context, key, value);
    }
}

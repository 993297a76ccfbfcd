/*
 * Static helpers read and write string and boolean keys through one private preferences file,
 * fetched again on each call. Writes use apply, which updates memory at once and saves to disk in
 * the background, so a read right after a save already sees the new value.
 */
package com.example.generalstore.sputils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class SharedPreferencesInfo {

    /**
     * Renaming this leaves every value saved under the old name unreachable.
     */
    private static final String FILE_NAME = "generalstore";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveTagString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key was never saved.
     */
    public static String getTagString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void saveTagBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getTagBoolean(Context context, String key, boolean defValue) {
        // Throws ClassCastException if the key holds a value that is not a boolean, such as one
        // stored by saveTagString.
        return sp(context).getBoolean(key, defValue);
    }

    public static void removeData(Context context, String key) {
        // Removing a key that was never saved does nothing.
        sp(context).edit().remove(key).apply();
    }
}

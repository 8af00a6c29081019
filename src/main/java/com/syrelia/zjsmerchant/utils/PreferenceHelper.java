/*
 * Stores user values in the private user_info preferences file, turning every value into a string
 * when it is written and when it is read.
 */
package com.syrelia.zjsmerchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息存储（user、pwd）
 */
public class PreferenceHelper {

    private static final String FILE_NAME = "user_info";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        // String.valueOf stores numbers and booleans as text, so 12 becomes "12" and null becomes
        // "null"; apply writes asynchronously.
        sp(context).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // Always returns a String, even for a non-string default, so callers must parse it back
        // themselves.
        return sp(context).getString(key, String.valueOf(defaultObject));
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}

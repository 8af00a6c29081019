/*
 * Writes and checks app settings in the app_config preferences file. Clearing the user_info file
 * does not touch these keys.
 */
package com.syrelia.zjsmerchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置存储（firstOpen），退出登录时不清除
 */
public class SharedPrefUtil {

    private static final String FILE_NAME = "app_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        // Only tests whether the key is present, so a key written once reports true whatever its
        // value.
        return sp(context).contains(key);
    }
}

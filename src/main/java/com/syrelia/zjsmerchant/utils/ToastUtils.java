/*
 * Shows short toasts using the application context, so no screen is needed. The resource-id
 * overload resolves the string first.
 */
package com.syrelia.zjsmerchant.utils;

import android.widget.Toast;

import com.syrelia.zjsmerchant.BaseApplication;

public class ToastUtils {

    public static void show(CharSequence msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(BaseApplication.getAppContext().getString(resId));
    }
}

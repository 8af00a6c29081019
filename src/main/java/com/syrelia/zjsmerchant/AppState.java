/*
 * Keeps process-wide static IM state: the logged-in account and the status-bar notification
 * config. BaseApplication.onCreate stores the config through init, and getNotificationConfig
 * returns null until then.
 */
package com.syrelia.zjsmerchant;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信（IM）登录后的账号与通知配置缓存。
 */
public class AppState {
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    static void init(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    public static void setAccount(String account) {
        AppState.account = account;
    }

    public static void clearAccount() {
        account = null;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}

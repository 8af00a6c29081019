// Stand-in for NetEase NIM SDK's StatusBarNotificationConfig.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
}

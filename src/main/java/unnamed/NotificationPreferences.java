/*
 * Keeps the status-bar config in a static field, so it lasts only while the process lives and
 * stays null until setStatusConfig is called.
 */
package unnamed;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信消息提醒开关和状态栏提醒配置（本次运行内有效）
 */
public class NotificationPreferences {

    private static StatusBarNotificationConfig statusConfig;

    // 消息提醒始终开启
    public static boolean getNotificationToggle() {
        return true;
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return statusConfig;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        statusConfig = config;
    }
}

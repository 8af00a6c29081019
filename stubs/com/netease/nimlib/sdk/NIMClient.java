// Stand-in for NetEase NIM SDK's NIMClient: the IM server can't be reached here, so the services
// below keep the session and the sent messages in memory.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notificationToggle = true;
    private static StatusBarNotificationConfig notificationConfig;

    static {
        services.put(AuthService.class, new AuthService());
        services.put(MsgService.class, new MsgService());
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    public static void toggleNotification(boolean on) {
        notificationToggle = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

}

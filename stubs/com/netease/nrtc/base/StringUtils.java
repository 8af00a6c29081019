// Stand-in for NRTC's com.netease.nrtc.base.StringUtils; only what SessionStatistic calls.
package com.netease.nrtc.base;

public final class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}

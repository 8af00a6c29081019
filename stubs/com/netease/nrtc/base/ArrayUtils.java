// Stand-in for NRTC's com.netease.nrtc.base.ArrayUtils; only what SessionStatistic calls.
package com.netease.nrtc.base;

public final class ArrayUtils {

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}

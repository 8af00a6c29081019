// Stand-in for NRTC's com.netease.nrtc.base.Checks; only what SessionStatistic calls.
package com.netease.nrtc.base;

public final class Checks {

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}

// Stand-in for NRTC's com.netease.nrtc.base.Trace (engine log); only what RtcSignalling calls.
package com.netease.nrtc.base;

import android.util.Log;

public final class Trace {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}

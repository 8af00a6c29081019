// Stand-in for SmartShow core's utility class (called by its obfuscated name d): dp to px.
package com.coder.zzq.smartshow.core;

import android.content.res.Resources;

public class d {
    /**
     * dpToPx
     */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * A single-line text view that scrolls overflowing text endlessly.
 */
package com.syrelia.zjsmerchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字
 */
public class TextViewMarQuee extends TextView {

    public TextViewMarQuee(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // A marquee only runs on a focused view, so always reporting focus keeps the text
        // scrolling without real focus.
        return true;
    }
}

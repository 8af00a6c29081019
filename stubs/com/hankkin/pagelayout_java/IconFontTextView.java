// Stand-in for PageLayout's IconFontTextView: a TextView; the icon glyphs are plain placeholder text.
package com.hankkin.pagelayout_java;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextView extends TextView {

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

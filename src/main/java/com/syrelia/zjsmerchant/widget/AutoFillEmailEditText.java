/*
 * An EditText subclass with no added behavior that declares only the constructor used by layout
 * inflation.
 */
package com.syrelia.zjsmerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 邮箱输入框
 */
public class AutoFillEmailEditText extends EditText {

    public AutoFillEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

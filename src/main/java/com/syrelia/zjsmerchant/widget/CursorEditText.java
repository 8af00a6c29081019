/*
 * An input field that moves the cursor to the end of its text each time it gains focus, after the
 * normal focus handling has run.
 */
package com.syrelia.zjsmerchant.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 获得焦点时光标移到末尾的输入框
 */
public class CursorEditText extends EditText {

    public CursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setSelection(length());
        }
    }
}

/*
 * A Switch subclass with no added behavior that declares only the constructor used by layout
 * inflation.
 */
package com.syrelia.zjsmerchant.utils.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

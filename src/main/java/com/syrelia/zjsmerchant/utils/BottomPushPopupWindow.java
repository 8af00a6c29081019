/*
 * A bottom popup with "send message" and "call" buttons, built from the two numbers given to the
 * constructor. When the matching number is empty, the button shows a toast suggesting the other
 * action and leaves the popup open. Otherwise it dismisses the popup and hands the number to
 * IntentUtil. The base class receives null data, so createView gets no model.
 */
package com.syrelia.zjsmerchant.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syrelia.zjsmerchant.R;

import unnamed.BasePopupWindow;

/**
 * 底部弹出的发消息/拨打电话菜单
 */
public class BottomPushPopupWindow extends BasePopupWindow<Void> {
    String smsNumber;
    String phoneNumber;

    /**
     * Either number may be empty or null. That is checked only when its button is tapped.
     */
    public BottomPushPopupWindow(Activity context, String smsNumber, String phoneNumber) {
        super(context, null);
        this.smsNumber = smsNumber;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected View createView(Void data) {
        View view = View.inflate(context, R.layout.bottompushpopupwindow, null);
        TextView menuBtn1 = view.findViewById(R.id.menuBtn1);
        TextView menuBtn2 = view.findViewById(R.id.menuBtn2);
        menuBtn1.setText("发消息");
        menuBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on every tap, so a number set later through the field is picked up.
                if (TextUtils.isEmpty(smsNumber)) {
                    ToastUtils.show("无法发送消息，建议您尝试拨打电话");
                } else {
                    // The popup is dismissed before the chat is launched, so it is already gone
                    // when the user comes back.
                    dismiss();
                    IntentUtil.startP2PChat(context, smsNumber);
                }
            }
        });
        menuBtn2.setText("拨打电话");
        menuBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("无法拨打电话，建议您尝试发送消息");
                } else {
                    dismiss();
                    IntentUtil.dialPhone(context, phoneNumber);
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
}

/*
 * Builds a loading dialog in code: a vertical, centered layout with an image from the given
 * resource above a message.
 */
package com.syrelia.zjsmerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载中对话框：图片加文字
 */
public class GifLoadingDialog extends Dialog {

    public GifLoadingDialog(Context context, String msg, int imageRes, String type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        layout.addView(image);
        TextView text = new TextView(context);
        text.setText(msg);
        // An empty or null message hides the text view with GONE, so the image alone stays
        // centered.
        text.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        layout.addView(text);
        setContentView(layout);
    }
}

/*
 * A WebView that measures to the full height of its content, for use inside a ScrollView.
 */
package com.syrelia.zjsmerchant.widget;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * 按内容撑开高度的WebView，放在ScrollView里使用
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The huge AT_MOST height is shifted right by 2 to stay clear of the MeasureSpec mode
        // bits, which lets the page take its full height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}

/*
 * Lazily creates one NoScrollWebView on the first request, using the application context, and
 * returns that same instance on every later call.
 */
package com.syrelia.zjsmerchant.widget;

import com.syrelia.zjsmerchant.BaseApplication;

/**
 * 复用同一个WebView
 */
public class WebViewCache {

    private static NoScrollWebView webView;

    public static NoScrollWebView getWebView() {
        if (webView == null) {
            webView = new NoScrollWebView(BaseApplication.getAppContext());
        }
        return webView;
    }
}

/*
 * Hosts an AgentWeb page inside the top-bar layout. initViews finds the container and then calls
 * the subclass's initWebViews, so loadUrl can be called from there. loadUrl builds the AgentWeb
 * with strict security, a default progress indicator, a custom error page and a prompt before
 * leaving for other apps. The chrome client copies each page title into the top bar. Pause,
 * resume, destroy and key events are passed to AgentWeb once it exists.
 */
package com.syrelia.zjsmerchant.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.syrelia.zjsmerchant.R;

public abstract class BaseWebActivity extends TopBarBaseActivity {

    protected AgentWeb agentWeb;

    private LinearLayout webContainer;
    private AlertDialog exitDialog;

    /**
     * Only logs page starts and leaves URL handling to the default WebViewClient.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Writes each title the WebView reports into the top bar, replacing any title set
            // through setTitle.
            TextView titleView = BaseWebActivity.this.titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    };

    private void showExitDialog() {
        // Built once on first use and reused after that.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this)
                    .setMessage("您确定要关闭该页面吗?")
                    .setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            // Confirming dismisses and then finishes the activity; the other
                            // button only dismisses.
                            finish();
                        }
                    })
                    .create();
        }
        exitDialog.show();
    }

    public void onWebTitleReceived(String title) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must be set before initWebViews, because loadUrl attaches the web view to this
        // container.
        webContainer = findViewById(R.id.container);
        initWebViews();
    }

    public abstract void initWebViews();

    public void loadUrl(String url) {
        // Each call builds a new AgentWeb and replaces the field; -1, -1 is MATCH_PARENT for width
        // and height.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer,
                        new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()//如果页面加载时间长，会显示一个默认的进图条。
                .setWebChromeClient(webChromeClient)//WebChromeClient
                .setWebViewClient(webViewClient)//WebViewClient
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//加载失败显示自定义界面。
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的url
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onPause() {
        // Pauses the web view before the activity; before any URL is loaded, agentWeb is null and
        // this is skipped.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first: it hides the keyboard, unregisters the receiver and leaves
        // ActivityStack. The web view is destroyed after that.
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets first chance at each key; only keys it does not consume reach
        // TopBarBaseActivity.onKeyDown, where back calls onBackPressed.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Base for screens. onCreate reads the session state: -1 opens the guide screen, and only 2 runs
 * the setup sequence that subclasses fill in through getLayoutId, initContentViews, initData2,
 * getContentView and loadData. In that sequence the content view is wrapped in a PageLayout with
 * loading, empty, retry and error states, and a connectivity receiver is registered whose reports
 * arrive in onNetworkChanged. The activity is tracked in ActivityStack until onDestroy, shares one
 * GIF loading dialog, and drops startActivityForResult calls that come within 500 ms of each
 * other.
 */
package com.syrelia.zjsmerchant.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hankkin.pagelayout_java.PageLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.GuideActivity;
import com.syrelia.zjsmerchant.brocastreceiver.NetBroadcastReceiver;
import com.syrelia.zjsmerchant.utils.ActivityStack;
import com.syrelia.zjsmerchant.utils.NetworkUtils;
import com.syrelia.zjsmerchant.utils.SessionManager;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.GifLoadingDialog;

import unnamed.ApiRequests;
import unnamed.ClickUtils;
import unnamed.DialogProvider;
import unnamed.LogUtils;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {

    private static final int STATE_READY = 1;

    protected Activity activity;

    private PageLayout pageLayout;

    private NetBroadcastReceiver netReceiver;
    private IntentFilter netFilter;
    /**
     * Last recorded network state; -1 means no connection and is what marks the next recovery.
     */
    private int networkState;

    /**
     * Static so NetBroadcastReceiver can read it when it is constructed; it holds the latest
     * activity that ran initNetReceiver.
     */
    public static NetBroadcastReceiver.NetChangeListener netListener;
    public ApiRequests presenter;
    GifLoadingDialog loadingDialog;
    Unbinder unbinder;
    //点击事件截流
    boolean clickGuardEnabled = true;
    /**
     * Returns the current loadingDialog, which exists only after onCreate runs its state-2 branch.
     */
    public DialogProvider dialogProvider = new DialogProvider() {
        @Override
        public Dialog getDialog() {
            return loadingDialog;
        }

    };

    /**
     * @param isClickGuard 可使用此函数选择页面是否需要防双击
     */
    public void setClickGuardEnabled(boolean isClickGuard) {
        this.clickGuardEnabled = isClickGuard;
    }

    public void showLoadingDialog(boolean cancelable) {
        // Skips the call when the dialog is already visible, so repeated calls do not stack.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCanceledOnTouchOutside(cancelable); //点击外部是否消失
            loadingDialog.show();
        }
    }

    /**
     * Only a drop to -1 and the first recovery after it are recorded. Any other state after a
     * recorded -1 calls onNetworkAvailable once and records the new state.
     */
    @Override
    public void onNetworkChanged(int state) {
        // Example sequence 1, -1, 0, 1: the first 1 is ignored, -1 is recorded with a toast and
        // the error page, 0 calls onNetworkAvailable and records 0, and the last 1 is ignored
        // because the record is no longer -1.
        if (state == 1) {
            if (networkState == -1) {
                networkState = state;
                onNetworkAvailable();
            }
        } else if (state == 0) {
            if (networkState == -1) {
                networkState = state;
                onNetworkAvailable();
            }
        } else if (state == -1) {//无网络连接
            // Every -1 report shows the toast and the error page again, even when -1 is already
            // recorded.
            networkState = state;
            showNetworkError();
            showPageError();
        }
    }

    //连接成功
    public void onNetworkAvailable() {

    }

    @Override
    public void finish() {
        super.finish();
        hideKeyboard();
    }

    public void hideKeyboard() {
        // peekDecorView returns null when no decor view was created, and then nothing is hidden.
        View v = getWindow().peekDecorView();
        if (v != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void dismissDialog() {
        // Goes through dialogProvider, which hands back loadingDialog.
        if (dialogProvider.getDialog().isShowing()) {
            dialogProvider.getDialog().dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than -1 or 2 leaves the activity with no content, dialog, receiver or
        // stack entry.
        int state = SessionManager.getInstance().getState();
        if (state == -1) {
            // Only starts the guide screen; this activity is not finished here.
            startGuideActivity();
        } else if (state == 2) {
            setClickGuardEnabled(true);
            activity = this;
            loadingDialog = new GifLoadingDialog(activity, "", R.drawable.refresh, "GIF");
            presenter = ApiRequests.getInstance();
            ActivityStack.getInstance().push(this);
            // The receiver is registered only when ActivityStack reports the guide activity is not
            // on top; otherwise this screen gets no network callbacks.
            if (!ActivityStack.getInstance().isGuideActivityTop()) {
                initNetReceiver();
            }

            // Order matters: the layout is set before initContentViews and ButterKnife.bind look
            // up views, and initData2 runs after binding so bound fields are filled.
            setContentView(getLayoutId());
            initContentViews();
            unbinder = ButterKnife.bind(this);
            initData2(savedInstanceState);
            initImmersionBar();
            //页面状态处理
            showPageLayout(getContentView());
            // When offline at start, shows the error page and skips loadData.
            if (NetworkUtils.getNetworkState(activity) == -1) {
                showPageError();
            } else {
                loadData();
            }
        }
    }

    private void showPageLayout(View view) {
        if (view != null) {
            pageLayout = new PageLayout.c(this)
                    .a((Object) view)
                    .b(R.layout.layout_loading_demo, R.id.tv_page_loading_demo)
                    .a(new PageLayout.d() {
                        @Override
                        public void a() {
                            if (NetworkUtils.getNetworkState(activity) == -1) {
                                showPageError();
                            } else {
                                loadData();
                            }
                        }
                    })
                    .a();
            // Same call as showPageLoading, so the page starts in the loading state.
            pageLayout.d();
        }
    }

    public void showPageContent() {
        // Each page-state method does nothing when getContentView returned null, because no
        // PageLayout was built then.
        if (pageLayout != null) {
            pageLayout.a();
        }
    }

    public void showPageEmpty() {
        if (pageLayout != null) {
            pageLayout.c();
        }
    }

    public void showPageLoading() {
        if (pageLayout != null) {
            pageLayout.d();
        }
    }

    public void showPageRetry() {
        if (pageLayout != null) {
            pageLayout.e();
        }
    }

    public void showPageError() {
        if (pageLayout != null) {
            pageLayout.f();
        }
    }


    @Override
    protected void onDestroy() {
        hideKeyboard();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        //取消注册网络广播接收者
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        // Another activity may have taken the static listener since; clearing it only when it
        // still points here keeps that later activity's callbacks.
        if (netListener == this) {
            netListener = null;
        }
        // Runs on every destroy, including activities that never reached the push in onCreate.
        ActivityStack.getInstance().removeActivity(this);
    }

    // 绑定对应Layout ID
    public abstract int getLayoutId();

    public void initContentViews() {

    }

    public abstract void initData2(Bundle savedInstanceState);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            // Consumes the touch only while a view has focus, returning whether the keyboard was
            // hidden; otherwise default handling applies.
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    protected void startGuideActivity() {
        Intent intent = new Intent(this, GuideActivity.class);
        intent.putExtra("restarapp", 3);
        startActivity(intent);
    }

    /**
     * 初始化状态栏
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).keyboardEnable(true).init();
    }

    /**
     * 是否防止重复跳转。返回true时检查跳转频率
     */
    protected boolean needsClickGuard() {
        return clickGuardEnabled;
    }

    /**
     * 显示网络异常
     */
    public void showNetworkError() {
        ToastUtils.show("网络异常，请检查网络");
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        LogUtils.log("检查 Activity 跳转频率，避免重复跳转");
        // Drops the start when the guard is on and ClickUtils.isFastClick(500) reports a call
        // within that window.
        if (needsClickGuard() && ClickUtils.isFastClick(500)) {
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化网络广播接收者
     */
    private void initNetReceiver() {
        // Set before the receiver is constructed, because the receiver copies netListener in its
        // field initializer.
        netListener = this;
        // Seeds the recorded state, so a later broadcast reporting a connected state calls
        // onNetworkAvailable only if this read was -1.
        networkState = NetworkUtils.getNetworkState(this);
        //注册网络广播接收者
        netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetBroadcastReceiver();
        registerReceiver(netReceiver, netFilter);
    }

    // 加载界面数据
    public abstract void loadData();

    public abstract View getContentView();

    public void showSoftInput2(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

}

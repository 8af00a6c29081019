/*
 * Opens a web page whose address comes from the url extra, and can open MainActivity when the user
 * leaves it. start() sets only url, so for pages opened that way backToMain is false and leaving
 * is handled entirely by the base class.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.syrelia.zjsmerchant.common.BaseWebActivity;
import com.syrelia.zjsmerchant.utils.IntentUtil;

import unnamed.LogUtils;

/**
 * @describe:  加载网页
 */

public class LoadHTMLActivity extends BaseWebActivity {
    boolean backToMain;

    public static void start(Activity context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        IntentUtil.startActivityWithExtras(context, LoadHTMLActivity.class, bundle);
    }

    @Override
    public void loadData() {

    }


    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initWebViews() {
        // Defaults to false when the extra is absent.
        backToMain = getIntent().getBooleanExtra("backToMain", false);
        LogUtils.log((Object) ("得到的连接" + getIntent().getStringExtra("url")));
        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onLeftLayoutClick() {
        if (backToMain) {
            // MainActivity is started before the base class handles the left-button press;
            // onBackPressed below does the same for the back key.
            IntentUtil.startActivity(this, MainActivity.class);
        }
        super.onLeftLayoutClick();
    }

    @Override
    public void onBackPressed() {
        if (backToMain) {
            IntentUtil.startActivity(this, MainActivity.class);
        }
        super.onBackPressed();
    }
}

/*
 * Receives WeChat's callbacks: onCreate and onNewIntent hand the launching intent to the SDK,
 * which then calls onReq or onResp on this activity. Each response becomes a WeiXin event on the
 * default EventBus, and the activity finishes after a request or a response, so it never stays on
 * screen.
 */
package com.syrelia.zjsmerchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syrelia.zjsmerchant.model.WeiXin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：把授权（1）和分享（2）的结果通过EventBus交给登录页和我的页面。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built here and reused by onNewIntent, so onNewIntent depends on
        // onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest callback instead of the intent that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Auth responses go out as type 1 with their authorization code. Every other response is
        // type 2 with an empty code, so subscribers must check the type before reading the code;
        // errCode is passed on unchanged.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WeiXin(1, resp.errCode, ((SendAuth.Resp) resp).code));
        } else {
            EventBus.getDefault().post(new WeiXin(2, resp.errCode, ""));
        }
        finish();
    }
}

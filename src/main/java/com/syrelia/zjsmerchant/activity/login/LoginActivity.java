/*
 * Handles sign-in by phone and password and by WeChat, with links to forgotten password, SMS login
 * and registration. Password login sends the phone and the MD5 of the password, saves the session
 * and opens MainActivity. WeChat login is a chain: requestWeChatAuth asks the WeChat app for
 * authorisation, the result arrives as an EventBus WeiXin event, fetchWeiXinToken trades its code
 * for a token, fetchWeiXinUserInfo reads the openid and nickname, and the server's third-party
 * login then chooses between binding a phone, setting a password or entering the main screen.
 * initViews must run first, since it registers for events and creates the static wxApi that
 * requestWeChatAuth uses.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.model.HttpParams;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.UserBean;
import com.syrelia.zjsmerchant.model.WeiXin;
import com.syrelia.zjsmerchant.model.WeiXinInfo;
import com.syrelia.zjsmerchant.model.WeiXinToken;
import com.syrelia.zjsmerchant.utils.EmailUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.Md5Util;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountUtil;
import unnamed.ApiException;
import unnamed.ApiUrls;
import unnamed.HttpCallback;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.JsonParams;
import unnamed.LogUtils;
import unnamed.SimpleCallback;

/**
 * 登录
 */
public class LoginActivity extends TopBarBaseActivity {

    @BindView(R.id.cetPhone)
    ClearEditText cetPhone;
    @BindView(R.id.cetPwd)
    ClearEditText cetPwd;
    @BindView(R.id.iftPasswordVisibleInvisible)
    IconFontTextView iftPasswordVisibleInvisible;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.llSMSLogin)
    LinearLayout llSMSLogin;
    @BindView(R.id.llWeChatLogin)
    LinearLayout llWeChatLogin;
    /**
     * Created and registered in initViews; requestWeChatAuth relies on that having happened.
     */
    public static IWXAPI wxApi;
    public static final String BIND_PHONE_KEY = "bindPhone";

    public class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Login is enabled only while both fields hold text; the phone format is checked
            // later, on click.
            if (!TextUtils.isEmpty(cetPhone.getText().toString())
                    && !TextUtils.isEmpty(cetPwd.getText().toString())) {
                btnLogin.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                btnLogin.setClickable(true);
            } else {
                btnLogin.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                btnLogin.setClickable(false);
            }
        }
    }


    /**
     * 密码输入过滤：拒绝空白输入，并限制长度
     */
    InputFilter passwordFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning null keeps the edit as typed; returning an empty string drops the inserted
            // text. An insertion that is all whitespace is dropped, while text with inner spaces
            // such as "a b" is kept. The length test is current length minus the replaced range
            // plus the inserted range: with 18 characters and 3 typed, 18 - 0 + 3 = 21 exceeds 20
            // and is dropped. Deletions have an empty source and so return an empty string, which
            // still removes the selected characters.
            if (!TextUtils.isEmpty(source.toString().trim()) && dest.length() - (dend - dstart) + (end - start) <= 20)
                return null;
            else
                return "";
        }
    };

    @OnClick({R.id.btnLogin, R.id.iftPasswordVisibleInvisible, R.id.tvForgetPwd, R.id.llSMSLogin, R.id.llWeChatLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                hideKeyboard();
                // The phone must be non-empty and well-formed before the password is looked at; an
                // empty password stops here with its own message.
                if (!TextUtils.isEmpty(cetPhone.getText().toString())
                        && EmailUtils.isPhoneNumber(cetPhone.getText().toString())) {
                    if (TextUtils.isEmpty(cetPwd.getText().toString())) {
                        ToastUtils.show(R.string.login_PasswordCanNotBeBlank);
                        return;
                    }

                    loginWithPassword();

                } else {
                    ToastUtils.show(R.string.login_MobilePhoneNumberFormatIsIncorrect);
                }
                break;
            case R.id.iftPasswordVisibleInvisible:
                // The icon's text records the state: if it shows the hidden glyph, the password
                // switches to visible text and the icon to the visible glyph, and the reverse
                // otherwise.
                if (iftPasswordVisibleInvisible.getText().equals(getResources().getString(R.string.iconfont_secret))) {
                    iftPasswordVisibleInvisible.setText(getResources().getString(R.string.iconfont_visible));
                    iftPasswordVisibleInvisible.setTextColor(getResources().getColor(R.color.colorAccent));
                    cetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    iftPasswordVisibleInvisible.setText(getResources().getString(R.string.iconfont_secret));
                    iftPasswordVisibleInvisible.setTextColor(getResources().getColor(R.color.color_tv_second_909090));
                    cetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the password after the input type changes.
                cetPwd.setSelection(cetPwd.getText().toString().length());
                break;
            case R.id.tvForgetPwd:
                IntentUtil.startActivity(this, ForgetPwdActivity.class);
                break;
            case R.id.llSMSLogin:
                IntentUtil.startActivity(this, SMSLoginActivity.class);
                break;
            case R.id.llWeChatLogin:
                requestWeChatAuth();
                break;
        }
    }

    private void loginWithPassword() {
        // Only the MD5 of the password is sent, and the same hash is stored with the session. A
        // null UserBean on success does nothing, leaving the user on this screen.
        HttpRequest.request(presenter.loginUrl, presenter.buildLoginBody(cetPhone.getText().toString(), Md5Util.md5(cetPwd.getText().toString()), null), false, new JsonCallback<UserBean>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(UserBean userBean) {
                if (userBean != null) {
                    UserSession.saveLoginSession(LoginActivity.this, userBean, Md5Util.md5(cetPwd.getText().toString()));
                    ToastUtils.show("登录成功");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("alreadyLogin", true);
                    // MainActivity receives alreadyLogin true, and finish removes this screen so
                    // that back does not return to it.
                    IntentUtil.startActivityWithExtras(LoginActivity.this, MainActivity.class,bundle);
                    finish();
                }
            }

        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        IntentUtil.startActivity(this, RegisterActivity.class);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {
    }

    public void requestWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds is sent as state; the reply is not handled here but
        // arrives later through onEventMainThread.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    /**
     * Exchanges the authorisation code for an access token and openid; an errcode of 0 continues
     * to fetchWeiXinUserInfo, and anything else shows errmsg read from the raw JSON.
     */
    public void fetchWeiXinToken(String code) {
        String url = ApiUrls.WECHAT_API_URL + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        HttpRequest.request(url, (HttpParams) null, (HttpCallback) (new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String responseJson) {
                Gson gson = new Gson();
                WeiXinToken weiXinToken = gson.fromJson(responseJson, WeiXinToken.class);
                if (weiXinToken.getErrcode() == 0) {
                    fetchWeiXinUserInfo(weiXinToken);
                } else {
                    ToastUtils.show(new JsonParams(responseJson).getString("errmsg"));
                }
            }
        }));
    }

    public void fetchWeiXinUserInfo(WeiXinToken weiXinToken) {

        // Reads the WeChat profile with the token and openid; an empty openid in the reply is
        // treated as an error response, whose errmsg is shown.
        String url = ApiUrls.WECHAT_API_URL + "sns/userinfo?access_token=" + weiXinToken.getAccess_token() + "&openid=" + weiXinToken.getOpenid();

        HttpRequest.request(url, (HttpParams) null, (HttpCallback) (new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String responseJson) {
                Gson gson = new Gson();
                final WeiXinInfo weiXinInfo = gson.fromJson(responseJson, WeiXinInfo.class);
                if (TextUtils.isEmpty(weiXinInfo.getOpenid())) {
                    ToastUtils.show(new JsonParams(responseJson).getString("errmsg"));
                    return;
                }

                //微信登录
                HttpRequest.request(presenter.thirdAccountLoginUrl, presenter.openIdNickParams(weiXinInfo.getOpenid(), weiXinInfo.getNickname()), false, new JsonCallback<UserBean>(dialogProvider, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        // The branches run in order: no mobile on the account sends the user to
                        // SMSLoginActivity to bind a phone, carrying openid, nickname and avatar
                        // URL; a password of "0" opens SetPwdActivity with setPwd_tag 4 and the
                        // UserBean; otherwise the session is saved with "1" in the password
                        // position and MainActivity opens. A null UserBean matches no branch and
                        // nothing happens.
                        LogUtils.log("第三方登录--" + userBean);
                        //无手机号，直接跳去绑定手机号界面
                        if (userBean != null && TextUtils.isEmpty(userBean.getMobile())) {

                            SMSLoginActivity.start(LoginActivity.this, true, weiXinInfo.getOpenid(), weiXinInfo.getNickname(), weiXinInfo.getHeadimgurl());
                        } else if (userBean != null && "0".equals(userBean.getPassword())) {
                            //注册了，但为设置密码
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile", userBean.getMobile());
                            bundle.putParcelable("userBean", userBean);
                            bundle.putInt("setPwd_tag", 4);
                            IntentUtil.startActivityWithExtras(LoginActivity.this, SetPwdActivity.class, bundle);
                        } else if (userBean != null) {
                            //手机号和密码都有,直接保存信息，然后跳转主界面
                            UserSession.saveLoginSession(LoginActivity.this, userBean, "1");
                            IntentUtil.startActivity(LoginActivity.this, MainActivity.class);
                            finish();
                        }
                    }
                });

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXin weiXin) {
        LogUtils.log("WeChat", "收到eventbus请求 type:" + weiXin.getType());
        // Type 1 carries an authorisation code and starts the token exchange. Type 2 (share) and
        // type 3 (payment) results are only logged: -2 cancelled, -4 refused, 0 success; other
        // codes log nothing.
        if (weiXin.getType() == 1) {
            String code = weiXin.getCode();
            fetchWeiXinToken(code);
        } else if (weiXin.getType() == 2) {
            switch (weiXin.getErrCode()) {
                case -2:
                    LogUtils.log("WeChat", "微信分享取消.....");
                    break;
                case -4:
                    LogUtils.log("WeChat", "微信分享被拒绝.....");
                    break;
                case 0:
                    LogUtils.log("WeChat", "微信分享成功.....");
                    break;
            }
        } else if (weiXin.getType() == 3 && weiXin.getErrCode() == 0) {
            LogUtils.log("WeChat", "微信支付成功.....");
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        btnLogin.setClickable(false);
        //设置Login监听
        cetPhone.addTextChangedListener(new LoginTextWatcher());
        cetPwd.addTextChangedListener(new LoginTextWatcher());
        // setFilters replaces the field's filter list, leaving passwordFilter as its only filter.
        cetPwd.setFilters(new InputFilter[]{passwordFilter});

        // Prefills the last saved phone and moves the cursor to its end.
        if (!TextUtils.isEmpty(AccountUtil.getSavedPhone())) {
            cetPhone.setText(AccountUtil.getSavedPhone());
            cetPhone.setSelection(cetPhone.getText().toString().length());
        }

        // The top bar's right text leads to registration through onRightClick.
        setRightText("注册");
        hideLine();

        EventBus.getDefault().register(this);

        // Creates the API with its third argument true and registers the app id, which must happen
        // before requestWeChatAuth sends a request.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public View initNetReceiver() {
        return null;
    }

}

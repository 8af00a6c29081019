/*
 * Runs a phone-number screen that either logs in with an SMS code or, when the bindPhone extra is
 * true, binds the number to an account described by the openId, nickName and headUrl extras.
 * Tapping the code label checks the number's format and then asks the server about the account in
 * checkAccountAndSendCode; only after that does it start the 60-second countdown and request the
 * SMS. Tapping the main button checks both fields again and calls submitBind or loginWithCode,
 * depending on the same extra. One countdown timer is shared by every path: it is started just
 * before each SMS request and reset by hand when that request fails.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.UserBean;
import com.syrelia.zjsmerchant.utils.ActivityStack;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.EmailUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;
import unnamed.SimpleCallback;

/**
 * 短信登陆页
 *
 */
public class SMSLoginActivity extends TopBarBaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cetPhone)
    ClearEditText cetPhone;
    @BindView(R.id.cetCode)
    ClearEditText cetCode;
    @BindView(R.id.tvGetVerificationCode)
    TextView tvGetVerificationCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * Intent extra keys written by start and read back through getIntent() across this activity,
     * so both sides must use the same constants.
     */
    private final static String BIND_PHONE_EXTRA = "bindPhone";
    private final static String OPEN_ID_EXTRA = "openId";
    private final static String NICK_NAME_EXTRA = "nickName";
    private final static String HEAD_URL_EXTRA = "headUrl";

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The button starts disabled because both inputs begin empty; LoginInputWatcher enables it
        // once the phone and code fields both hold text.
        btnLogin.setClickable(false);
        // Each field gets its own watcher, but each watcher checks both fields, so typing in
        // either one updates the button.
        cetPhone.addTextChangedListener(new LoginInputWatcher());
        cetCode.addTextChangedListener(new LoginInputWatcher());
        hideLine();
        // Bind mode changes only the labels here; onViewClicked reads the same extra again to
        // choose submitBind over loginWithCode.
        if (getIntent().getBooleanExtra(BIND_PHONE_EXTRA, false)) {
            tvTitle.setText("绑定手机号");
            btnLogin.setText("绑定");
        }
    }

    /**
     * The timer runs for 60000 ms and ticks every 1000 ms, so the label counts down in whole
     * seconds: with 45300 ms left it shows 45s. The label stays unclickable until onFinish, which
     * stops repeat requests while the countdown runs.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            // The bound view is null once the binding's unbind has cleared it, so each callback
            // returns early instead of throwing.
            if (tvGetVerificationCode == null) {
                return;
            }
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        public void onFinish() {
            if (tvGetVerificationCode == null) {
                return;
            }
            // Makes the label clickable again and restores its grey colour; requestSmsCode also
            // calls this directly to reset the label early.
            tvGetVerificationCode.setClickable(true);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color_tv_second_909090));
            tvGetVerificationCode.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer when the screen is destroyed so no further ticks are scheduled.
        countDownTimer.cancel();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_smslogin;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void loadData() {
    }


    /**
     * 绑定手机号
     **/
    private void submitBind() {
        // getStringExtra returns null for an extra that was not supplied, and that null goes into
        // buildBindBody unchanged.
        HttpRequest.request(presenter.bindUrl, presenter.buildBindBody(cetPhone.getText().toString(), getIntent().getStringExtra(OPEN_ID_EXTRA), cetCode.getText().toString(), getIntent().getStringExtra(NICK_NAME_EXTRA), getIntent().getStringExtra(HEAD_URL_EXTRA), 0), false, new JsonCallback<UserBean>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(UserBean response) {
                // The session is saved before the next screen is chosen. A null response saves
                // nothing and falls through to the plain success branch below.
                if (response != null) {
                    UserSession.saveLoginSession(SMSLoginActivity.this, response, "2");
                }
                // A password value of "0" sends the user to SetPwdActivity with setPwd_tag 4 and
                // the mobile number. This screen stays open, and SetPwdActivity finishes it
                // through ActivityStack once the password is set.
                if (response != null && "0".equals(response.getPassword())) {
                    ToastUtils.show("绑定成功，请设置密码");
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", cetPhone.getText().toString());
                    bundle.putInt("setPwd_tag", 4);
                    IntentUtil.startActivityWithExtras(SMSLoginActivity.this, SetPwdActivity.class, bundle);
                } else {
                    ToastUtils.show("绑定成功");
                    // Otherwise the login screens are cleared: LoginActivity is finished through
                    // ActivityStack, MainActivity is opened, and then this screen is finished.
                    ActivityStack.getInstance().finishActivity(LoginActivity.class);
                    IntentUtil.startActivity(SMSLoginActivity.this, MainActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        // Callers start countDownTimer before calling this. Every failure path must therefore
        // cancel the timer and then call onFinish by hand, because cancel alone leaves the label
        // stuck on its last countdown text.
        HttpRequest.request(presenter.sendSmsCodeUrl, presenter.buildMobileBody(cetPhone.getText().toString()), false, new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                countDownTimer.cancel();
                countDownTimer.onFinish();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // A reply that reaches onSuccess can still carry an error message in its JSON. An
                // empty message counts as success; any other message resets the timer and is shown
                // as a toast.
                if (AppUtils.getJsonErrorMsg(response).equals("")) {
                    ToastUtils.show("获取验证码成功");
                } else {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                }
            }
        });
    }


    /**
     * 短信登陆
     **/
    private void loginWithCode() {
        HttpRequest.request(presenter.loginUrl, presenter.buildLoginBody(cetPhone.getText().toString(), null, cetCode.getText().toString()), false, new JsonCallback<UserBean>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(UserBean response) {

                // On success the session is stored, the keyboard hidden, and MainActivity opened
                // with alreadyLogin set to true before LoginActivity and this screen are finished.
                // A null response does nothing, so the user stays here with no message.
                if (response != null) {
                    UserSession.saveLoginSession(SMSLoginActivity.this, response, "2");
                    ToastUtils.show("登录成功");
                    hideKeyboard();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("alreadyLogin", true);
                    IntentUtil.startActivityWithExtras(SMSLoginActivity.this, MainActivity.class, bundle);
                    ActivityStack.getInstance().finishActivity(LoginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 先校验手机号的账号状态，再决定是否发送验证码
     */
    private void checkAccountAndSendCode() {
        // The reply's result string, its optional numeric data field and the bindPhone extra
        // together decide whether a code is sent, a warning shown or a confirm dialog opened.
        HttpRequest.request(presenter.validateMobileUrl, presenter.mobileParams(cetPhone.getText().toString()), false, new JsonCallback<String>(dialogProvider, true, true) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.log((Object) response);
                try {
                    JsonParams data = new JsonParams(response);
                    String result = data.getString("result");
                    // If result is not "error", bind mode sends the code and login mode warns that
                    // the account is unregistered. If result is "error" with data 1, bind mode
                    // opens a confirm dialog and login mode warns. If result is "error" without
                    // data 1, both modes send the code. So in login mode a code goes out only for
                    // "error" without data 1.
                    if (!result.equals("error")) {
                        if (getIntent().getBooleanExtra(BIND_PHONE_EXTRA, false)) {
                            countDownTimer.start();
                            requestSmsCode();
                        } else {
                            ToastUtils.show("该账号尚未注册，请注册后再登录");
                        }
                    } else {
                        if (data.has("data") && data.getInt("data") == 1 && getIntent().getBooleanExtra(BIND_PHONE_EXTRA, false)) {
                            // The dialog shows the server's msg. "暂不更换" clears the phone field and
                            // focuses it so another number can be entered; "更换" sends the code to
                            // the current number.
                            EasyAlertDialogHelper.createOkCancelDiolag(SMSLoginActivity.this, null, data.getString("msg"), "暂不更换", "更换", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doCancelAction() {
                                    cetPhone.setText("");
                                    // Hiding the code field's cursor as well as clearing its focus
                                    // keeps it from looking active while the phone field takes
                                    // focus.
                                    cetCode.clearFocus();
                                    cetCode.setCursorVisible(false);

                                    cetPhone.requestFocus();
                                    cetPhone.findFocus();
                                }

                                @Override
                                public void doOkAction() {
                                    countDownTimer.start();
                                    requestSmsCode();
                                }
                            }).show();
                        } else {
                            if (getIntent().getBooleanExtra(BIND_PHONE_EXTRA, false)) {
                                countDownTimer.start();
                                requestSmsCode();
                            } else {
                                if (data.has("data") && data.getInt("data") == 1) {
                                    ToastUtils.show("该账号尚未注册，请注册后再登录");
                                } else {
                                    countDownTimer.start();
                                    requestSmsCode();
                                }


                            }
                        }
                    }
                } catch (JsonException e) {
                    // A reply that cannot be parsed only prints a stack trace: no toast appears
                    // and the timer is not started.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Both views reach this method through the binding's listeners, and the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.tvGetVerificationCode, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetVerificationCode:
                // The same phone check guards both actions, so a malformed number never reaches
                // the server. An empty field fails the first test before EmailUtils.isPhoneNumber
                // is consulted.
                if (TextUtils.isEmpty(cetPhone.getText().toString()) || !EmailUtils.isPhoneNumber(cetPhone.getText().toString())) {
                    ToastUtils.show(R.string.login_MobilePhoneNumberFormatIsIncorrect);
                    return;
                }

                checkAccountAndSendCode();

                break;
            case R.id.btnLogin:
                if (TextUtils.isEmpty(cetPhone.getText().toString()) || !EmailUtils.isPhoneNumber(cetPhone.getText().toString())) {
                    ToastUtils.show(R.string.login_MobilePhoneNumberFormatIsIncorrect);
                    return;
                }
                // The code is only checked for being non-empty; whether it is correct is decided
                // by the server.
                if (TextUtils.isEmpty(cetCode.getText().toString())) {
                    ToastUtils.show(R.string.login_inputPhoneCode);
                    return;
                }
                if (getIntent().getBooleanExtra(BIND_PHONE_EXTRA, false)) {
                    submitBind();
                } else {
                    loginWithCode();
                }

                break;
        }
    }


    /**
     * 监听事件
     */
    public class LoginInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher reads both fields rather than just s, because one class serves both
            // inputs. For example, a filled phone with an empty code keeps the button grey and
            // unclickable.
            if (TextUtils.isEmpty(cetPhone.getText().toString())
                    || TextUtils.isEmpty(cetCode.getText().toString())) {
                btnLogin.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                btnLogin.setClickable(false);
            } else {
                btnLogin.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                btnLogin.setClickable(true);
            }
        }
    }


    /**
     * Entry point used by other screens; each argument is stored as an extra under the keys above.
     * In login mode the three identity strings may be null, because only submitBind reads them.
     */
    public static void start(Activity activity, boolean isBindPhone, String openId, String nickName, String headUrl) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BIND_PHONE_EXTRA, isBindPhone);
        bundle.putString(OPEN_ID_EXTRA, openId);
        bundle.putString(NICK_NAME_EXTRA, nickName);
        bundle.putString(HEAD_URL_EXTRA, headUrl);
        IntentUtil.startActivityWithExtras(activity, SMSLoginActivity.class, bundle);
    }
}

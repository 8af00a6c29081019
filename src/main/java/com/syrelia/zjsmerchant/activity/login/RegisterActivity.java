/*
 * Runs the first registration step: the user enters a phone number, copies the on-screen captcha
 * image, requests an SMS code and submits it. The captcha is compared locally with the
 * CaptchaGenerator code. checkPhoneAndSendCode has the server validate the phone before
 * sendVerificationCode requests the SMS. verifyPhoneCode then passes the confirmed number to
 * SetPwdActivity. A 60-second CountDownTimer blocks repeated SMS requests, and a failed send
 * resets it early. The next-step button is clickable only while all three fields are filled and
 * the agreement icon shows the checked glyph.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.LoadHTMLActivity;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.CaptchaGenerator;
import com.syrelia.zjsmerchant.utils.EmailUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import unnamed.ApiUrls;
import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;
import unnamed.SimpleCallback;

public class RegisterActivity extends TopBarBaseActivity {
    @BindView(R.id.cetPhone)
    ClearEditText cetPhone;
    @BindView(R.id.cetCaptcha)
    ClearEditText cetCaptcha;
    @BindView(R.id.ivCaptcha)
    ImageView ivCaptcha;
    @BindView(R.id.llRefreshCaptcha)
    LinearLayout llRefreshCaptcha;
    @BindView(R.id.cetCode)
    ClearEditText cetCode;
    @BindView(R.id.tvGetVerificationCode)
    TextView tvGetVerificationCode;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.iftAgreement)
    IconFontTextView iftAgreement;

    /**
     * The captcha whose getCode() every local check compares against, case-insensitively. It is
     * reassigned whenever the user refreshes the image.
     */
    private CaptchaGenerator captcha;
    /**
     * Runs for 60 s with a tick each second. It is started only after the server accepts the phone
     * number. It is cancelled, and onFinish is called by hand, when sending fails.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Returns early once the view field has been cleared by unbind, so a late tick does
            // not hit a null view.
            if (tvGetVerificationCode == null) {
                return;
            }
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorAccent));
            // millisUntilFinished is divided by 1000 as integers, so 59,999 ms shows as 59 and the
            // last tick before finishing shows 0 or 1.
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            if (tvGetVerificationCode == null) {
                return;
            }
            // Restores the button so a new code can be requested. This is the only place that
            // makes it clickable again.
            tvGetVerificationCode.setClickable(true);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color_tv_second_909090));
            tvGetVerificationCode.setText("重新获取验证码");
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The right-hand top-bar text leads back to login: onRightClick simply finishes this
        // screen.
        setRightText("登录");
        hideLine();
        // Starts disabled. Only ButterKnife's click routing and the enable rule in
        // ButtonStateWatcher or the agreement toggle change this afterwards.
        btnNextStep.setClickable(false);
        // Each field gets its own watcher instance. All of them evaluate the same rule, so an edit
        // in any field re-checks every field.
        cetPhone.addTextChangedListener(new ButtonStateWatcher());
        cetCode.addTextChangedListener(new ButtonStateWatcher());
        cetCaptcha.addTextChangedListener(new ButtonStateWatcher());

        //获取图形验证码
        captcha = CaptchaGenerator.getInstance();
        // The first image is shown at setup, so a captcha exists before tvGetVerificationCode or
        // btnNextStep can compare against captcha.getCode().
        Bitmap bitmap = captcha.createImage();

        ivCaptcha.setImageBitmap(bitmap);//显示验证码
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Requests the SMS code for the current phone text. It runs only after the server has
     * validated the number, and after the countdown has already started.
     */
    private void sendVerificationCode() {
        HttpRequest.request(presenter.sendSmsCodeUrl, presenter.buildMobileBody(cetPhone.getText().toString()), false, new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                // CountDownTimer.cancel does not invoke onFinish, so it is called directly to
                // re-enable the button at once, rather than leaving it locked for the remaining
                // seconds.
                countDownTimer.cancel();
                countDownTimer.onFinish();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // A response counts as success only when AppUtils.getJsonErrorMsg extracts no
                // message. Otherwise the countdown is reset in the same way as a transport error.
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
     * Asks the server whether this phone can register. The loading dialog shown by onViewClicked
     * is dismissed here on success. On the error path, closing it is left to JsonCallback.onError,
     * which is called first.
     */
    private void checkPhoneAndSendCode() {
        HttpRequest.request(presenter.validateMobileUrl, presenter.mobileParams(cetPhone.getText().toString()), false, new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                RegisterActivity.this.dismissDialog();
                LogUtils.log(json);
                try {
                    JsonParams jsonParams = new JsonParams(json);
                    // Any result value other than "error" counts as a pass: the countdown starts
                    // before the SMS request so the button locks immediately.
                    if (!jsonParams.getString("result").equals("error")) {
                        countDownTimer.start();
                        sendVerificationCode();
                    } else {
                        //弹框：提示是否更换手机号
                        if (jsonParams.has("data") && jsonParams.getInt("data") == 1) {
                            EasyAlertDialogHelper.createOkCancelDiolag(RegisterActivity.this, null, jsonParams.getString("msg"), "暂不更换", "更换", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                                @Override
                                public void doCancelAction() {
                                    // Clears the number and moves focus and cursor from the
                                    // captcha and code fields back to the phone field, so the user
                                    // can type a different number.
                                    cetPhone.setText("");
                                    cetCaptcha.clearFocus();
                                    cetCaptcha.setCursorVisible(false);
                                    cetCode.clearFocus();
                                    cetCode.setCursorVisible(false);
                                    cetPhone.requestFocus();
                                    cetPhone.findFocus();
                                }

                                @Override
                                public void doOkAction() {
                                    // Goes ahead with the same number: same countdown and send as
                                    // the direct success path.
                                    countDownTimer.start();
                                    sendVerificationCode();
                                }
                            }).show();
                        } else {
                            ToastUtils.show(jsonParams.getString("msg"));
                        }
                    }
                } catch (JsonException e) {
                    // An unparsable response leaves the countdown unstarted, so the user can
                    // simply try again.
                    e.printStackTrace();
                    ToastUtils.show("获取验证码失败");
                }
            }
        });
    }

    @OnClick({R.id.tvGetVerificationCode, R.id.btnNextStep, R.id.iftAgreement, R.id.llRefreshCaptcha, R.id.tvAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetVerificationCode:
                // Requesting a code needs a non-empty, well-formed phone number and a captcha that
                // matches locally, ignoring case. Only then is the loading dialog shown and the
                // server contacted.
                if (TextUtils.isEmpty(cetPhone.getText().toString()) || !EmailUtils.isPhoneNumber(cetPhone.getText().toString())) {
                    ToastUtils.show(R.string.login_MobilePhoneNumberFormatIsIncorrect);
                    return;
                } else {
                    if (!captcha.getCode().equalsIgnoreCase(cetCaptcha.getText().toString())) {
                        ToastUtils.show("图形验证码错误");
                        return;
                    }

                    //获取验证码
                    showLoadingDialog(false);
                    checkPhoneAndSendCode();
                }
                break;
            case R.id.btnNextStep:
                // Checks run in order: phone, captcha present, captcha matching, SMS code present.
                // The first failure shows its message and stops before any request.
                if (TextUtils.isEmpty(cetPhone.getText().toString()) || !EmailUtils.isPhoneNumber(cetPhone.getText().toString())) {
                    ToastUtils.show(R.string.login_MobilePhoneNumberFormatIsIncorrect);
                    return;
                }
                if (TextUtils.isEmpty(cetCaptcha.getText().toString())) {
                    ToastUtils.show(R.string.login_inputCaptcha);
                    return;
                } else if (!captcha.getCode().equalsIgnoreCase(cetCaptcha.getText().toString())) {
                    ToastUtils.show("图形验证码错误");
                    return;
                } else if (TextUtils.isEmpty(cetCode.getText().toString())) {
                    ToastUtils.show(R.string.login_inputPhoneCode);
                    return;
                }

                showLoadingDialog(false);
                verifyPhoneCode();
                break;
            case R.id.iftAgreement:
                // Checked state is stored only as the icon glyph text, so toggling compares
                // against iconfont_click and swaps glyph and colour.
                if (iftAgreement.getText().equals(getString(R.string.iconfont_click))) {
                    iftAgreement.setText(getString(R.string.iconfont_ring));
                    iftAgreement.setTextColor(getResources().getColor(R.color.color_tv_second_909090));
                } else {
                    iftAgreement.setText(getString(R.string.iconfont_click));
                    iftAgreement.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // Repeats ButtonStateWatcher's rule, because toggling the agreement changes no
                // edit field and so fires no text watcher.
                if (!TextUtils.isEmpty(cetPhone.getText().toString()) && !TextUtils.isEmpty(cetCaptcha.getText().toString()) && !TextUtils.isEmpty(cetCode.getText().toString()) && iftAgreement.getText().equals(getString(R.string.iconfont_click))) {
                    btnNextStep.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                    btnNextStep.setClickable(true);
                } else {
                    btnNextStep.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                    btnNextStep.setClickable(false);
                }

                break;
            case R.id.llRefreshCaptcha:
                // The new image replaces the old one. Later comparisons use whatever
                // captcha.getCode() returns after this refresh.
                captcha = CaptchaGenerator.getInstance();
                Bitmap bitmap = captcha.createImage();
                ivCaptcha.setImageBitmap(bitmap);
                break;
            case R.id.tvAgreement:
                // Opens the agreement page from ApiUrls.AGREEMENT_URL in LoadHTMLActivity.
                LoadHTMLActivity.start(RegisterActivity.this, ApiUrls.AGREEMENT_URL);
                break;
        }
    }

    /**
     * 验证短信验证码
     */
    private void verifyPhoneCode() {
        // Sends the phone and SMS code for server verification. On success it hands the mobile
        // number and setPwd_tag 1 to SetPwdActivity, where the password is set. Both paths dismiss
        // the loading dialog shown by onViewClicked.
        HttpRequest.request(presenter.validateSmsCodeUrl, presenter.buildSmsVerifyBody(cetPhone.getText().toString(), cetCode.getText().toString()), false, new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                RegisterActivity.this.dismissDialog();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                RegisterActivity.this.dismissDialog();
                if (AppUtils.getJsonErrorMsg(result).equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", cetPhone.getText().toString());
                    bundle.putInt("setPwd_tag", 1);
                    IntentUtil.startActivityWithExtras(RegisterActivity.this, SetPwdActivity.class, bundle);
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }
        });
    }

    /**
     * 验证图形验证码
     *
     * @param isSendCode true 获取短信验证码，false 验证短信验证码
     */
    private void verifyCaptcha(final boolean isSendCode) {
        // Checks the captcha text on the server and then continues with either the SMS request or
        // the SMS verification, as isSendCode selects. The dialog is dismissed here only on a
        // rejected captcha, because both continuations dismiss it themselves.
        HttpRequest.request(presenter.validateCodeUrl, presenter.codeParams(cetCaptcha.getText().toString()), false, new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                if (AppUtils.getJsonErrorMsg(json).equals("")) {
                    if (isSendCode) {
                        //获取验证码
                        checkPhoneAndSendCode();
                    } else {
                        //验证短信验证码
                        verifyPhoneCode();
                    }
                } else {
                    RegisterActivity.this.dismissDialog();
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                }
            }
        });
    }

    /**
     * Shared enable rule for btnNextStep: phone, captcha and SMS code all non-empty and the
     * agreement glyph checked. Emptying any field makes the button unclickable again.
     */
    public class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads all three fields rather than s, so the result is the same whichever field
            // changed.
            if (!TextUtils.isEmpty(cetPhone.getText().toString()) && !TextUtils.isEmpty(cetCaptcha.getText().toString()) && !TextUtils.isEmpty(cetCode.getText().toString()) && iftAgreement.getText().equals(getString(R.string.iconfont_click))) {
                btnNextStep.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                btnNextStep.setClickable(true);
            } else {
                btnNextStep.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                btnNextStep.setClickable(false);
            }
        }
    }
}

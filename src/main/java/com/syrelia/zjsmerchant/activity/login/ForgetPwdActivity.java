/*
 * Runs the forgotten-password screen: the user enters a phone number, a picture code drawn on the
 * device and an SMS code, and only a server-confirmed SMS code leads on to SetPwdActivity. Tapping
 * the get-code link checks the phone format and the picture code locally, then asks the server
 * whether the account exists; if it does, a 60-second countdown starts and the SMS is requested.
 * The next-step button repeats the local checks and sends the phone and SMS code for server
 * verification. The countdown timer, the captcha generator and the bound views are shared by these
 * steps, and the loading dialog opened on a click is closed in the request callbacks.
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

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.CaptchaGenerator;
import com.syrelia.zjsmerchant.utils.EmailUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.JsonException;
import unnamed.JsonParams;
import unnamed.LogUtils;
import unnamed.SimpleCallback;

public class ForgetPwdActivity extends TopBarBaseActivity {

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
    /**
     * Set in initViews and again on each refresh, just before a new image is drawn; the typed
     * picture code is compared case-insensitively with its getCode(), so the comparison relies on
     * the code of the image last drawn.
     */
    private CaptchaGenerator captchaHelper;
    /**
     * Counts down 60 s in 1 s ticks while the get-code link is locked; onTick shows whole seconds
     * left, so 42500 ms remaining displays 42. The null checks skip updates once the bound views
     * have been cleared.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetVerificationCode == null)
                return;

            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorAccent));
            tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s后重新获取");
        }

        @Override
        public void onFinish() {
            if (tvGetVerificationCode == null)
                return;

            tvGetVerificationCode.setClickable(true);
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color_tv_second_909090));
            tvGetVerificationCode.setText("重新获取验证码");
        }
    };

    //发送短信验证码
    private void sendSmsCode() {
        HttpRequest.request(presenter.sendSmsCodeUrl, presenter.buildMobileBody(cetPhone.getText().toString()), false, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String responseJson) {
                if (AppUtils.getJsonErrorMsg(responseJson).equals("")) {
                    ToastUtils.show("获取验证码成功");
                } else {
                    // cancel() alone does not call onFinish, so it is called by hand to make the
                    // link clickable again and restore its text and colour; the countdown was
                    // already started before this request was sent.
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                    ToastUtils.show(AppUtils.getJsonErrorMsg(responseJson));
                }

            }

            @Override
            public void onError(ApiException e) {
                countDownTimer.cancel();
                countDownTimer.onFinish();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 检查该账号是否存在
     **/
    private void checkAccountAndSendCode() {
        // A result of "error" from the mobile check is taken as meaning the account exists, which
        // starts the countdown and requests the SMS; any other result reports that the account
        // does not exist. A response that fails to parse is only printed.
        HttpRequest.request(presenter.validateMobileUrl, presenter.mobileParams(cetPhone.getText().toString()), false, new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String responseJson) {
                LogUtils.log(responseJson);
                // Closes the loading dialog opened by the get-code click; the SMS request that may
                // follow runs without a dialog.
                dismissDialog();

                try {
                    JsonParams jsonParams = new JsonParams(responseJson);
                    String res = jsonParams.getString("result");

                    if (res.equals("error")) {
                        // The countdown starts before the SMS request returns, so the link locks
                        // at once; sendSmsCode unlocks it again if the request fails.
                        countDownTimer.start();
                        sendSmsCode();
                    } else {
                        ToastUtils.show("该账号不存在！");
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    private void verifySmsCodeAndNext() {

        // An empty message from AppUtils.getJsonErrorMsg counts as success. On success the number
        // and setPwd_tag 2 are passed to SetPwdActivity while this screen stays open; both
        // branches close the loading dialog shown by the next-step click.
        HttpRequest.request(presenter.validateSmsCodeUrl, presenter.buildSmsVerifyBody(cetPhone.getText().toString(), cetCode.getText().toString()), false, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String responseJson) {
                dismissDialog();

                if (AppUtils.getJsonErrorMsg(responseJson).equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", cetPhone.getText().toString());
                    bundle.putInt("setPwd_tag", 2);
                    IntentUtil.startActivityWithExtras(ForgetPwdActivity.this, SetPwdActivity.class, bundle);
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(responseJson));
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissDialog();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private void verifyCaptcha(boolean needDoNext) {

        HttpRequest.request(presenter.validateCodeUrl, presenter.codeParams(cetCaptcha.getText().toString()), false, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String responseJson) {
                if (AppUtils.getJsonErrorMsg(responseJson).equals("")) {
                    if (needDoNext) {
                        checkAccountAndSendCode();
                    } else {
                        verifySmsCodeAndNext();
                    }
                } else {
                    dismissDialog();
                    ToastUtils.show(AppUtils.getJsonErrorMsg(responseJson));
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @OnClick({R.id.btnNextStep, R.id.tvGetVerificationCode, R.id.llRefreshCaptcha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNextStep:
                // Checks run in order and the first failure shows its message: phone empty or
                // badly formed, picture code empty, picture code not matching the generator (case
                // ignored, so "aB3x" matches "AB3X"), SMS code empty. Only when all pass does the
                // server check start.
                if (TextUtils.isEmpty(cetPhone.getText().toString())
                        || !EmailUtils.isPhoneNumber(cetPhone.getText().toString())) {
                    ToastUtils.show(R.string.login_MobilePhoneNumberFormatIsIncorrect);
                } else if (TextUtils.isEmpty(cetCaptcha.getText().toString())) {
                    ToastUtils.show(R.string.login_inputCaptcha);
                } else if (!captchaHelper.getCode().equalsIgnoreCase(cetCaptcha.getText().toString())) {
                    ToastUtils.show("图形验证码错误");
                } else if (TextUtils.isEmpty(cetCode.getText().toString())) {
                    ToastUtils.show(R.string.login_inputPhoneCode);
                } else {
                    showLoadingDialog(false);
                    verifySmsCodeAndNext();
                }
                break;
            case R.id.tvGetVerificationCode:
                if (TextUtils.isEmpty(cetPhone.getText().toString())
                        || !EmailUtils.isPhoneNumber(cetPhone.getText().toString())) {
                    ToastUtils.show(R.string.login_MobilePhoneNumberFormatIsIncorrect);
                } else if (!captchaHelper.getCode().equalsIgnoreCase(cetCaptcha.getText().toString())) {
                    ToastUtils.show("图形验证码错误");
                } else {
                    showLoadingDialog(false);
                    checkAccountAndSendCode();
                }
                break;
            case R.id.llRefreshCaptcha://刷新图形验证码
                // Draws a fresh image and keeps the generator it came from, so later comparisons
                // use the new code.
                captchaHelper = CaptchaGenerator.getInstance();
                Bitmap bitmap = captchaHelper.createImage();
                ivCaptcha.setImageBitmap(bitmap);
                break;
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        hideLine();
        // The button starts non-clickable; the watchers below enable it only once all three fields
        // hold text.
        btnNextStep.setClickable(false);

        // Each field gets its own watcher, and each re-checks all three fields, so editing any of
        // them updates the button.
        cetPhone.addTextChangedListener(new ForgetPwdTextWatcher());
        cetCode.addTextChangedListener(new ForgetPwdTextWatcher());
        cetCaptcha.addTextChangedListener(new ForgetPwdTextWatcher());

        captchaHelper = CaptchaGenerator.getInstance();
        Bitmap bitmap = captchaHelper.createImage();
        ivCaptcha.setImageBitmap(bitmap);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not keep running after the screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 忘记密码Password输入框监听
     */
    public class ForgetPwdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Background and clickability always change together; emptying any one field, for
            // example clearing the SMS code, returns the button to its normal look and disables
            // it.
            if (!TextUtils.isEmpty(cetPhone.getText().toString()) &&
                    !TextUtils.isEmpty(cetCaptcha.getText().toString()) &&
                    !TextUtils.isEmpty(cetCode.getText().toString())) {
                btnNextStep.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                btnNextStep.setClickable(true);
            } else {
                btnNextStep.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                btnNextStep.setClickable(false);
            }

        }

    }

    @Override
    public View initNetReceiver() {
        return null;
    }

}

/*
 * Runs one password form in several modes chosen by the setPwd_tag extra. Tag 1 registers the
 * mobile with a new password; tags 2 and 4 send a new password through the modify endpoint. Tag 3
 * changes the password, with the first field holding the old password and the second the new one.
 * onViewClicked validates according to the tag and calls submitRegister or submitPasswordChange;
 * both send MD5 hashes from Md5Util, and their success handlers use the same tag to decide which
 * activities to finish. A shared input filter and watcher block blank input, cap each field at 20
 * characters and enable the button only when both fields hold text.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.MainActivity;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.UserBean;
import com.syrelia.zjsmerchant.utils.ActivityStack;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.EmailUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.Md5Util;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.ClearEditText;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;

/**
 * 注册设置密码/找回密码/修改密码/绑定手机后设置密码
 *
 */
public class SetPwdActivity extends TopBarBaseActivity {

    @BindView(R.id.cetPwd)
    ClearEditText cetPwd;
    @BindView(R.id.cetRepeatThePassword)
    ClearEditText cetRepeatThePassword;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Assigned only in the tag 4 success path, from the userBean extra.
     */
    UserBean user;

    @Override
    public void initViews(Bundle savedInstanceState) {
        hideLine();
        // The button starts disabled because both fields begin empty; PasswordInputWatcher enables
        // it once both hold text.
        btnFinish.setClickable(false);
        cetPwd.addTextChangedListener(new PasswordInputWatcher());
        cetRepeatThePassword.addTextChangedListener(new PasswordInputWatcher());
        // setFilters replaces the field's whole filter list, so passwordFilter is the only filter
        // left on each field.
        cetPwd.setFilters(new InputFilter[]{passwordFilter});
        cetRepeatThePassword.setFilters(new InputFilter[]{passwordFilter});
        int setPwd_tag = getIntent().getIntExtra("setPwd_tag", 0);
        // Only tag 3 relabels the screen: the first field asks for the old password and the second
        // for the new one, matching how submitPasswordChange reads them.
        if (getIntent().getIntExtra("setPwd_tag", 0) == 3) {
            tvHint.setText(getResources().getString(R.string.login_updateNewPwd));
            tvTitle.setText(getResources().getString(R.string.login_updateNewPwdTitle));
            cetPwd.setHint(getString(R.string.login_setOldPwdHit));
            cetRepeatThePassword.setHint("请输入新登录密码");

        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setpwd;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void loadData() {
    }

    @OnClick(R.id.btnFinish)
    public void onViewClicked() {
        // Tags 1, 2 and 4 validate the first field with EmailUtils.getPasswordError, where a
        // non-empty result means invalid and is shown as the toast, and they also require both
        // fields to match.
        if (getIntent().getIntExtra("setPwd_tag", 0) == 1) {
            if (!TextUtils.isEmpty(EmailUtils.getPasswordError(cetPwd.getText().toString(), getIntent().getStringExtra("mobile")))) {
                ToastUtils.show(EmailUtils.getPasswordError(cetPwd.getText().toString(), getIntent().getStringExtra("mobile")));
                return;
            }
            if (!cetPwd.getText().toString().equals(cetRepeatThePassword.getText().toString())) {
                ToastUtils.show(R.string.login_pwdAndRepeatPwdNotSame);
                return;
            } else {
                submitRegister();
            }
        } else if (getIntent().getIntExtra("setPwd_tag", 0) == 2 || getIntent().getIntExtra("setPwd_tag", 0) == 4) {

            if (!TextUtils.isEmpty(EmailUtils.getPasswordError(cetPwd.getText().toString(), getIntent().getStringExtra("mobile")))) {
                ToastUtils.show(EmailUtils.getPasswordError(cetPwd.getText().toString(), getIntent().getStringExtra("mobile")));
                return;
            }
            if (!cetPwd.getText().toString().equals(cetRepeatThePassword.getText().toString())) {
                ToastUtils.show(R.string.login_pwdAndRepeatPwdNotSame);
                return;
            }
            submitPasswordChange();

        } else {
            // Any other tag, including the default 0, gets change-password checks: the old
            // password only has to be non-empty, and only the new password in the second field is
            // validated, with no match check.
            if (TextUtils.isEmpty(cetPwd.getText().toString())) {
                ToastUtils.show(R.string.login_setOldPwdHit);
                return;
            }
            if (!TextUtils.isEmpty(EmailUtils.getPasswordError(cetRepeatThePassword.getText().toString(), getIntent().getStringExtra("mobile")))) {
                ToastUtils.show(EmailUtils.getPasswordError(cetRepeatThePassword.getText().toString(), getIntent().getStringExtra("mobile")));
                return;
            }
            submitPasswordChange();
        }
    }


    /**
     * 注册并登录
     **/
    private void submitRegister() {
        // Registers with the hashed password and saves the session with the same hash. It then
        // opens MainActivity and finishes RegisterActivity, LoginActivity and this screen.
        HttpRequest.request(presenter.registerUrl, presenter.buildRegisterBody(getIntent().getStringExtra("mobile"), Md5Util.md5(cetPwd.getText().toString()), ""), new JsonCallback<UserBean>(dialogProvider, true, false) {

            @Override
            public void onSuccess(UserBean response) {
                UserSession.saveLoginSession(SetPwdActivity.this, response, Md5Util.md5(cetPwd.getText().toString()));
                Bundle bundle = new Bundle();
                bundle.putBoolean("alreadyLogin", true);
                IntentUtil.startActivityWithExtras(SetPwdActivity.this, MainActivity.class, bundle);
                ToastUtils.show("注册成功");
                ActivityStack.getInstance().finishActivity(RegisterActivity.class);
                ActivityStack.getInstance().finishActivity(LoginActivity.class);
                finish();

            }

            @Override
            public void onError(ApiException e) {
                // Error display is left entirely to JsonCallback's own onError.
                super.onError(e);
            }

        });
    }


    /**
     * 提交密码修改
     **/
    private void submitPasswordChange() {
        // The new password is always taken from the second field. For tags 2 and 4 onViewClicked
        // has already made both fields match. Only tag 3 adds the hashed old password from the
        // first field; every other tag passes null.
        HttpRequest.request(presenter.modifyPwdUrl, presenter.buildModifyPwdBody(getIntent().getStringExtra("mobile"), Md5Util.md5(cetRepeatThePassword.getText().toString()), getIntent().getIntExtra("setPwd_tag", 0) == 3 ? Md5Util.md5(cetPwd.getText().toString()) : null), new JsonCallback<String>(dialogProvider, true, false) {

            @Override
            public void onSuccess(String response) {
                // AppUtils.isJsonSuccess decides the outcome. On failure the server's error
                // message is shown and the screen stays open.
                if (AppUtils.isJsonSuccess(response)) {
                    if (getIntent().getIntExtra("setPwd_tag", 0) == 2) {
                        ToastUtils.show("修改成功,请用新密码登录");
                        ActivityStack.getInstance().finishActivity(ForgetPwdActivity.class);
                    } else if (getIntent().getIntExtra("setPwd_tag", 0) == 3) {
                        ToastUtils.show("修改成功,请用新密码登录");
                        // Tag 3 logs the session out, opens LoginActivity and finishes every other
                        // activity through ActivityStack.
                        UserSession.logout2();
                        IntentUtil.startActivity(SetPwdActivity.this, LoginActivity.class);
                        ActivityStack.getInstance().finishAllExceptLogin();
                    } else if (getIntent().getIntExtra("setPwd_tag", 0) == 4) {
                        ToastUtils.show("设置成功");
                        // Tag 4 saves the session from the userBean extra with the new hash, opens
                        // MainActivity, and finishes SMSLoginActivity and LoginActivity, which
                        // were left open when this screen was launched.
                        user = getIntent().getParcelableExtra("userBean");
                        UserSession.saveLoginSession(SetPwdActivity.this, user, Md5Util.md5(cetRepeatThePassword.getText().toString()));
                        IntentUtil.startActivity(SetPwdActivity.this, MainActivity.class);
                        ActivityStack.getInstance().finishActivity(SMSLoginActivity.class);
                        ActivityStack.getInstance().finishActivity(LoginActivity.class);
                    }
                    // Every successful reply reaches this, including tags that match none of the
                    // branches above.
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    //拒绝空白和换行输入，并限制密码长度
    InputFilter passwordFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null accepts the edit; returning "" rejects it. Empty or all-whitespace
            // insertions are rejected, and a deletion still works because its empty source is
            // replaced by "". Otherwise the resulting length is checked: 18 characters plus a
            // pasted 3 gives 18 - 0 + 3 = 21, over 20, so the whole paste is refused rather than
            // cut short, while pasting 2 gives 20 and is accepted.
            String temp = source.toString();
            if (TextUtils.isEmpty(temp.trim())) {
                return "";
            } else if (source.toString().contentEquals("\n")) {
                return "";
            } else if (dest.length() - (dend - dstart) + (end - start) <= 20) {
                return null;
            }
            return "";
        }
    };

    /**
     * 监听事件
     */
    public class PasswordInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read on every change, because one watcher class serves both inputs;
            // the button turns active only when neither field is empty.
            if (TextUtils.isEmpty(cetPwd.getText().toString())
                    || TextUtils.isEmpty(cetRepeatThePassword.getText().toString())) {
                btnFinish.setBackgroundResource(R.drawable.shape_btnloin_bg_normal);
                btnFinish.setClickable(false);
            } else {
                btnFinish.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
                btnFinish.setClickable(true);
            }
        }
    }
}

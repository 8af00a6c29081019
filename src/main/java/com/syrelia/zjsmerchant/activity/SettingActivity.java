/*
 * Shows the system settings screen: the merchant's phone number, links to account information,
 * password change and the user agreement, and a switch for push messages. The switch starts from
 * the stored user's push flag, and each user toggle sends the new flag to the server and toggles
 * NetEase IM notifications at once. If the server call fails, the switch and the notification
 * state are put back, with revertingPush set so the switch listener ignores that change. On
 * success the flag is written into the session user and saved.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.SetPwdActivity;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.utils.switchbutton.SwitchButton;

import unnamed.ApiUrls;
import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;

/**
 * 系统设置
 */
public class SettingActivity extends TopBarBaseActivity {
    @BindView(R.id.llAccountInformation)
    LinearLayout llAccountInformation;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llMyAccount)
    LinearLayout llMyAccount;
    @BindView(R.id.llUpdatePwd)
    LinearLayout llUpdatePwd;
    @BindView(R.id.sbMessage)
    SwitchButton sbMessage;
    @BindView(R.id.llNotification)
    LinearLayout llNotification;
    @BindView(R.id.llUserAgreement)
    LinearLayout llUserAgreement;

    /**
     * True only while revertPushSwitch moves the switch itself, so the checked listener does not
     * send another request for that programmatic change.
     */
    private boolean revertingPush;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getString(R.string.mine_systemSettings));
        // The initial state is set before the listener is attached, so opening the screen sends no
        // request.
        if (UserSession.getCurrentUser().getIsPushMsg()==1){
            sbMessage.setChecked(true);
        }else {
            sbMessage.setChecked(false);
        }
        //消息推送开关
        sbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (revertingPush) {
                    return;
                }
                // The IM notification state changes right away, before the server answers;
                // revertPushSwitch undoes it if the request fails.
                setPushMessage(isChecked== true? 1:0);
                NIMClient.toggleNotification(isChecked);
            }
        });
    }

    @Override
    public void loadData() {
        tvPhone.setText(UserSession.getCurrentUser().getMobile());
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @OnClick({R.id.llAccountInformation, R.id.llMyAccount, R.id.llUpdatePwd,
            R.id.sbMessage, R.id.llNotification, R.id.llUserAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAccountInformation://账号信息
                IntentUtil.startActivity(this, AccountInformationActivity.class);
                break;
            case R.id.llMyAccount://我的账户
                break;
            case R.id.llUpdatePwd://修改密码
                // The password screen gets the current mobile number and a tag of 3.
                Bundle bundle=new Bundle();
                bundle.putString("mobile",UserSession.getCurrentUser().getMobile());
                bundle.putInt("setPwd_tag",3);
                IntentUtil.startActivityWithExtras(this,SetPwdActivity.class,bundle);
                break;
            // Changes to the switch are handled by the checked listener in initViews, so its click
            // does nothing here.
            case R.id.sbMessage://消息推送

                break;
            case R.id.llNotification://勿扰时间
                break;
            case R.id.llUserAgreement://用户协议
                LoadHTMLActivity.start(this, ApiUrls.AGREEMENT_URL);

                break;
        }
    }

    /**
     * 设置消息推送
     * @param flag   0 关闭 1 打开
     */
    public void setPushMessage(final int flag){

        HttpRequest.request(this.presenter.modifyUserUrl,this.presenter.buildPushMsgBody(flag),false,new JsonCallback<String>(this.dialogProvider, true, false) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                revertPushSwitch(flag);
            }

            @Override
            public void onSuccess(String t) {

                // The response counts as accepted only when AppUtils finds no error message in it;
                // only then is the new flag stored in the session user and saved.
                if (AppUtils.getJsonErrorMsg(t).equals("")){
                    ToastUtils.show("修改成功");
                    UserSession.getCurrentUser().setIsPushMsg(flag);
                    UserSession.saveUser();
                }else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(t));
                    revertPushSwitch(flag);
                }
            }
        });

    }

    /**
     * flag is the value that was requested, so the opposite is restored: a failed request to turn
     * pushes on (1) leaves the switch unchecked and notifications off.
     */
    private void revertPushSwitch(int flag) {
        revertingPush = true;
        sbMessage.setChecked(flag != 1);
        revertingPush = false;
        NIMClient.toggleNotification(flag != 1);
    }
}

/*
 * Drives the merchant's profile screen. It loads the current user from the server; shows the
 * avatar, name, shop status, WeChat binding and version info; and routes taps to other screens or
 * actions. Loading runs on resume and on pull-to-refresh through loadData. Its callback replaces
 * the user in UserSession and then redraws from that session object, so the views follow
 * UserSession rather than the raw response. WeChat binding is a chain: a tap sends an auth request
 * through the static wxApi, and a WeiXin event of type 1 arrives over EventBus with a code. That
 * code is exchanged for a token, then for the WeChat user info, which is finally posted to the
 * bind endpoint. attachToContent must run before that chain can start, because it creates wxApi
 * and registers for events; onDestroyView unregisters.
 */
package com.syrelia.zjsmerchant.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.model.HttpParams;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.AccountInformationActivity;
import com.syrelia.zjsmerchant.activity.ApplyForEntryActivity;
import com.syrelia.zjsmerchant.activity.LoginScanActivity;
import com.syrelia.zjsmerchant.activity.MerchantCategoryActivity;
import com.syrelia.zjsmerchant.activity.MerchantGuideActivity;
import com.syrelia.zjsmerchant.activity.SettingActivity;
import com.syrelia.zjsmerchant.activity.StoreBasicInformationActivity;
import com.syrelia.zjsmerchant.activity.login.LoginActivity;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.AppUpdate;
import com.syrelia.zjsmerchant.model.EventBusTag;
import com.syrelia.zjsmerchant.model.UserBean;
import com.syrelia.zjsmerchant.model.WeiXin;
import com.syrelia.zjsmerchant.model.WeiXinInfo;
import com.syrelia.zjsmerchant.model.WeiXinToken;
import com.syrelia.zjsmerchant.utils.ActivityStack;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiException;
import unnamed.ApiUrls;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.LogUtils;
import android.support.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PackageInfoUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SimpleCallback;

public class MineFragment extends BaseLazyFragment {
    @BindView(R.id.btnApplyImmediately)
    Button btnApplyImmediately;
    @BindView(R.id.btnSignOut)
    Button btnSignOut;
    @BindView(R.id.civUserIcon)
    CircleImageView civUserIcon;
    @BindView(R.id.iftScan)
    IconFontTextView iftScan;
    @BindView(R.id.ivShopStatus)
    ImageView ivShopStatus;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llBusinessCategory)
    LinearLayout llBusinessCategory;
    @BindView(R.id.llContactCustomerService)
    LinearLayout llContactCustomerService;
    @BindView(R.id.llMerchantGuide)
    LinearLayout llMerchantGuide;
    @BindView(R.id.llNewVersionUpdate)
    LinearLayout llNewVersionUpdate;
    @BindView(R.id.llSystemSetting)
    LinearLayout llSystemSetting;
    @BindView(R.id.llWeChatBinding)
    LinearLayout llWeChatBinding;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvNewVersion)
    TextView tvNewVersion;
    @BindView(R.id.tvStoreStatus)
    TextView tvStoreStatus;
    @BindView(R.id.tvUname)
    TextView tvUname;
    @BindView(R.id.tvVersionNow)
    TextView tvVersionNow;
    @BindView(R.id.tvWechatBindingStatus)
    TextView tvWechatBindingStatus;
    @BindView(R.id.viewNewVersonDot)
    View viewNewVersonDot;

    /**
     * Static and assigned in attachToContent, so it stays null until a view of this fragment has
     * been attached; each attach creates and registers a new instance in place of the old one.
     */
    public static IWXAPI wxApi;

    /**
     * Posts dataManager.userParams to dataManager.personalUrl and refreshes the profile from the
     * UserBean reply. Success and error both end the pull-to-refresh spinner, and a null body ends
     * it too but leaves the session and the views unchanged.
     */
    private void registerNetworkReceiver() {
        HttpRequest.request(dataManager.personalUrl, dataManager.userParams(), false,
                new JsonCallback<UserBean>(dialogProvider, false, true) {
                    @Override
                    public void onSuccess(UserBean ub) {
                        smartRefresh.finishRefresh();
                        if (ub != null) {
                            // The reply's client id is overwritten with the one already in the
                            // session before the swap, so the stored client id survives each
                            // refresh.
                            ub.setClientId(UserSession.getCurrentUser().getClientId());
                            UserSession.setCurrentUser(ub);

                            updateUserInfoView();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        smartRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Reads every value from UserSession's current user, so the caller must store the user first,
     * as registerNetworkReceiver does. Each shop status case changes only its own views, so a
     * state set under an earlier status stays: once status 1 hides btnApplyImmediately, a later
     * status 0 only changes the button's text.
     */
    private void updateUserInfoView() {
        // The signature adds NimUIKit.TIME_TEMP_GLIDECACHE to Glide's cache key, so the same
        // avatar URL is fetched again whenever that value changes; a failed load shows the default
        // icon.
        Glide.with(this).load(ApiUrls.IMAGE_BASE_URL + UserSession.getCurrentUser().getHeadUrl()).apply(
                new RequestOptions().placeholder(R.drawable.usericondefault).error(R.drawable.usericondefault)
                        .signature(new ObjectKey(NimUIKit.TIME_TEMP_GLIDECACHE))
        ).into(civUserIcon);
        // With an empty nickname, the label falls back to the mobile number passed through
        // AppUtils.maskMiddle with positions 4 and 7.
        tvUname.setText(
                TextUtils.isEmpty(UserSession.getCurrentUser().getNickName()) ? AppUtils.maskMiddle(UserSession.getCurrentUser().getMobile(), 4, 7) :
                        UserSession.getCurrentUser().getNickName()
        );

        //"shopStatus": "店铺状态(-1:未申请店铺，0：店铺申请中，1：已通过， 2：不通过)",
        switch (UserSession.getCurrentUser().getShopStatus()) {
            case -1:
                //未申请
                btnApplyImmediately.setText(getString(R.string.mine_applyImmediately));
                tvStoreStatus.setText(getString(R.string.mine_youHaveNotYetAppliedForAStore));
                break;
            case 1:
                //已通过
                btnApplyImmediately.setVisibility(View.GONE);
                // shopState picks the badge image: 1 gives mine_image03, and any other value gives
                // mine_image02.
                ivShopStatus.setBackgroundResource((UserSession.getCurrentUser().getShopState() == 1 ? R.mipmap.mine_image03 : R.mipmap.mine_image02));
                ivShopStatus.setVisibility(View.VISIBLE);
                tvStoreStatus.setText(UserSession.getCurrentUser().getShopName());
                break;
            case 0:
                //申请中
                btnApplyImmediately.setText(R.string.mine_underReview);
                tvStoreStatus.setText(R.string.mine_yourStoreEntryApplicationIsUnderReview);
                break;
            case 2:
                //不通过
                tvStoreStatus.setText(R.string.mine_yourStoreIsNotApprovedForAdmission);
                btnApplyImmediately.setText(R.string.mine_reApply);
                break;
        }
        // An empty open id counts as no WeChat account bound; the same test decides what a tap on
        // llWeChatBinding does.
        if (TextUtils.isEmpty(UserSession.getCurrentUser().getOpenId())) {
            tvWechatBindingStatus.setText(R.string.mine_unbound);
        } else {
            tvWechatBindingStatus.setText(UserSession.getCurrentUser().getWxNickName());
        }

        // For example, a loginStatus of -1 with a freshly loaded status of 0 posts
        // EventBusTag(true); equal values post nothing.
        if (UserSession.getCurrentUser().getShopStatus() != UserSession.loginStatus) {
            //店铺状态变化时发送通知
            EventBus.getDefault().post(new EventBusTag(true));
        }
    }

    /**
     * Sends the bound open id to dataManager.unbindUrl and reads the reply as a raw string, where
     * an empty message from AppUtils.getJsonErrorMsg counts as success. On success, the open id
     * and WeChat nickname are cleared in the session, so the next llWeChatBinding tap starts a new
     * authorization. Otherwise, the server's message is shown.
     */
    private void unbindWeChat() {
        HttpRequest.request(dataManager.unbindUrl, dataManager.userOpenIdParams(UserSession.getCurrentUser().getOpenId()), false, new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (AppUtils.getJsonErrorMsg(s).equals("")) {
                    ToastUtils.show("解除绑定成功");
                    UserSession.getCurrentUser().setOpenId("");
                    UserSession.getCurrentUser().setWxNickName("");
                    tvWechatBindingStatus.setText("未绑定");
                } else {

                    ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                }
            }
        });
    }

    /**
     * Compares the server's version code with the installed one. With 12 against 11, the
     * new-version dot and label appear; with 11 against 11, the dot is hidden. show goes to
     * JsonCallback with the dialog provider and also gates the up-to-date toast and the
     * AppUtils.downloadUpdate call, which runs after either branch when show is true.
     */
    public void checkAppUpdate(final boolean show) {
        HttpRequest.request(dataManager.queryAppVersionUrl, dataManager.platformParams(), new JsonCallback<AppUpdate>(dialogProvider, show, true) {
            @Override
            public void onSuccess(AppUpdate au) {
                LogUtils.log(au);
                if (au.getVersionCode() > PackageInfoUtils.versionCode(getActivity())) {
                    viewNewVersonDot.setVisibility(View.VISIBLE);
                    tvNewVersion.setText("发现新版本" + au.getVersion());
                } else {
                    viewNewVersonDot.setVisibility(View.GONE);
                    tvNewVersion.setText("已是最新版本");
                    if (show) {
                        ToastUtils.show("已经是最新版本了");
                    }
                }
                if (show) {
                    AppUtils.downloadUpdate(getActivity(), au);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }


    /**
     * The single entry point for reloading the profile; onResume and the pull-to-refresh listener
     * both call it.
     */
    @Override
    public void loadData() {
        registerNetworkReceiver();
    }

    @Override
    protected void attachToContent() {
        super.attachToContent();
        // Draws a white background with a translucent dark shadow behind the ll card.
        ShadowDrawable.setShadowDrawable(ll, Color.parseColor("#ffffff"), com.coder.zzq.smartshow.core.d.a(4.0F), Color.parseColor("#15000000"), com.coder.zzq.smartshow.core.d.a(4.0F), 0, 0);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout2) {
                loadData();
            }
        });
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of the
        // same subscriber, so attach and destroy must alternate.
        EventBus.getDefault().register(this);
        wxApi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The label joins the app name, a fixed suffix and the installed version name.
        tvVersionNow.setText(getResources().getString(R.string.app_name) + "商家版APP V" + PackageInfoUtils.versionName(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread while the fragment is registered. Only type 1 leads anywhere: its
     * code starts fetchAccessToken. Types 2 and 3 and their error codes are only logged, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXin weiXin) {
        LogUtils.log("WeChat", "收到eventbus请求 type:" + weiXin.getType());

        if (weiXin.getType() == 1) {//登录
            fetchAccessToken(weiXin.getCode());
        } else if (weiXin.getType() == 2) {//分享
            switch (weiXin.getErrCode()) {
                case 0://分享成功
                    LogUtils.log("WeChat", "微信分享成功.....");
                    break;
                case -2://分享取消
                    LogUtils.log("WeChat", "微信分享取消.....");
                    break;
                case -4://分享被拒绝
                    LogUtils.log("WeChat", "微信分享被拒绝.....");
                    break;
                default:
                    break;
            }
        } else if (weiXin.getType() == 3) {//支付
            switch (weiXin.getErrCode()) {
                case 0://支付成功
                    LogUtils.log("WeChat", "微信支付成功.....");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @OnClick({R.id.tvUname, R.id.civUserIcon, R.id.btnApplyImmediately, R.id.llMerchantGuide, R.id.llNewVersionUpdate, R.id.iftScan, R.id.llBusinessCategory, R.id.btnSignOut, R.id.llSystemSetting, R.id.llContactCustomerService, R.id.llWeChatBinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUname:
            case R.id.civUserIcon:
                IntentUtil.startActivity(getActivity(), AccountInformationActivity.class);
                break;
            case R.id.iftScan:
                IntentUtil.startActivity(getActivity(), LoginScanActivity.class);
                break;
            case R.id.btnApplyImmediately:
                // Shops not yet applied and rejected shops both go to the application form, a shop
                // under review goes to its store information, and an approved shop does nothing;
                // updateUserInfoView hides this button for status 1.
                switch (UserSession.getCurrentUser().getShopStatus()) {//"shopStatus": "店铺状态(-1:未申请店铺，0：店铺申请中，1：已通过， 2：不通过)",
                    case -1://未申请
                    case 2://不通过
                        IntentUtil.startActivity(getActivity(), ApplyForEntryActivity.class);
                        break;
                    case 0://申请中
                        IntentUtil.startActivity(getActivity(), StoreBasicInformationActivity.class);
                        break;
                    case 1://已通过
                        break;
                }
                break;
            case R.id.llBusinessCategory:
                IntentUtil.startActivity(getActivity(), MerchantCategoryActivity.class);
                break;
            case R.id.llMerchantGuide:
                IntentUtil.startActivity(getActivity(), MerchantGuideActivity.class);
                break;
            case R.id.llSystemSetting:
                IntentUtil.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.btnSignOut:
                EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), null, "确定退出登录？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        UserSession.logout2();
                        IntentUtil.startActivity(getActivity(), LoginActivity.class);
                        ActivityStack.getInstance().finishAllExceptLogin();
                        getActivity().finish();

                    }
                }).show();
                break;
            case R.id.llNewVersionUpdate:
                checkAppUpdate(true);
                break;
            case R.id.llContactCustomerService:
                EasyAlertDialogHelper.createOkCancelDiolag(getActivity(), "是否继续拨打", "", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        IntentUtil.dialPhone(getActivity(), "400-000-0000");
                    }
                }).show();
                break;
            case R.id.llWeChatBinding:
                // Without an open id, a tap starts WeChat authorization through resetState; a
                // bound account is unbound instead, with no confirmation step.
                if (TextUtils.isEmpty(UserSession.getCurrentUser().getOpenId())) {
                    resetState();
                } else {
                    unbindWeChat();
                }
                break;
        }
    }

    /**
     * Sends a WeChat SendAuth request with the snsapi_userinfo scope; the reply is handled in
     * onEventMainThread when it comes back as a WeiXin event of type 1. This needs the wxApi that
     * attachToContent sets.
     */
    public void resetState() {
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds serves as the OAuth state value, which the flow returns
        // together with the code.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);

    }

    /**
     * Exchanges the authorization code for an access token at WeChat's sns/oauth2/access_token
     * endpoint. When the parsed errcode is 0, the token goes to fetchWeChatUser, and any other
     * errcode ends the chain without a message. Request errors show a toast.
     */
    public void fetchAccessToken(String code) {
        String url = ApiUrls.WECHAT_API_URL + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
                "&secret=YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
        // Params are null because everything the request needs is already in the query string.
        HttpRequest.request(url, (HttpParams) null, false, new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                WeiXinToken weiXinToken = new Gson().fromJson(s, WeiXinToken.class);
                if (weiXinToken.getErrcode() == 0) {//请求成功
                    fetchWeChatUser(weiXinToken);
                }
            }
        });
    }

    /**
     * Fetches the WeChat profile for the token's open id, then sends the session mobile number
     * with that open id, nickname and avatar URL to dataManager.bindUrl. Only a reply carrying a
     * non-empty open id updates the session and the label; a null or empty reply leaves the
     * account shown as unbound.
     */
    public void fetchWeChatUser(WeiXinToken token) {
        String url = ApiUrls.WECHAT_API_URL + "sns/userinfo?access_token=" + token.getAccess_token() + "&openid=" + token.getOpenid();
        HttpRequest.request(url, (HttpParams) null, false, new SimpleCallback<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                WeiXinInfo weiXinInfo = new Gson().fromJson(s, WeiXinInfo.class);
                HttpRequest.request(dataManager.bindUrl, dataManager.buildBindBody(
                        UserSession.getCurrentUser().getMobile(), weiXinInfo.getOpenid(), null,
                        weiXinInfo.getNickname(), weiXinInfo.getHeadimgurl(), 1),
                        false, new JsonCallback<UserBean>(dialogProvider, true, true) {
                            @Override
                            public void onSuccess(UserBean response) {
                                if (response != null && !TextUtils.isEmpty(response.getOpenId())) {
                                    ToastUtils.show("绑定成功");
                                    UserSession.getCurrentUser().setOpenId(response.getOpenId());
                                    UserSession.getCurrentUser().setWxNickName(response.getWxNickName());
                                    tvWechatBindingStatus.setText(UserSession.getCurrentUser().getWxNickName());
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                ToastUtils.show(e.getMessage());
                            }
                        });
            }
        });
    }
}

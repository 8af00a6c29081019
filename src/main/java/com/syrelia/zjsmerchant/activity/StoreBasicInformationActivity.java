/*
 * Shows the signed-in merchant's own store profile. loadData requests the user's shop record and
 * fills the labels from it. The bottom button is enabled and restyled only once a record arrives.
 * The fetched StoreMsgBean is kept in storeMsg. The click handler reads it later to choose between
 * re-applying for entry (status "2") and opening the store homepage. A help icon explains the
 * entry types in a dialog. A failed request shows a toast and switches the page to its retry
 * state.
 */
package com.syrelia.zjsmerchant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.StoreMsgBean;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.ApiException;
import unnamed.ApiUrls;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.MessageDialog;

public class StoreBasicInformationActivity extends TopBarBaseActivity {
    @BindView(R.id.btnBuyer)
    Button btnBuyer;
    @BindView(R.id.civShopIcon)
    ImageView civShopIcon;
    @BindView(R.id.iftIncomingTypeHelp)
    IconFontTextView iftIncomingTypeHelp;
    /**
     * Null until the shop request succeeds with a non-null body; the button handler returns early
     * while it is null.
     */
    StoreMsgBean storeMsg;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvBusinessCategory)
    TextView tvBusinessCategory;
    @BindView(R.id.tvBusinessScope)
    TextView tvBusinessScope;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvContactPhone)
    TextView tvContactPhone;
    @BindView(R.id.tvIncomingType)
    TextView tvIncomingType;
    @BindView(R.id.tvInvitationCode)
    TextView tvInvitationCode;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;

    /**
     * Posts the presenter's shop query. A non-null result is stored and rendered; a null body
     * leaves the button unclickable, so no navigation can start from an empty record.
     */
    private void initTopBarViews() {
        HttpRequest.request(this.presenter.queryMyShopUrl, this.presenter.userShopParams(), new JsonCallback<StoreMsgBean>(this.dialogProvider, false, true) {
            @Override
            public void onError(ApiException ae) {
                // The base handling runs first, then the message toast and the retry page.
                super.onError(ae);
                ToastUtils.show(ae.getMessage());
                StoreBasicInformationActivity.this.showPageRetry();
            }

            @Override
            public void onSuccess(StoreMsgBean t) {
                StoreBasicInformationActivity.this.storeMsg = t;
                if (StoreBasicInformationActivity.this.storeMsg != null) {
                    StoreBasicInformationActivity.this.showStoreInfo(StoreBasicInformationActivity.this.storeMsg);
                } else {
                    StoreBasicInformationActivity.this.btnBuyer.setClickable(false);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_storebasicinformation;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("店铺基本信息");
    }

    @Override
    public void loadData() {
        // The whole screen's data comes from this one request.
        initTopBarViews();
    }

    @OnClick({R.id.iftIncomingTypeHelp, R.id.btnBuyer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBuyer:
                if (this.storeMsg == null) {
                    return;
                }
                // Status "2" opens ApplyForEntryActivity and any other status opens
                // StoreHomepageActivity, matching the relabelled button text set in showStoreInfo.
                if (this.storeMsg.getStatus().equals("2")) {
                    IntentUtil.startActivity(this, ApplyForEntryActivity.class);
                    return;
                } else {
                    IntentUtil.startActivity(this, StoreHomepageActivity.class);
                    return;
                }
            case R.id.iftIncomingTypeHelp:
                // Explains the entry type: stores in the national channel can be found in any city
                // channel, while those in a city channel are found only in the current city.
                new MessageDialog(this, "什么是入驻类型？", "指您的店铺的入驻范围。入驻全国频道的店铺可在全国任一城市频道被发现；入驻城市频道的，仅可在当前城市被发现。", "我知道了", null).show();
                return;
            default:
                return;
        }
    }

    private void showStoreInfo(StoreMsgBean storeMsg) {
        // The shop id is written to the session's current user each time a record is shown.
        UserSession.getCurrentUser().setShopId(storeMsg.getId());
        // Clickability and the selected background are set only here, so the button stays inert
        // until a record has loaded.
        this.btnBuyer.setClickable(true);
        this.btnBuyer.setBackgroundResource(R.drawable.shape_btnloin_bg_select);
        // The logo path is relative and is prefixed with IMAGE_BASE_URL; corners are rounded with
        // a radius argument of 6.
        Glide.with(this).load(ApiUrls.IMAGE_BASE_URL + storeMsg.getLogo()).apply(new RequestOptions().transform(new RoundedCornerTransformation(this, 6))).into(this.civShopIcon);
        this.tvStoreName.setText(storeMsg.getShopName());
        // Joined with no separator, e.g. "A" + "B" + "C" gives "ABC".
        this.tvArea.setText(storeMsg.getProvince() + storeMsg.getCity() + storeMsg.getArea());
        this.tvAddress.setText(storeMsg.getAddress());
        this.tvBusinessScope.setText(storeMsg.getOperationScope());
        this.tvBusinessCategory.setText(storeMsg.getClassification());
        this.tvContact.setText(storeMsg.getOperatorName());
        this.tvContactPhone.setText(storeMsg.getServicePhone());
        // Type "1" shows the city-channel label; every other value shows the national-scope label.
        this.tvIncomingType.setText(storeMsg.getType().equals("1") ? "入驻城市频道" : "入驻全国范围");
        this.tvInvitationCode.setText(storeMsg.getInviteCode());
        // For status "2" the button is relabelled as a re-application.
        if (storeMsg.getStatus().equals("2")) {
            this.btnBuyer.setText("重新申请");
        }
    }
}

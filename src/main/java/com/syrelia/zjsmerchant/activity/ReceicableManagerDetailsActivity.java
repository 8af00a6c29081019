/*
 * Shows the details of one receivable record. start puts the bean into a Bundle under the key
 * "receivableManagerBean" and opens this screen. When the base class calls loadData, initData
 * reads the bean back from the launching intent and fills the bound text views with its state,
 * receive time, amount, customer, sheet code and remark.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.ReceivableManagerBean;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;

public class ReceicableManagerDetailsActivity extends TopBarBaseActivity{

    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.tvReceiveTime)
    TextView tvReceiveTime;
    @BindView(R.id.tvReceiveTimeTag)
    TextView tvReceiveTimeTag;
    @BindView(R.id.tvAmmount)
    TextView tvAmmount;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvcode)
    TextView tvcode;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set from the intent in initData and not changed after that.
     */
    ReceivableManagerBean receivableBean;

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_receivable_details;
    }

    /**
     * The Bundle key here must match the key initData reads, or the details screen gets no bean.
     */
    public static void start(Activity activity, ReceivableManagerBean receivableManagerBean){
        Bundle bundle = new Bundle();
        bundle.putParcelable("receivableManagerBean", receivableManagerBean);
        IntentUtil.startActivityWithExtras(activity, ReceicableManagerDetailsActivity.class, bundle);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only the title is set here; the fields are filled later from loadData.
        setTitle("应收款详情");
    }

    @Override
    public void loadData() {
        initData();
    }

    private void initData() {
        // Requires the launching intent to carry a bean under the key start writes; the next line
        // reads it without a null check.
        receivableBean = getIntent().getParcelableExtra("receivableManagerBean");
        // 0 shows the unreceived text and leaves the icon as the layout set it. Any other value
        // shows the received text and swaps in the purchased icon glyph.
        if (receivableBean.getIsReceive() == 0){
            tvOrderState.setText("未收款");
        }else {
            tvOrderState.setText("已收款");
            iftOrderStateIcon.setText(R.string.iconfont_purchased);
        }
        // The pattern gives a four-digit year, month and day, then 24-hour time to the second.
        tvReceiveTime.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", receivableBean.getReceiveTime()));
        // The amount is appended to the yuan sign in whatever string form getAmount yields, so an
        // amount of 12.5 shows as "￥12.5".
        tvAmmount.setText("￥" + receivableBean.getAmount());
        tvCustomerName.setText(receivableBean.getCustomerName());
        tvcode.setText(receivableBean.getSheetCode());
        // A null or empty remark shows a placeholder message instead of blank text.
        tvRemark.setText(TextUtils.isEmpty(receivableBean.getRemark()) ? "暂无备注信息" : receivableBean.getRemark());
    }
}

/*
 * Shows one shipping invoice or sales slip for an order. It fetches the details from one of two
 * URLs, chosen by the isSalesSlip extra, then fills a status header, a timeline of nodes in llTop,
 * the product list, and the logistics, invoice and consignee views. invoiceDetails is the shared
 * state: only a successful response sets it, and initData, showLogisticsInfo and the click handler
 * read it. The expand/collapse click appends or removes timeline nodes after the ones initData
 * added, so the view indexes it uses depend on how many nodes each status adds first.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.InvoiceOrderList_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.InvoiceDetailsBean;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderTimelineHelper;

public class InvoiceOrderDetailsActivity extends TopBarBaseActivity {

    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvExpandAndCollapse)
    TextView tvExpandAndCollapse;
    @BindView(R.id.iftExpandAndCollapse)
    IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.llExpandAndCollapse)
    LinearLayout llExpandAndCollapse;
    @BindView(R.id.tvExceptionContent)
    TextView tvExceptionContent;
    @BindView(R.id.tvExceptionReply)
    TextView tvExceptionReply;
    @BindView(R.id.llExceptionReply)
    LinearLayout llExceptionReply;
    @BindView(R.id.iftException)
    IconFontTextView iftException;
    @BindView(R.id.iftExceptionDeal)
    IconFontTextView iftExceptionDeal;
    @BindView(R.id.llException)
    RelativeLayout llException;
    @BindView(R.id.tvPmsg)
    TextView tvPmsg;
    @BindView(R.id.tv_Paddress)
    TextView tvPaddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvBuyerIdentity)
    TextViewMarQuee tvBuyerIdentity;
    @BindView(R.id.rcy_shopInquiry)
    RecyclerView rcyShopInquiry;
    @BindView(R.id.tv_RemarkOfShop)
    TextView tvRemarkOfShop;
    @BindView(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tvInvoiceTitle)
    TextView tvInvoiceTitle;
    @BindView(R.id.tvInvoiceTaxNum)
    TextView tvInvoiceTaxNum;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_Exception)
    TextView tvException ;
    @BindView(R.id.tv_CreateWarehouseReceipt)
    TextView tvCreateWarehouseReceipt;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llLogisticsMsg)
    LinearLayout llLogisticsMsg;
    @BindView(R.id.tvLogisticsMsgName)
    TextView tvLogisticsMsgName;
    @BindView(R.id.tvLogisticsCode)
    TextView tvLogisticsCode;
    @BindView(R.id.tvLogisticsMsgCodetitle)
    TextView tvLogisticsMsgCodetitle;
    /**
     * Created with no data in initRecyclerView; initData later replaces its data with the
     * invoice's product list.
     */
    InvoiceOrderList_Adapter adapter;
    /**
     * Null until a request succeeds. The click handler reads it without a check, so both clickable
     * views assume an invoice has already loaded.
     */
    InvoiceDetailsBean invoiceDetails;//发货单详情

    /**
     * Callers must pass an Activity because context is cast to one. isSalesSlip true selects the
     * offline detail URL, and it is forwarded again when an outbound order is created.
     */
    public static void start(Context context,int orderId,int id,boolean isSalesSlip) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);//订单id
        bundle.putInt("id", id);//发货或销售单id
        bundle.putBoolean("isSalesSlip", isSalesSlip);//对应发货或销售单id的区别 true 是销售单
        IntentUtil.startActivityWithExtras((Activity) context, InvoiceOrderDetailsActivity.class, bundle);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invoice_order_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("发货单详情");
        orderId = getIntent().getIntExtra("orderId", -1);
        // The early return fires only when orderId is -1 and the doHttpparams extra is absent or
        // false. start() never puts doHttpparams, so a start() call with an orderId other than -1
        // always reaches initRecyclerView.
        if (!(getIntent().getBooleanExtra("doHttpparams",false)) && orderId == -1) {
            return;
        }
        initRecyclerView();
    }

    /**
     * -1 marks a missing order id. The value read in initViews is the one requestInvoiceDetails
     * sends.
     */
    int orderId=-1;
    @Override
    public void loadData() {
        requestInvoiceDetails();
    }


    private void requestInvoiceDetails() {//请求发货单详情
        // The id extra defaults to -1 when absent, and the request body pairs it with the stored
        // orderId.
        HttpRequest.request(getIntent().getBooleanExtra("isSalesSlip", false) ? presenter.offlineInvoiceDetailUrl: presenter.invoiceDetailUrl, presenter.buildOrderIdAndIdBody(orderId, getIntent().getIntExtra("id", -1)), new JsonCallback<InvoiceDetailsBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // On failure the page switches to its retry state instead of showing empty
                // content.
                showPageRetry();
            }

            @Override
            public void onSuccess(InvoiceDetailsBean statics) {
                invoiceDetails = statics;
                // Content is shown even for a null body; in that case initData is skipped and the
                // views keep their layout defaults.
                showPageContent();
                if (null != invoiceDetails) {
                    initData();
                }
            }
        });

    }

    private void initRecyclerView() {
        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceOrderList_Adapter(null);
        rcyShopInquiry.setAdapter(adapter);
    }

    private void showLogisticsInfo() {//展示物流信息
        // Only batch invoices (isBatch == 1) touch the logistics panel; for any other value it
        // keeps the visibility the layout gives it. For example, isBatch 1 with an empty logistics
        // name shows 无需物流, and the code line is relabelled as a remark holding the remark text or
        // its fallback.
        if (invoiceDetails.getIsBatch() == 1 && !TextUtils.isEmpty(invoiceDetails.getLogisticsName())) {//物流信息
            llLogisticsMsg.setVisibility(View.VISIBLE);
            tvLogisticsMsgName.setText(invoiceDetails.getLogisticsName());
            tvLogisticsCode.setText(invoiceDetails.getLogisticsCode());
        } else if (invoiceDetails.getIsBatch() == 1) {
            llLogisticsMsg.setVisibility(View.VISIBLE);
            tvLogisticsMsgCodetitle.setText("备注：");
            tvLogisticsMsgName.setText("无需物流");
            tvLogisticsCode.setText(TextUtils.isEmpty(invoiceDetails.getRemark()) ? "没有备注信息" : invoiceDetails.getRemark());
        }
    }

    private void initData() {
        adapter.setNewData(invoiceDetails.getProductList());
        // Clearing first keeps a reload from stacking a second set of nodes. The expand/collapse
        // indexes assume llTop holds only the nodes added below.
        llTop.removeAllViews();
        // Integer.parseInt throws NumberFormatException for a non-numeric status. A numeric status
        // other than 0, 1 or 2 matches no case, so no nodes are added and the header keeps its
        // layout text.
        int status=Integer.parseInt(invoiceDetails.getInvoiceStatus());
        switch (status) {//0待出库 1待收货 2完结
            case 0:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待出库");
                OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "卖家已创建发货单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getInvoiceCreateTime()));
                // Passes true as the last argument only when isBatch is 1.
                OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "订单编号：" + invoiceDetails.getOrderCode(), "", "", "", invoiceDetails.getIsBatch() == 1 ? true : false);
                // Only invoices waiting for outbound get the button that creates an outbound
                // order.
                tvCreateWarehouseReceipt.setVisibility(View.VISIBLE);
                break;
            case 1:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待收货");
                OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "卖家已创建出库单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getInvoiceCreateTime()));
                // These two nodes sit at indexes 0 and 1; expanding appends the order code node at
                // index 2.
                OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "卖家已创建发货单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getInvoiceCreateTime()), false);
                llExpandAndCollapse.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                showLogisticsInfo();
                break;
            case 2:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("买家已收货");
                // The receive time is passed as it arrives, while the create time below is
                // formatted with the yyyy年MM月dd日 HH:mm pattern.
                OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "买家已确认收货", "", "", invoiceDetails.getInvoiceReceiveTime());
                OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "卖家已创建出库单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getInvoiceCreateTime()));
                // After these two nodes, expanding appends two more at indexes 2 and 3.
                llExpandAndCollapse.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                showLogisticsInfo();
                break;
        }
        tvBuyerIdentity.setText(invoiceDetails.getNickName());//买家身份标识
        tvRemarkOfShop.setText(TextUtils.isEmpty(invoiceDetails.getRemark()) ? "没有备注信息" : invoiceDetails.getRemark());
        tvInvoiceType.setText(invoiceDetails.getInvoiceType());
        tvInvoiceTitle.setText(invoiceDetails.getInvoiceRise());
        tvInvoiceTaxNum.setText(invoiceDetails.getCreditCode());
        // Address, name and phone are trimmed, and the name and phone are joined by three spaces.
        tvPaddress.setText(invoiceDetails.getConsigneeAddress().trim());//查看地址
        tvPmsg.setText(invoiceDetails.getConsigneeName().trim() + "   " + invoiceDetails.getConsigneePhone().trim());
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.llExpandAndCollapse,R.id.tv_CreateWarehouseReceipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llExpandAndCollapse://展开收起
                // Status 0 has no case here, so a click on this view while the invoice waits for
                // outbound changes nothing.
                switch (Integer.parseInt(invoiceDetails.getInvoiceStatus())) {//0待出库 1待收货 2完结
                    case 1:
                        // The label text holds the toggle state. When it reads 展开 the timeline is
                        // collapsed, so this branch expands it and flips the label to 收起.
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {//展开
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "订单编号：" + invoiceDetails.getOrderCode(), "", "", "", invoiceDetails.getIsBatch() == 1 ? true : false);
                        } else {//收起
                            // Removes one view starting at index 2, the order code node added on
                            // expand. Status 1 began with two nodes, so three children become two.
                            llTop.removeViews(2, 1);//最后面 移除
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                    case 2:
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {//展开
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "卖家已创建发货单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getInvoiceCreateTime()), false);
                            OrderTimelineHelper.addNode(InvoiceOrderDetailsActivity.this, llTop, "订单编号：" + invoiceDetails.getOrderCode(), "", "", "", invoiceDetails.getIsBatch() == 1 ? true : false);
                        } else {//收起
                            // Removes the two nodes added on expand, at indexes 2 and 3. For
                            // example, four children go back to the original two.
                            llTop.removeViews(2, 2);//最后面 移除
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                }
                break;
            case R.id.tv_CreateWarehouseReceipt://创建出库单
                // Sends the order and invoice ids from the loaded details rather than the intent
                // extras, together with the same isSalesSlip flag.
                OutboundOrderActivity.start(InvoiceOrderDetailsActivity.this,invoiceDetails.getOrderId(),invoiceDetails.getInvoiceId(),getIntent().getBooleanExtra("isSalesSlip", false));
                break;
        }
    }
}

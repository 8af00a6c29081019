/*
 * Shows one sales slip to the seller and lets them act on it. Each resume fetches the slip, stores
 * it in salesSlip, and initData rebuilds the screen from it: the status header, the timeline nodes
 * in llTop, the action buttons, the invoice and material lists, the totals and the consignee
 * fields. The click handlers read that stored slip to edit it, close it (a confirm dialog, then
 * cancelOrder), create an invoice or outbound order, export it, or contact the buyer through a
 * bottom popup. The expand/collapse toggle appends or removes timeline nodes placed after the
 * first two, and which nodes depends on the status.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.CreateInvoiceOrderSalesSlip_Material_Adapter;
import com.syrelia.zjsmerchant.adapter.InvoiceOrder_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.SalesSlipDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.BasePopupWindow;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderTimelineHelper;

/**
 * 卖家：
 * 销售单详情
 *
 */

public class SalesSlipDetailsActivity extends TopBarBaseActivity {
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.llLogisticsMsg)
    LinearLayout llLogisticsMsg;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvExpandAndCollapse)
    TextView tvExpandAndCollapse;
    @BindView(R.id.iftExpandAndCollapse)
    IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.llExpandAndCollapse)
    LinearLayout llExpandAndCollapse;
    @BindView(R.id.tvLogisticsMsgCodetitle)
    TextView tvLogisticsMsgCodetitle;
    @BindView(R.id.tvLogisticsMsgName)
    TextView tvLogisticsMsgName;
    @BindView(R.id.tvLogisticsCode)
    TextView tvLogisticsCode;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.rcy_shopInquiry)
    RecyclerView rcyShopInquiry;
    @BindView(R.id.tv_RemarkOfShop)
    TextView tvRemarkOfShop;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvDiscountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_Paddress)
    TextView tvPaddress;
    @BindView(R.id.tvPmsg)
    TextView tvPmsg;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llContactBuyer)
    LinearLayout llContactBuyer;
    @BindView(R.id.tvBuyerIdentity)
    TextViewMarQuee tvBuyerIdentity;
    @BindView(R.id.tv_CreateAnInvoice)
    TextView tvCreateAnInvoice;
    @BindView(R.id.tv_CloseOrder)
    TextView tvCloseOrder;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;
    @BindView(R.id.rcy_Invoice)
    RecyclerView rcy_Invoice;
    @BindView(R.id.tv_CreateWarehouseReceipt)
    TextView tvCreateWarehouseReceipt;
    /**
     * -1 means no order id was passed. initViews reads the intent extra with this same default and
     * compares against it.
     */
    int orderId = -1;
    /**
     * Stays null until the first successful response, and each refresh replaces it. initData and
     * every click handler read their values from here.
     */
    SalesSlipDetailsBean salesSlip;
    CreateInvoiceOrderSalesSlip_Material_Adapter materialAdapter;
    InvoiceOrder_Adapter invoiceAdapter;
    /**
     * A fresh popup is built on every tap of llContactBuyer, and this field holds the latest one.
     */
    ContactBuyerPopup contactPopup;
    //标记当前是点击的哪个Item。
    int clickedPosition;

    @Override
    public View initNetReceiver() {
        return null;
    }

    /**
     * 请求销售单详情，either by the passed request params or by the order id.
     */
    private void initTopBarViews() {
        // Runs from onResume, so the slip is reloaded each time the screen returns to the
        // foreground. The request uses the parsed "params" extra when the doHttpparams flag is
        // set, and the order id otherwise.
        HttpRequest.request(presenter.offlineOrderDetailUrl, getIntent().getBooleanExtra("doHttpparams",false)?presenter.parseParamsWithShopId(getIntent().getStringExtra("params")):presenter.orderIdParams(orderId), new JsonCallback<SalesSlipDetailsBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                // Switches to the retry page. salesSlip keeps whatever slip was loaded before.
                showPageRetry();
            }

            @Override
            public void onSuccess(SalesSlipDetailsBean data) {
                salesSlip = data;
                // The content page is shown even for a null body. Only a non-null slip goes
                // through initData, so the views keep their previous values in that case.
                showPageContent();

                if (data != null) {
                    initData();
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    private void initRecyclerViews() {
        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));
        materialAdapter = new CreateInvoiceOrderSalesSlip_Material_Adapter(false);
        rcyShopInquiry.setAdapter(materialAdapter);
        // The material list's child clicks only record their position in clickedPosition.
        materialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
            }
        });

        rcy_Invoice.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceOrder_Adapter(true);
        rcy_Invoice.setAdapter(invoiceAdapter);
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_CreateOutOrder:
                        //已关闭的销售单不能创建出库单
                        if (salesSlip.getStatus() == 5) {
                            ToastUtils.show("该销售单已关闭");
                            return;
                        }
                        // position indexes the invoice adapter's data, which initData set from
                        // salesSlip's invoice list. The tapped invoice's id goes to the outbound
                        // order screen together with the slip's order id.
                        OutboundOrderActivity.start(SalesSlipDetailsActivity.this, salesSlip.getOrderId(), invoiceAdapter.getData().get(position).getId(), true);
                        break;
                }
            }
        });
    }

    private void updateLogisticsInfo() {
        // Only non-batch slips (isBatch 0) fill the logistics block, and it is read from the first
        // invoice, so at least one invoice must be present. A batch slip leaves the block as it
        // was.
        if (salesSlip.getIsBatch() == 0 && !TextUtils.isEmpty(salesSlip.getInvoiceList().get(0).getLogisticsName())) {
            llLogisticsMsg.setVisibility(View.VISIBLE);
            tvLogisticsMsgName.setText(salesSlip.getInvoiceList().get(0).getLogisticsName());
            tvLogisticsCode.setText(salesSlip.getInvoiceList().get(0).getLogisticsCode());
        } else if (salesSlip.getIsBatch() == 0) {
            llLogisticsMsg.setVisibility(View.VISIBLE);
            tvLogisticsMsgCodetitle.setText("备注：");
            tvLogisticsMsgName.setText("无需物流");
            tvLogisticsCode.setText(TextUtils.isEmpty(salesSlip.getInvoiceList().get(0).getRemark()) ? "没有备注信息" : salesSlip.getInvoiceList().get(0).getRemark());
        }
    }

    private void initData() {
        // initData runs on every refresh, so the timeline is cleared first to keep nodes from
        // stacking up. The toggle is reset to its collapsed label because only the base nodes are
        // present after a rebuild.
        llTop.removeAllViews();
        tvExpandAndCollapse.setText("展开");
        iftExpandAndCollapse.setText(R.string.iconfont_xia);
        // The action buttons are hidden first so a refresh that changes status does not leave a
        // button from the previous status visible.
        tvCreateAnInvoice.setVisibility(View.GONE);
        tvCreateWarehouseReceipt.setVisibility(View.GONE);
        tvCloseOrder.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        // Status 1 is pending, 2 awaits outbound, 4 is completed and 5 is closed. Any other value
        // leaves the icon and text unchanged, adds no nodes and keeps all four action buttons
        // hidden. Statuses 2, 4 and 5 each add two nodes here, and onViewClicked's collapse
        // removes children from index 2, so it depends on these two staying first.
        switch (salesSlip.getStatus()) {
            case 1:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待卖家处理");
                tvCreateAnInvoice.setVisibility(View.VISIBLE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                // A pending slip shows its creation node and its sales-date node together. This
                // case never makes the expand toggle visible.
                OrderTimelineHelper.addNode(this, llTop, "卖家已创建订单", "订单编号：" + salesSlip.getOrderCode(), "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getModifyTime()), false);
                OrderTimelineHelper.addNode(this, llTop, "销售日期", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getCreateTime()), salesSlip.getIsBatch() == 1);
                break;
            case 2:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待出库");
                // Uses the first invoice's creation time, so a slip awaiting outbound needs a
                // non-empty invoice list.
                OrderTimelineHelper.addNode(this, llTop, "卖家已创建发货单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getInvoiceList().get(0).getCreateTime()));
                OrderTimelineHelper.addNode(this, llTop, "卖家已创建订单", "订单编号：" + salesSlip.getOrderCode(), "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getModifyTime()), false);
                llExpandAndCollapse.setVisibility(View.VISIBLE);
                // Batch slips hide the bottom bar. Non-batch slips show the
                // create-warehouse-receipt button, whose handler also uses the first invoice.
                if (salesSlip.getIsBatch() == 1) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    tvCreateWarehouseReceipt.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                iftOrderStateIcon.setText(getString(R.string.iconfont_purchased));
                tvOrderState.setText("已完成");
                OrderTimelineHelper.addNode(this, llTop, "此次交易已完成", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getFinishTime()));
                OrderTimelineHelper.addNode(this, llTop, "出库时间", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getOutstockTime()), false);
                llExpandAndCollapse.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                updateLogisticsInfo();
                break;
            case 5:
                iftOrderStateIcon.setText(getString(R.string.iconfont_chahao));
                tvOrderState.setText("交易关闭");
                OrderTimelineHelper.addNode(this, llTop, "卖家已关闭订单", "关闭原因：" + salesSlip.getCancelReason(), "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getCloseTime()));
                OrderTimelineHelper.addNode(this, llTop, "创建订单", "订单编号：" + salesSlip.getOrderCode(), "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getModifyTime()), false);
                llBottom.setVisibility(View.GONE);
                llExpandAndCollapse.setVisibility(View.VISIBLE);
                break;
        }

        // The invoice section is made visible only for a non-empty list. Otherwise its visibility
        // is left as it already was.
        if (salesSlip.getInvoiceList() != null && salesSlip.getInvoiceList().size() > 0) {
            llInvoice.setVisibility(View.VISIBLE);
            invoiceAdapter.setNewData(salesSlip.getInvoiceList());
        }
        materialAdapter.setNewData(salesSlip.getMaterialList());
        tvBuyerIdentity.setText(salesSlip.getCustomerName());
        tvRemarkOfShop.setText(TextUtils.isEmpty(salesSlip.getOrderNote()) ? "没有备注信息" : salesSlip.getOrderNote());
        // The amounts are written with String.valueOf, so they appear in Java's default number
        // form with no currency formatting.
        tvTotalAmount.setText(String.valueOf(salesSlip.getTotalAmount()));
        tvDiscountAmount.setText(String.valueOf(salesSlip.getDiscountAmount()));
        tvOrderAmount.setText(String.valueOf(salesSlip.getOrderAmount()));
        // trim is called on the consignee address, name and phone, so all three must be non-null.
        // The name and phone share one line, separated by three spaces.
        tvPaddress.setText(salesSlip.getConsigneeAddress().trim());
        tvPmsg.setText(salesSlip.getConsigneeName().trim() + "   " + salesSlip.getConsigneePhone().trim());
    }

    @Override
    protected void onRightClick() {
        // Export needs the loaded slip's order id. A tap before the first successful load does
        // nothing.
        if (salesSlip == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The tag EXPORT_ORDER, the title and an email subject built from the app name travel with
        // the order id to ExportActivity.
        bundle.putInt("orderId", salesSlip.getOrderId());
        bundle.putString("tag", "EXPORT_ORDER");
        bundle.putString("title", "导出订单");
        bundle.putString("emailTitle", getResources().getString(R.string.app_name) + "采订单");
        IntentUtil.startActivityWithExtras(this, ExportActivity.class, bundle);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_salesslip_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("销售单详情");
        setRightText("导出");
        orderId = getIntent().getIntExtra("orderId", -1);
        // If neither a params flag nor an order id was passed, the method returns before the
        // recycler views and their adapters are set up.
        if(!getIntent().getBooleanExtra("doHttpparams",false)&&orderId == -1) {
            return;
        }
        initRecyclerViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in loadData means edits, invoices or outbound orders made on
        // other screens show up when the user comes back.
        initTopBarViews();
    }

    @OnClick({R.id.llExpandAndCollapse, R.id.tvEdit, R.id.llContactBuyer, R.id.tv_CloseOrder, R.id.tv_CreateAnInvoice, R.id.tv_CreateWarehouseReceipt, 2131296727})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llExpandAndCollapse:
                // The extra nodes depend on the status. Status 1 has no case here because initData
                // never shows the toggle for it.
                switch (salesSlip.getStatus()) {
                    case 2://待出库
                        // The label text itself holds the toggle state: "展开" means the timeline is
                        // currently collapsed.
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(this, llTop, "销售日期", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getCreateTime()), salesSlip.getIsBatch() == 1);
                        } else {
                            // Removes the single child at index 2, which is the sales-date node
                            // appended on expand. The two base nodes at 0 and 1 stay.
                            llTop.removeViews(2, 1);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                    case 4://交易完成
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            // A completed slip expands by three nodes after its finish and
                            // outstock nodes: the first invoice's creation, the order creation and
                            // the sales date.
                            OrderTimelineHelper.addNode(this, llTop, "卖家已创建发货单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getInvoiceList().get(0).getCreateTime()), false);
                            OrderTimelineHelper.addNode(this, llTop, "卖家已创建订单", "订单编号：" + salesSlip.getOrderCode(), "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getModifyTime()), false);
                            OrderTimelineHelper.addNode(this, llTop, "销售日期", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getCreateTime()), salesSlip.getIsBatch() == 1);
                        } else {
                            // Removes children 2, 3 and 4, which are exactly the three nodes added
                            // on expand.
                            llTop.removeViews(2, 3);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                    case 5://交易关闭
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(this, llTop, "销售日期", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlip.getCreateTime()), salesSlip.getIsBatch() == 1);
                        } else {
                            llTop.removeViews(2, 1);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                }
                break;
            case R.id.tvEdit:
                NewSalesSlipActivity.start(this, salesSlip.getOrderId());
                break;
            case R.id.llContactBuyer:
                // The popup gets 0 as its data value, and it is rebuilt on every tap.
                contactPopup = new ContactBuyerPopup(this, 0);
                contactPopup.show(this);
                break;
            case R.id.tv_CloseOrder:
                // Asks for confirmation first. OK closes the slip with an empty reason, and Cancel
                // does nothing.
                EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确认关闭订单？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {}
                    @Override
                    public void doOkAction() {
                        cancelOrder(salesSlip.getOrderId(), "");
                    }
                }).show();
                break;
            case R.id.tv_CreateAnInvoice:
                CreateInvoiceOrder_SalesSlipActivity.start(this,salesSlip.getOrderId());
                break;
            case R.id.tv_CreateWarehouseReceipt:
                // Uses the first invoice's id. This button is made visible only for non-batch
                // slips awaiting outbound.
                OutboundOrderActivity.start(this, salesSlip.getOrderId(), salesSlip.getInvoiceList().get(0).getId(), true);
                break;
        }
    }

    /**
     * Starts the screen by order id only, without the doHttpparams flag. The context is cast to
     * Activity, so callers must pass an Activity.
     */
    public static void launch(Context context, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        IntentUtil.startActivityWithExtras((Activity) context, SalesSlipDetailsActivity.class, bundle);
    }

    private void cancelOrder(int id, String reason) {
        // Posts the close request for this order id with the given reason. The success callback
        // checks the JSON body.
        HttpRequest.request(ApiRequests.getInstance().offlineCloseSheetUrl, ApiRequests.getInstance().buildCancelBody(id, reason), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    if (AppUtils.isJsonSuccess(s)) {
                        ToastUtils.show("订单关闭成功");
                        // On success the screen is finished instead of reloaded, so the caller
                        // regains focus.
                        finish();
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                    }
                } else {
                    // A response whose JSON does not report success shows the server's error
                    // message.
                    ToastUtils.show(AppUtils.getJsonErrorMsg(s));
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors are left to the base callback alone, and this method shows no toast of
                // its own.
                super.onError(e);
            }
        });
    }

    /**
     * 联系买家的底部弹出菜单：发消息、拨打电话、取消。
     */
    private class ContactBuyerPopup extends BasePopupWindow<Integer> {

        public ContactBuyerPopup(Activity context, Integer integer) {
            super(context, null);
        }

        @Override
        protected View createView(Integer integer) {//根据需要显示的数据类型integer，返回内容view
            // Inflates the shared bottom-menu layout and relabels its first two buttons for
            // messaging and calling.
            View pView = View.inflate(context, R.layout.bottompushpopupwindow, null);
            TextView menuBtn1 = (TextView) pView.findViewById(R.id.menuBtn1);
            TextView menuBtn2 = (TextView) pView.findViewById(R.id.menuBtn2);
            menuBtn1.setText("发消息");
            menuBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            menuBtn2.setText("拨打电话");
            menuBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The popup is dismissed before dialing. The number dialed is the slip's
                    // consignee phone.
                    IntentUtil.dialPhone(SalesSlipDetailsActivity.this, salesSlip.getConsigneePhone());
                }
            });
            pView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup.
                    dismiss();
                }
            });
            return pView;
        }

    }
}

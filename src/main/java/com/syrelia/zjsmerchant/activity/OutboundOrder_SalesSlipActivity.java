/*
 * Loads one sales slip's details and lets the seller record its outbound shipment, either with a
 * courier name and tracking number or with a plain remark. initViews reads the order id, builds
 * the material list and the courier spinner, and loadData issues the details request. On success
 * initData fills the timeline, amounts and consignee fields from salesSlipDetails. It relies on
 * materialAdapter, which initShopInquiryList creates. The click handler toggles an extra timeline
 * node, switches between the two delivery modes, checks input, and posts it through
 * submitWarehouseReceipt, which closes this screen once the server reports success.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.CreateInvoiceOrderSalesSlip_Material_Adapter;
import com.syrelia.zjsmerchant.adapter.InvoiceOrder_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.OrderDetailsBean;
import com.syrelia.zjsmerchant.model.SalesSlipDetailsBean;
import com.syrelia.zjsmerchant.utils.ActivityStack;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderTimelineHelper;

//出库单
public class OutboundOrder_SalesSlipActivity extends TopBarBaseActivity {


    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llExpandAndCollapse)
    LinearLayout llExpandAndCollapse;
    @BindView(R.id.tvExpandAndCollapse)
    TextView tvExpandAndCollapse;
    @BindView(R.id.iftExpandAndCollapse)
    IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.rcy_shopInquiry)
    RecyclerView rcyShopInquiry;
    @BindView(R.id.tvBuyerIdentity)
    TextViewMarQuee tvBuyerIdentity;
    @BindView(R.id.tv_RemarkOfShop)
    TextView tvRemarkOfShop;
    @BindView(R.id.tvLogisticsCode)
    TextView tvLogisticsCode;

    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;
    @BindView(R.id.rcy_Invoice)
    RecyclerView rcy_Invoice;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvDiscountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_CloseOrder)
    TextView tvCloseOrder;
    @BindView(R.id.tv_CreateWarehouseReceipt)
    TextView tvCreateWarehouseReceipt;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_Head)
    LinearLayout ll_Head;


    @BindView(R.id.tv_Paddress)
    TextView tvPaddress;
    @BindView(R.id.tvPmsg)
    TextView tvPmsg;
    @BindView(R.id.tvLogisticsMsgCodetitle)
    TextView tvLogisticsMsgCodetitle;
    @BindView(R.id.tvLogisticsMsgName)
    TextView tvLogisticsMsgName;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llLogisticsMsg)
    LinearLayout llLogisticsMsg;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.llContactBuyer)
    LinearLayout llContactBuyer;
    @BindView(R.id.tv_CreateAnInvoice)
    TextView tvCreateAnInvoice;

    @BindView(R.id.llLogisticsInfo)
    LinearLayout llLogisticsInfo;
    @BindView(R.id.llContactSelf)
    LinearLayout llContactSelf;
    @BindView(R.id.iftContactSelf)
    IconFontTextView iftContactSelf;
    @BindView(R.id.llNoLogistics)
    LinearLayout llNoLogistics;
    @BindView(R.id.iftNoLogistics)
    IconFontTextView iftNoLogistics;
    @BindView(R.id.llLogisticsName)
    LinearLayout llLogisticsName;
    @BindView(R.id.spinnerLogisticsName)
    Spinner spinnerLogisticsName;
    @BindView(R.id.llLogisticsCode)
    LinearLayout llLogisticsCode;
    @BindView(R.id.etLogisticsCode)
    EditText etLogisticsCode;
    @BindView(R.id.llLogisticsRemark)
    LinearLayout llLogisticsRemark;
    @BindView(R.id.etLogisticsRemark)
    EditText etLogisticsRemark;
    /**
     * Fixed courier names that back the spinner; a spinner position is used directly as an index
     * into this list, so both must keep the same order.
     */
    List<String> logisticsNames;
    private ArrayAdapter<String> logisticsNameAdapter;
    SalesSlipDetailsBean salesSlipDetails;
    InvoiceOrder_Adapter invoiceAdapter;
    CreateInvoiceOrderSalesSlip_Material_Adapter materialAdapter;
    /**
     * -1 means no order id was passed in the intent.
     */
    int orderId = -1;
    /**
     * Stays empty until the spinner reports a selection; the courier-mode check on submit treats
     * empty as nothing chosen.
     */
    String selectedLogisticsName = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_salesslip_details;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }

    private void initTopBarViews() {
        // When the "doHttpparams" extra is true, the request parameters come from the "params"
        // string extra via presenter.parseParamsWithShopId; otherwise they are built from orderId
        // alone.
        HttpRequest.request(presenter.offlineOrderDetailUrl,
                        getIntent().getBooleanExtra("doHttpparams", false) ? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) : presenter.orderIdParams(orderId),
                new JsonCallback<SalesSlipDetailsBean>(dialogProvider, false, true) {
                    @Override
                    public void onSuccess(SalesSlipDetailsBean data) {
                        salesSlipDetails = data;
                        // The page content is shown even for a null result, but initData only runs
                        // when data exists, because it dereferences salesSlipDetails throughout.
                        showPageContent();
                        if (salesSlipDetails != null) {
                            initData();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        // A failed load shows the server message and switches the page to its
                        // retry state instead of leaving it blank.
                        showPageRetry();
                    }
                });
    }

    /**
     * 商品信息
     */
    private void initShopInquiryList() {
        // Material lines are listed vertically; initData later replaces their contents with
        // setNewData.
        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));//创建默认的线性LayoutManager
        materialAdapter = new CreateInvoiceOrderSalesSlip_Material_Adapter(false);
        rcyShopInquiry.setAdapter(materialAdapter);
    }

    private void initData() {
        //状态信息
        iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
        // Clearing the timeline and resetting the toggle to "展开" lets initData run again without
        // duplicate nodes, and keeps the toggle's text in step with the nodes actually present.
        llTop.removeAllViews();
        tvExpandAndCollapse.setText("展开");
        iftExpandAndCollapse.setText(R.string.iconfont_xia);
        // Batch slips (isBatch == 1) hide the status header and get a single node with the order
        // code and modify time.
        if (salesSlipDetails.getIsBatch() == 1) {
            ll_Head.setVisibility(View.GONE);//头部订单状态信息
            OrderTimelineHelper.addNode(this, llTop,
                    "订单编号：" + salesSlipDetails.getOrderCode(), "",
                    "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlipDetails.getModifyTime()), true);
        } else {
            // Non-batch slips show the "待出库" header and two nodes. The first node takes its time
            // from the first invoice-list entry, cast to MaterialInvoiceBean, so that list must be
            // non-empty.
            ll_Head.setVisibility(View.VISIBLE);//头部订单状态信息
            tvOrderState.setText("待出库");
            llExpandAndCollapse.setVisibility(View.VISIBLE);
            OrderTimelineHelper.addNode(this, llTop, "卖家已创建发货单",
                    "", "",
                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", ((OrderDetailsBean.MaterialInvoiceBean) salesSlipDetails.getInvoiceList().get(0)).getCreateTime()));
            OrderTimelineHelper.addNode(this, llTop, "卖家已创建订单",
                    "订单编号：" + salesSlipDetails.getOrderCode(), "",
                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlipDetails.getModifyTime()), false);
        }

        // The logistics input section and the submit button are revealed only after details have
        // loaded.
        llLogisticsInfo.setVisibility(View.VISIBLE);
        tvCreateWarehouseReceipt.setVisibility(View.VISIBLE);


        //商品信息
        materialAdapter.setNewData(salesSlipDetails.getMaterialList());
        tvBuyerIdentity.setText(salesSlipDetails.getCustomerName());
        // An empty or null order note is shown as "没有备注信息".
        tvRemarkOfShop.setText(TextUtils.isEmpty(salesSlipDetails.getOrderNote()) ? "没有备注信息" : salesSlipDetails.getOrderNote());
        //订单金额
        tvTotalAmount.setText(String.valueOf(salesSlipDetails.getTotalAmount()));
        tvDiscountAmount.setText(String.valueOf(salesSlipDetails.getDiscountAmount()));
        tvOrderAmount.setText(String.valueOf(salesSlipDetails.getOrderAmount()));
        //收货信息
        tvPaddress.setText(salesSlipDetails.getConsigneeAddress().trim());
        tvPmsg.setText(salesSlipDetails.getConsigneeName().trim() + "   " + salesSlipDetails.getConsigneePhone().trim());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("创建出库单");
        // The order id is read before anything else because the early-return check below and the
        // default request parameters both depend on it.
        orderId = getIntent().getIntExtra("orderId", -1);
        llContactBuyer.setVisibility(View.GONE);
        // With neither the raw-params route nor an order id, setup stops here: no material list
        // and no courier spinner are built.
        if (!getIntent().getBooleanExtra("doHttpparams", false) && orderId == -1)
            return;
        initShopInquiryList();
        logisticsNames = new ArrayList<>();
        logisticsNames.add("申通快递");
        logisticsNames.add("圆通快递");
        logisticsNames.add("韵达快递");
        logisticsNames.add("顺丰快递");
        logisticsNameAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_select, logisticsNames);
        logisticsNameAdapter.setDropDownViewResource(R.layout.spinner_item_normal);
        spinnerLogisticsName.setAdapter(logisticsNameAdapter);
        spinnerLogisticsName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen courier name is kept in a field because the submit step reads it
                // instead of querying the spinner.
                selectedLogisticsName = logisticsNames.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }


    @OnClick({R.id.llContactBuyer, R.id.llExpandAndCollapse, R.id.llContactSelf, R.id.llNoLogistics, R.id.tv_CreateWarehouseReceipt,
            R.id.tv_CloseOrder, R.id.tv_CreateAnInvoice, R.id.llInvoice, R.id.tvEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llExpandAndCollapse:
                // The toggle state is read from the label text. Expanding appends a "销售日期" node,
                // using the batch flag as the node's last argument.
                if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                    tvExpandAndCollapse.setText("收起");
                    iftExpandAndCollapse.setText(R.string.iconfont_shang);
                    OrderTimelineHelper.addNode(this, llTop, "销售日期",
                            "", "",
                            DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlipDetails.getCreateTime()), salesSlipDetails.getIsBatch() == 1);
                } else {
                    // In the non-batch layout the two base nodes sit at indexes 0 and 1, so the
                    // appended sale-date node is the view at index 2. For example, the order is 0
                    // "卖家已创建发货单", 1 "卖家已创建订单", 2 "销售日期".
                    llTop.removeViews(2, 1);
                    tvExpandAndCollapse.setText("展开");
                    iftExpandAndCollapse.setText(R.string.iconfont_xia);
                }
                break;
            case R.id.llContactSelf:
                // Courier mode shows the name and tracking-number rows and hides the remark row;
                // the two icons are swapped to mark which option is chosen.
                llLogisticsName.setVisibility(View.VISIBLE);
                llLogisticsCode.setVisibility(View.VISIBLE);
                llLogisticsRemark.setVisibility(View.GONE);
                iftContactSelf.setText(R.string.iconfont_click);
                iftContactSelf.setTextColor(getResources().getColor(R.color.colorAccent));
                iftNoLogistics.setText(R.string.iconfont_picture_normal);
                iftNoLogistics.setTextColor(getResources().getColor(R.color.color_grey_909090));
                break;
            case R.id.llNoLogistics:
                // No-logistics mode is the reverse: only the remark row is visible.
                llLogisticsName.setVisibility(View.GONE);
                llLogisticsCode.setVisibility(View.GONE);
                llLogisticsRemark.setVisibility(View.VISIBLE);
                iftNoLogistics.setText(R.string.iconfont_click);
                iftNoLogistics.setTextColor(getResources().getColor(R.color.colorAccent));
                iftContactSelf.setText(R.string.iconfont_picture_normal);
                iftContactSelf.setTextColor(getResources().getColor(R.color.color_grey_909090));
                break;
            case R.id.tv_CreateWarehouseReceipt:
                // The delivery mode is inferred from the remark row's visibility rather than from
                // a separate flag, so the click cases above are what define it. GONE means courier
                // mode.
                if (llLogisticsRemark.getVisibility() == View.GONE) {//物流信息
                    // Courier mode needs both a selected courier name and a non-empty tracking
                    // number; each failing check shows a toast and stops before any request.
                    if (TextUtils.isEmpty(selectedLogisticsName)) {
                        ToastUtils.show("请选择物流");
                        return;
                    }
                    if (TextUtils.isEmpty(etLogisticsCode.getText().toString())) {
                        ToastUtils.show("请输入物流单号");
                        return;
                    }
                    // The "id" extra defaults to -1 when absent, and that value is passed through
                    // unchanged.
                    submitWarehouseReceipt(salesSlipDetails.getOrderId(), getIntent().getIntExtra("id", -1),
                            selectedLogisticsName, etLogisticsCode.getText().toString(), null);
                } else {
                    // Remark mode sends null courier fields and the remark as typed, which may be
                    // empty.
                    submitWarehouseReceipt(salesSlipDetails.getOrderId(), getIntent().getIntExtra("id", -1),
                            null, null, etLogisticsRemark.getText().toString());
                }
                break;
        }
    }


    /**
     * Launches this screen for a known order; "doHttpparams" is not set, so the details request is
     * built from orderId.
     */
    public static void start(Activity activity, int orderId, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putInt("id", id);
        IntentUtil.startActivityWithExtras(activity, OutboundOrder_SalesSlipActivity.class, bundle);
    }

    /**
     * 生成出库单
     */
    private void submitWarehouseReceipt(Integer orderId, Integer id, String jinkeName, String jinkeCode, String remark) {
        // The request body carries either the courier pair or the remark; the fields for the mode
        // not in use are null.
        HttpRequest.request(presenter.offlineInvoiceOutStockUrl, presenter.buildLogisticsBody(orderId, id, jinkeName, jinkeCode, remark),
                new JsonCallback<String>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(String data) {
                        // A successful HTTP response can still hold a failure in its JSON, so
                        // AppUtils.isJsonSuccess is checked and its error message is shown
                        // otherwise.
                        if (AppUtils.isJsonSuccess(data)) {
                            ToastUtils.show("出库成功");
                            // InvoiceOrderDetailsActivity is also finished from the activity
                            // stack, so both it and this screen close after a successful outbound.
                            ActivityStack.getInstance().finishActivity(InvoiceOrderDetailsActivity.class);
                            finish();
                        } else ToastUtils.show(AppUtils.getJsonErrorMsg(data));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors get only the base callback's handling; no extra toast or retry is
                        // added here.
                        super.onError(e);
                    }
                });

    }
}

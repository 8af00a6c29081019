/*
 * Shows a paid order and lets the seller create a delivery order from its materials. initViews
 * reads orderId, sets up the image viewer, the material list and an empty CreateInvoiceOrderBean.
 * Each onResume calls loadData, which fetches the order details. On success, initData fills the
 * timeline, prices, invoice and consignee views and hands the materials to the adapter. Tapping
 * the finish button fills invoiceBean from the fetched order and the adapter's invoice rows, then
 * posts it, sometimes after a confirmation dialog. The click handlers rely on orderDetails from a
 * finished load and on invoiceBean from initViews.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.b;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.MyOrder_Material_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.CreateInvoiceOrderBean;
import com.syrelia.zjsmerchant.model.OrderDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.GlideImageLoader;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderTimelineHelper;
import unnamed.ApiException;

/**
 * @name 创建发货订单
 */

public class CreateInvoiceOrderActivity extends TopBarBaseActivity {
    @BindView(R.id.llExpandAndCollapse)
    LinearLayout llExpandAndCollapse;
    @BindView(R.id.llPayInfo)
    LinearLayout llPayInfo;
    @BindView(R.id.tv_PayTotalMoney)
    TextView tv_PayTotalMoney;
    @BindView(R.id.iftAddressRight)
    IconFontTextView iftAddressRight;
    @BindView(R.id.tvPmsg)
    TextView tvPmsg;
    @BindView(R.id.tv_Paddress)
    TextView tvPaddress;
    @BindView(R.id.rcy_shopInquiry)
    RecyclerView rcyShopInquiry;
    @BindView(R.id.tv_TotalMoney)
    TextView tv_TotalMoney;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.iftExpandAndCollapse)
    IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.tvExpandAndCollapse)
    TextView tvExpandAndCollapse;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_RemarkOfShop)
    TextView tvRemarkOfShop;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llContactBuyer)
    LinearLayout llContactBuyer;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tv_CloseOrder)
    TextView tvCloseOrder;
    @BindView(R.id.tv_UpdatePrice)
    TextView tvUpdatePrice;
    @BindView(R.id.tv_SubmitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_ToEvaluate)
    TextView tvToEvaluate;
    @BindView(R.id.tv_CreateAnInvoice)
    TextView tvCreateAnInvoice;
    @BindView(R.id.tv_CreateWarehouseReceipt)
    TextView tvCreateWarehouseReceipt;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llPaymentCertificate)
    LinearLayout llPaymentCertificate;
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvBuyerIdentity)
    TextViewMarQuee tvBuyerIdentity;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvFreightTax)
    TextView tvFreightTax;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tvInvoiceTitle)
    TextView tvInvoiceTitle;
    @BindView(R.id.tvInvoiceTaxNum)
    TextView tvInvoiceTaxNum;
    @BindView(R.id.ll_Head)
    LinearLayout ll_Head;


    /**
     * Stays null when initViews returns early; onBackPressed checks for that before using it.
     */
    private b imageWatcher;

    OrderDetailsBean orderDetails;
    /**
     * -1 means the intent carried no order id.
     */
    int orderId = -1;
    MyOrder_Material_Adapter orderMaterialAdapter;
    /**
     * Built once in initViews and refilled on every finish tap, so ids, materials and the batch
     * flag are overwritten each time.
     */
    CreateInvoiceOrderBean invoiceBean;

    /**
     * When the doHttpparams extra is true, the request parameters come from the "params" string
     * parsed with the shop id; otherwise they come from orderId. A failed request shows the
     * message and the retry page. A successful one shows the content and runs initData only for a
     * non-null body.
     */
    private void initTopBarViews() {
        HttpRequest.request(presenter.orderDetailUrl, getIntent().getBooleanExtra("doHttpparams", false) ? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) : presenter.orderIdParams(orderId), new JsonCallback<OrderDetailsBean>(dialogProvider, false, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(OrderDetailsBean orderDetailsBean) {
                orderDetails = orderDetailsBean;
                showPageContent();
                if (orderDetails != null) {
                    initData();
                }
            }
        });
    }

    /**
     * The adapter starts without data; initData fills it later through setNewData.
     */
    private void initRecyclerView() {
        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));
        orderMaterialAdapter = new MyOrder_Material_Adapter(null, true);
        rcyShopInquiry.setAdapter(orderMaterialAdapter);
    }

    /**
     * Returns true as soon as any material's noCount is above its quantity parsed as an int. For
     * example, noCount 5 with quantity "3" gives true. An empty list gives false, and a quantity
     * that is not an integer makes Integer.parseInt throw.
     */
    private boolean isNoCountExceeded() {
        for (int i = 0; i < invoiceBean.getMaterialInvoiceList().size(); i++) {
            if (invoiceBean.getMaterialInvoiceList().get(i).getNoCount() > Integer.parseInt(invoiceBean.getMaterialInvoiceList().get(i).getQuantity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the JSON built from invoiceBean. On a success response, the data string is read as the
     * new delivery order id, with -1 when it is empty. For example, data "57" opens
     * InvoiceOrderDetailsActivity for id 57, and this screen then finishes. A failed response only
     * shows its error message.
     */
    private void submitInvoiceOrder() {
        HttpRequest.request(presenter.addInvoiceUrl, presenter.invoiceOrderJson(invoiceBean), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(String s) {
                if (AppUtils.isJsonSuccess(s)) {
                    ToastUtils.show("创建成功");
                    InvoiceOrderDetailsActivity.start(CreateInvoiceOrderActivity.this,
                            orderDetails.getOrderId(), TextUtils.isEmpty(AppUtils.getJsonData(s)) ? -1 : Integer.parseInt(AppUtils.getJsonData(s)), false);
                    finish();
                } else ToastUtils.show(AppUtils.getJsonErrorMsg(s));
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Runs after every load. It clears llTop and resets the toggle to "展开", so the timeline
     * children and the toggle text start out in step.
     */
    private void initData() {
        Glide.with(this).load(ApiUrls.IMAGE_BASE_URL + orderDetails.getPaymentEvidence()).into(iv);
        iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
        llTop.removeAllViews();
        tvExpandAndCollapse.setText("展开");
        iftExpandAndCollapse.setText(R.string.iconfont_xia);
        // Batch orders show the header with a single order-code node and hide the pay info. Other
        // orders get paid and confirmed nodes plus the pay total.
        if (orderDetails.getIsBatch() == 1) {
            ll_Head.setVisibility(View.VISIBLE);
            tvOrderState.setText("创建发货单中");
            OrderTimelineHelper.addNode(CreateInvoiceOrderActivity.this, llTop, "订单编号：" + orderDetails.getOrderCode(), "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getPayTime()), true);
            llPayInfo.setVisibility(View.GONE);
        } else {
            ll_Head.setVisibility(View.GONE);
            llExpandAndCollapse.setVisibility(View.VISIBLE);
            OrderTimelineHelper.addNode(CreateInvoiceOrderActivity.this, llTop, "买家已付款" + orderDetails.getOrderAmount() + "元" + "(含运费" + orderDetails.getFreight() + ")", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getPayTime()));
            OrderTimelineHelper.addNode(CreateInvoiceOrderActivity.this, llTop, "卖家已确认订单", "", "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getConfirmTime()), false);
            llPayInfo.setVisibility(View.VISIBLE);
            tvFreight.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
            // The freight note is hidden when the quote requirement value is empty, even though
            // its text was already set.
            tvFreight.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
            tv_PayTotalMoney.setText("￥" + orderDetails.getOrderAmount());
        }
        tvCreateAnInvoice.setVisibility(View.VISIBLE);
        tvCreateAnInvoice.setText("完成");
        orderMaterialAdapter.setNewData(orderDetails.getMaterialOrderSheetMaterialList());

        tvBuyerIdentity.setText(orderDetails.getNickName());
        tvFreightTax.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
        tvFreightTax.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
        tv_TotalMoney.setText("￥" + orderDetails.getOrderAmount());
        // An empty or null note is replaced by a fixed placeholder.
        tvRemarkOfShop.setText(TextUtils.isEmpty(orderDetails.getOrderNote()) ? "没有备注信息" : orderDetails.getOrderNote());
        tvInvoiceType.setText(orderDetails.getInvoiceType());
        tvInvoiceTitle.setText(orderDetails.getInvoiceRise());
        tvInvoiceTaxNum.setText(orderDetails.getCreditCode());

        tvPaddress.setText(orderDetails.getConsigneeAddress().trim());
        tvPmsg.setText(orderDetails.getConsigneeName().trim() + "   " + orderDetails.getConsigneePhone().trim());
    }

    @Override
    public void loadData() {
        initTopBarViews();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when no viewer exists or its b() returns false.
        if (imageWatcher == null || !imageWatcher.b()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is reloaded each time the screen comes back to the foreground, which rebuilds
        // the timeline and resets the expand toggle.
        loadData();
    }

    @OnClick({R.id.llExpandAndCollapse, R.id.llPaymentCertificate, R.id.tv_CreateAnInvoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llExpandAndCollapse:
                // The toggle state is read from the label: "展开" means collapsed. Expanding appends
                // the order-submitted node, which is why collapsing can remove the last child.
                if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                    tvExpandAndCollapse.setText("收起");
                    iftExpandAndCollapse.setText(R.string.iconfont_shang);
                    OrderTimelineHelper.addNode(CreateInvoiceOrderActivity.this, llTop, "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "", DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()), orderDetails.getIsBatch() == 1);
                } else {
                    // The node added on expand is always the last child of llTop.
                    llTop.removeViewAt(llTop.getChildCount() - 1);
                    tvExpandAndCollapse.setText("展开");
                    iftExpandAndCollapse.setText(R.string.iconfont_xia);
                }
                break;
            case R.id.llPaymentCertificate:
                // Index 0 is the key that pairs the thumbnail with the single image in the preview
                // list.
                previewPaymentEvidence(iv, 0);
                break;
            case R.id.tv_CreateAnInvoice:
                invoiceBean.setOrderId(orderDetails.getOrderId());
                invoiceBean.setShopId(UserSession.getCurrentUser().getShopId());

                // Keeps only rows whose quantity is greater than "0". For example, quantities "2",
                // "0" and "1" leave two rows to submit.
                List<CreateInvoiceOrderBean.MaterialInvoiceListBean> temp = new ArrayList<>();
                for (CreateInvoiceOrderBean.MaterialInvoiceListBean materialInvoiceListBean : orderMaterialAdapter.getInvoiceList()) {
                    if (AppUtils.isGreaterThan(materialInvoiceListBean.getQuantity(), "0")) temp.add(materialInvoiceListBean);
                }
                invoiceBean.setMaterialInvoiceList(temp);
                // Batch orders always submit with isBatch 1. Other orders become batch (1) only
                // when some row's noCount is above its quantity.
                if (orderDetails.getIsBatch() == 1) invoiceBean.setIsBatch(1);
                else
                    invoiceBean.setIsBatch(isNoCountExceeded() ? 1 : 0);
                // The confirmation dialog appears only when a count is exceeded, and cancelling
                // leaves the user on this screen. A batch order without an exceeded count is
                // submitted at once.
                if (isNoCountExceeded())
                    EasyAlertDialogHelper.createOkCancelDiolag(CreateInvoiceOrderActivity.this, "确认创建发货单？", "当前创建的发货订单类型为：批次订单，完成创建后请至待处理订单中查看", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {
                        }

                        @Override
                        public void doOkAction() {
                            submitInvoiceOrder();
                        }
                    }).show();
                else
                    submitInvoiceOrder();
                break;
        }
    }

    /**
     * Sets only the orderId extra, so a screen opened this way always fetches through the
     * orderIdParams path.
     */
    public static void launch(Activity context, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        IntentUtil.startActivityWithExtras(context, CreateInvoiceOrderActivity.class, bundle);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("创建发货单");
        llContactBuyer.setVisibility(View.GONE);
        orderId = getIntent().getIntExtra("orderId", -1);
        // With no params flag and no order id, setup stops here and leaves imageWatcher, the
        // adapter and invoiceBean null.
        if (!getIntent().getBooleanExtra("doHttpparams", false) && orderId == -1) return;
        imageWatcher = b.a(this, new GlideImageLoader())
                .b(0)
                .a(R.mipmap.usericondefault);
        initRecyclerView();
        invoiceBean = new CreateInvoiceOrderBean();
    }

    private void previewPaymentEvidence(final View iv, int i) {
        // Without an uploaded payment evidence path, a toast is shown and the viewer is not
        // opened.
        if (TextUtils.isEmpty(orderDetails.getPaymentEvidence())) {
            ToastUtils.show("暂未上传付款凭证");
            return;
        }
        List<Uri> data = new ArrayList<>();
        // The preview gets the same URL as the thumbnail loaded in initData: the image base URL
        // plus the evidence path.
        data.add(Uri.parse(ApiUrls.IMAGE_BASE_URL + orderDetails.getPaymentEvidence()));
        SparseArray<ImageView> imageMap = new SparseArray<>();
        imageMap.put(i, (ImageView) iv);
        imageWatcher.a((ImageView) iv, imageMap, data);
    }

    @Override
    public int getContentLayoutId() {
        // Shares the order details layout, which is why initViews hides the contact-buyer row.
        return R.layout.activity_order_details;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }
}

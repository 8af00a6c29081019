/*
 * Shows one purchase order's details: it fetches the order from the server, then fills in a
 * status-dependent timeline, action buttons, product list, note and amounts. initViews reads the
 * order id and sets up the product list, and loadData then runs the request in initTopBarViews;
 * each successful response is stored in orderDetails and rendered by initData. The buttons act on
 * that stored order: warehousing posts a request and then reloads the page, closing asks for
 * confirmation, then posts and finishes, and edit opens NewPurchaseActivity. The expand/collapse
 * row appends or removes the older timeline entries in llTop, counting on the fixed number of
 * nodes that initData leaves there.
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

import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.PurchaseDetailsList_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.PurchaseOrderDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderTimelineHelper;

//采购单详情
public class PurchaseOrderDetailsActivity extends TopBarBaseActivity {

    /**
     * Holds the vertical order timeline; initData and the expand/collapse handler add and remove
     * its child nodes by position.
     */
    @BindView(R.id.tv_OrderState)            TextView tvOrderState;
    @BindView(R.id.tvCountDown)              TextView tvCountDown;
    @BindView(R.id.llTop)                    LinearLayout llTop;
    @BindView(R.id.rcy_shopInquiry)          RecyclerView rcyShopInquiry;
    @BindView(R.id.smartRefresh)             SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView)               NestedScrollView scrollView;
    @BindView(R.id.tvBuyerIdentity)          TextViewMarQuee tvBuyerIdentity;

    @BindView(R.id.tv_Paddress)                 TextView tvPaddress;
    @BindView(R.id.llAddress)                LinearLayout llAddress;
    @BindView(R.id.tvPmsg)                      TextView tvPmsg;
    @BindView(R.id.tvSupplierMsg)               TextView tvSupplierMsg;
    @BindView(R.id.llSupplier)               LinearLayout llSupplier;
    @BindView(R.id.tvSupplierName)              TextView tvSupplierName;
    @BindView(R.id.ift_OrderStateIcon)    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.tvLogisticsCode)         TextView tvLogisticsCode;
    @BindView(R.id.tvLogisticsMsgName)      TextView tvLogisticsMsgName;
    @BindView(R.id.tvLogisticsMsgCodetitle) TextView tvLogisticsMsgCodetitle;
    @BindView(R.id.llLogisticsMsg)           LinearLayout llLogisticsMsg;
    @BindView(R.id.tvDiscountAmount)         TextView tvDiscountAmount;
    @BindView(R.id.tvTotalAmount)            TextView tvTotalAmount;
    @BindView(R.id.iftExpandAndCollapse)     IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.tvExpandAndCollapse)      TextView tvExpandAndCollapse;
    @BindView(R.id.llExpandAndCollapse)      LinearLayout llExpandAndCollapse;
    @BindView(R.id.tv_CloseOrder)            TextView tvCloseOrder;
    @BindView(R.id.tv_CreateAnInvoice)       TextView tvCreateAnInvoice;
    @BindView(R.id.tv_CreateWarehouseReceipt)TextView tvCreateWarehouseReceipt;
    @BindView(R.id.llBottomInvis)            LinearLayout llBottomInvis;
    @BindView(R.id.tvPurchaseDelete)         TextView tvPurchaseDelete;
    @BindView(R.id.tvPurchaseEdit)           TextView tvPurchaseEdit;
    @BindView(R.id.tvPurchaseWarehousing)    TextView tvPurchaseWarehousing;
    @BindView(R.id.tv_RemarkOfShop)                     TextView tvRemarkOfShop;
    @BindView(R.id.tvOrderAmount)            TextView tvOrderAmount;
    @BindView(R.id.llContactBuyer)           LinearLayout llContactBuyer;
    @BindView(R.id.llBottom)                 LinearLayout llBottom;
    @BindView(R.id.tvEdit)                   TextView tvEdit;
    @BindView(R.id.llReceiveAddress)                 LinearLayout llReceiveAddress;

    /**
     * Created only in initRecyclerView, which initData needs to have run before it fills the
     * product list.
     */
    PurchaseDetailsList_Adapter productAdapter;
    /**
     * Null until the first successful load; every click handler dereferences it.
     */
    PurchaseOrderDetailsBean orderDetails;
    /**
     * -1 means no "orderId" extra was passed to the activity.
     */
    int orderId = -1;



    @Override
    public View initNetReceiver() {
        // Returns null, so this screen supplies no network-receiver view.
        return null;
    }


    /**
     * Despite its name, loads the order details; the two branches differ only in the request body.
     * It is also called again after warehousing, to show the new status.
     */
    private void initTopBarViews(){

        //如果页面有传递上来json格式的字符串
        if (getIntent().getBooleanExtra("doHttpparams",false)){

            // The body is built from the JSON string in the "params" extra, passed through
            // presenter.parseParamsWithShopId.
            HttpRequest.request(presenter.purchaseDetailUrl,presenter.parseParamsWithShopId(getIntent().getStringExtra("params")), new JsonCallback<PurchaseOrderDetailsBean>(dialogProvider,false,true) {
                @Override
                public void onSuccess(PurchaseOrderDetailsBean data) {
                    orderDetails = data;
                    // Leaves the loading state before the null check, so a null response shows the
                    // empty page rather than the loader.
                    showPageContent();
                    if(orderDetails!=null){
                        initData();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    ToastUtils.show(e.getMessage());
                    // Shows the message and switches the page to its retry state.
                    showPageRetry();
                }
            });
        }else{
            // With no params flag, the body carries only the order id from the intent.
            HttpRequest.request(presenter.purchaseDetailUrl,presenter.buildOrderIdBody(orderId), new JsonCallback<PurchaseOrderDetailsBean>(dialogProvider,false,true) {
                @Override
                public void onSuccess(PurchaseOrderDetailsBean data) {
                    orderDetails = data;
                    showPageContent();
                    if(orderDetails!=null){
                        initData();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    ToastUtils.show(e.getMessage());
                    showPageRetry();
                }
            });
        }




    }

    private void initRecyclerView() {

        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));

        // Starts empty; initData supplies the rows with setNewData after each load.
        productAdapter = new PurchaseDetailsList_Adapter();

        rcyShopInquiry.setAdapter(productAdapter);
    }

    /**
     * 根据状态初始化
     */
    private void initData() {

        // Clearing first keeps a reload from stacking a second set of nodes. Resetting the label
        // to 展开 keeps the toggle in step with the collapsed timeline built below.
        llTop.removeAllViews();
        tvExpandAndCollapse.setText("展开");
        iftExpandAndCollapse.setText(R.string.iconfont_xia);


        // Only statuses 1, 2 and 3 are handled; any other value leaves the state area and buttons
        // unchanged, but the list and amounts below are still filled.
        switch (orderDetails.getStatus()) {

            // Pending warehousing, so all three bottom buttons are shown and relabelled:
            // warehouse, edit, close.
            case 1:     //待审核入库 (可编辑，关闭，入库)
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待审核入库");

                tvPurchaseWarehousing.setVisibility(View.VISIBLE);
                tvPurchaseWarehousing.setText("入库");

                tvPurchaseEdit.setVisibility(View.VISIBLE);
                tvPurchaseEdit.setText("编辑");

                tvPurchaseDelete.setVisibility(View.VISIBLE);
                tvPurchaseDelete.setText("关闭");



                // The newest event comes first; each status starts with exactly two nodes, which
                // is why the collapse branches remove from index 2.
                OrderTimelineHelper.addNode(this,llTop,"买家已收货","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getToReceiveTime()),false);
                OrderTimelineHelper.addNode(this,llTop,"买家已采购","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getPurchaseTime()),false);


                break;


            case 2:        //已入库

                iftOrderStateIcon.setText(getString(R.string.iconfont_purchased));
                tvOrderState.setText("已入库");


                // The timestamps are formatted with the pattern shown, e.g. year, month, day, then
                // 24-hour time.
                OrderTimelineHelper.addNode(this,llTop,"卖家已入库","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getStorageTime()),false);
                OrderTimelineHelper.addNode(this,llTop,"买家已收货","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getToReceiveTime()),false);

                llExpandAndCollapse.setVisibility(View.VISIBLE);
                // A warehoused order takes no further actions, so both bottom bars are hidden.
                llBottom.setVisibility(View.GONE);  //不显示底部按钮
                llBottomInvis.setVisibility(View.GONE);

                break;

            case 3:        //已关闭

                iftOrderStateIcon.setText(getString(R.string.iconfont_chahao));
                tvOrderState.setText("已关闭");
                // Unlike the other statuses, the last argument here depends on getIsBatch() == 1.
                OrderTimelineHelper.addNode(this,llTop,"卖家已关闭","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getCloseTime()),orderDetails.getIsBatch() == 1);
                OrderTimelineHelper.addNode(this,llTop,"买家已收货","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getToReceiveTime()),orderDetails.getIsBatch() == 1);

                // A closed order also hides both bottom bars and shows the expand row.
                llBottom.setVisibility(View.GONE);
                llBottomInvis.setVisibility(View.GONE);
                llExpandAndCollapse.setVisibility(View.VISIBLE);


                break;

        }

        // Replaces the adapter's rows with the order's product list.
        productAdapter.setNewData(orderDetails.getProductList());

        tvBuyerIdentity.setText("采购明细");



        // Falls back to a fixed "no remark" text when the purchase note is null or empty.
        tvRemarkOfShop.setText(TextUtils.isEmpty(orderDetails.getPurchaseNote()) ? "没有备注信息" : orderDetails.getPurchaseNote());

        // The amounts are shown as String.valueOf renders them; no currency formatting is applied
        // here.
        tvTotalAmount.setText(String.valueOf(orderDetails.getTotalAmount()));
        tvDiscountAmount.setText(String.valueOf(orderDetails.getOtherAmount()));
        tvOrderAmount.setText(String.valueOf(orderDetails.getPurchaseAmount()));



    }


    @Override
    public void loadData() {

        // Every data load, first or repeat, goes through the detail request.
        initTopBarViews();

    }

    @Override
    public int getContentLayoutId() {
        // Reuses the sales slip layout; initViews hides the receive-address block and shows the
        // supplier block to adapt it.
        return R.layout.activity_salesslip_details;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    @Override
    public void initViews(Bundle savedInstanceState) {

        setTitle("采购单详情");

        // Hidden here because this layout is shared and these blocks do not apply to a purchase
        // order.
        llReceiveAddress.setVisibility(View.GONE);
        llSupplier.setVisibility(View.VISIBLE);

        // A missing extra leaves -1, the same value as the field's default.
        orderId = getIntent().getIntExtra("orderId", -1);

        // The product list is set up only when a params flag or a real order id was passed.
        if (getIntent().getBooleanExtra("doHttpparams",false) || orderId!=-1){
            initRecyclerView();
        }


    }

    //关闭采购单
    private void closeOrder(int purchaseId) {

        // The request body carries only the purchase id.
        String json = ApiRequests.getInstance().buildPurchaseIdBody(purchaseId);

        HttpRequest.request(ApiRequests.getInstance().closePurchaseSheetUrl, json, new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(final String json) {

                // The JSON body is checked for success, since a reply can arrive here and still
                // report a failure; the error message is then taken from the JSON.
                if (AppUtils.isJsonSuccess(json)) {

                    if (AppUtils.isJsonSuccess(json)) {
                        ToastUtils.show("关闭成功");
                        // A closed order can no longer be acted on, so the details screen is
                        // dismissed.
                        finish();
                    } else
                        ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                } else
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
            }

            @Override
            public void onError(ApiException e) {
                // Only the default JsonCallback error handling runs; the page stays as it is, with
                // no retry state.
                super.onError(e);
            }
        });
    }

    //入库
    private void warehouseOrder(int purchaseId) {

        // Built the same way as the close request, but posted to the storage URL.
        String json = ApiRequests.getInstance().buildPurchaseIdBody(purchaseId);

        HttpRequest.request(ApiRequests.getInstance().storageSheetUrl, json, new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onSuccess(final String json) {

                if (AppUtils.isJsonSuccess(json)) {

                    if (AppUtils.isJsonSuccess(json)) {
                        ToastUtils.show("入库成功");
                        // Reloads the details, so initData rebuilds the timeline and hides the
                        // buttons for the new status.
                        initTopBarViews();
                    } else
                        ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                } else
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /**
     * All branches read orderDetails, so these views must not be clicked before a load has
     * succeeded.
     */
    @OnClick({R.id.tvPurchaseWarehousing, R.id.tvPurchaseEdit, R.id.llExpandAndCollapse, R.id.tvPurchaseDelete, R.id.llContactBuyer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //入库
            case R.id.tvPurchaseWarehousing:
                warehouseOrder(orderDetails.getPurchaseId());
                break;
            //编辑
            case R.id.tvPurchaseEdit:
                // Opens the editor for this purchase id; this screen does not reload on its own
                // afterwards.
                NewPurchaseActivity.start(this,orderDetails.getPurchaseId());
                break;
            // Closing goes through an OK/Cancel dialog; cancel does nothing.
            case R.id.tvPurchaseDelete:
                //关闭
                EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确认关闭订单？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        // Uses the purchase id of the loaded order, not the orderId extra.
                        closeOrder(orderDetails.getPurchaseId());
                    }
                }).show();

                break;
            case R.id.llExpandAndCollapse:

                // Which older nodes to add depends on the status; whether to add or remove is
                // decided by the current label text.
                switch (orderDetails.getStatus()) {

                    case 1:     //待审核入库

                        // 展开 means the timeline is collapsed; expanding appends the older nodes
                        // after the two that initData added.
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            // Status 1 starts with received and purchased nodes, so only the
                            // creation node, with the purchase code, is added, at index 2.
                            OrderTimelineHelper.addNode(this,llTop,"卖家已创建采购单","采购单编号："+orderDetails.getPurchaseCode(),"",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getCreateTime()), orderDetails.getIsBatch() == 1);

                        } else {
                            // Removes the one child at index 2, e.g. three nodes back down to the
                            // initial two; this counts on each addNode call adding one child to
                            // llTop.
                            llTop.removeViews(2, 1);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }

                        break;


                    case 2:        //已入库

                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            // Status 2 starts with warehoused and received nodes, so purchased and
                            // created are added, at indices 2 and 3.
                            OrderTimelineHelper.addNode(this,llTop,"买家已采购","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getPurchaseTime()),false);
                            OrderTimelineHelper.addNode(this,llTop,"卖家已创建采购单","采购单编号："+orderDetails.getPurchaseCode(),"",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getCreateTime()), orderDetails.getIsBatch() == 1);

                        } else {
                            // Removes both added nodes, at indices 2 and 3, leaving the two that
                            // initData built.
                            llTop.removeViews(2, 2);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }

                        break;

                    case 3:        //已关闭

                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            // Same pair as status 2, appended after the closed and received nodes.
                            OrderTimelineHelper.addNode(this,llTop,"买家已采购","","",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getPurchaseTime()),false);
                            OrderTimelineHelper.addNode(this,llTop,"卖家已创建采购单","采购单编号："+orderDetails.getPurchaseCode(),"",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm",orderDetails.getCreateTime()), orderDetails.getIsBatch() == 1);

                        } else {
                            // Removes two children starting at index 2, giving the collapsed
                            // timeline back.
                            llTop.removeViews(2, 2);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                }


                break;
        }
    }

    /**
     * Entry point that passes the order id as the "orderId" extra; the context is cast to
     * Activity, so passing any other Context throws ClassCastException.
     */
    public static void start(Context context, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        IntentUtil.startActivityWithExtras((Activity) context, PurchaseOrderDetailsActivity.class, bundle);
    }


}

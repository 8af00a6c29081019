/*
 * Shows one stock document in detail: a goods-received sheet, an outbound shipment or a
 * stock-adjustment sheet, chosen by the integer type passed in the launch extras. initViews reads
 * the title and type and builds the product list, then loadData fetches the document from an
 * endpoint picked by type. On success the reply is stored in purchaseOrder, and initData fills the
 * header labels and hands the product list to the adapter. For adjustment sheets a bottom bar is
 * revealed; its cancel button asks for confirmation, posts a cancel request and closes the screen
 * when the server reports success. start packs the extras this screen reads.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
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
import com.syrelia.zjsmerchant.adapter.StockListDetails_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.PurchaseOrderDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.ApiException;
import unnamed.ApiRequests;
import unnamed.HttpRequest;
import unnamed.JsonCallback;

/**
 * 入库/出库/库存调节 详情
 */

public class StockManagerDetailsActivity extends TopBarBaseActivity {
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.tvCodeTag)
    TextView tvCodeTag;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvSupplierTag)
    TextView tvSupplierTag;
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    @BindView(R.id.tvRemarkTag)
    TextView tvRemarkTag;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvListTitle)
    TextView tvListTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;

    /**
     * List adapter for the document's product rows, created once in initRecyclerView and refilled
     * by initData.
     */
    StockListDetails_Adapter adapter;
    /**
     * Document kind from the "type" extra, which defaults to 2 when absent. It drives the endpoint
     * choice, the adapter flag and which labels initData writes.
     */
    int type;
     /**
      * Last successfully loaded document. It stays null until a request succeeds and is read again
      * by the cancel confirmation for its adjust id.
      */
     PurchaseOrderDetailsBean purchaseOrder;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_stockmanager_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));

        // A missing extra falls back to 2, so the screen then behaves as a goods-received sheet.
        type = getIntent().getIntExtra("type", 2);

        // This must come after type is read, because the adapter's first flag is computed from
        // type.
        initRecyclerView();
    }

    @Override
    public void loadData() {
        // Every call issues a fresh request, so this is also the reload path.
        initTopBarViews();
    }

    /**
     * Picks the endpoint and request body from type and expects type to be set already. Any value
     * other than 2 or 3, including 0, goes to the adjustment-sheet endpoint with the adjust-id
     * parameters.
     */
    private void initTopBarViews() {
        if (type == 3) {// 出库明细
            // "httpTtype" equal to 1 selects the invoice detail URL; any other value, including
            // the default -1, selects the offline invoice URL. Both send the order id together
            // with the id.
            HttpRequest.request(getIntent().getIntExtra("httpTtype", -1) == 1
                            ? presenter.invoiceDetailUrl : presenter.offlineInvoiceDetailUrl,
                    presenter.buildOrderIdAndIdBody(getIntent().getIntExtra("orderId", -1), getIntent().getIntExtra("id", -1)),
                    new JsonCallback<PurchaseOrderDetailsBean>(dialogProvider, false, true) {
                @Override
                public void onError(ApiException ex) {
                    super.onError(ex);
                    ToastUtils.show(ex.getMessage());
                    // The error path leaves purchaseOrder unchanged and switches to the retry
                    // page.
                    showPageRetry();
                }

                @Override
                public void onSuccess(PurchaseOrderDetailsBean bean) {
                    purchaseOrder = bean;
                    // The content page is shown even for a null body, but initData runs only when
                    // a document arrived, since every branch of it dereferences purchaseOrder.
                    showPageContent();
                    if (purchaseOrder != null) {
                        initData();
                    }
                }
            });
        } else {// id : 入库单号/库存调节单号
            // Example: type 2 with id 57 posts purchaseShopParams(57) to the purchase detail URL,
            // while type 4 with id 57 posts adjustIdParams(57) to the adjust-sheet detail URL.
            HttpRequest.request(type == 2 ? presenter.purchaseDetailUrl : presenter.adjustSheetDetailUrl,
                    type == 2 ? presenter.purchaseShopParams(getIntent().getIntExtra("id", -1))
                            : presenter.adjustIdParams(getIntent().getIntExtra("id", -1)),
                    new JsonCallback<PurchaseOrderDetailsBean>(dialogProvider, false, true) {
                @Override
                public void onError(ApiException ex) {
                    super.onError(ex);
                    ToastUtils.show(ex.getMessage());
                    showPageRetry();
                }

                @Override
                public void onSuccess(PurchaseOrderDetailsBean bean) {
                    // Same handling as the outbound branch: store the reply, show content, then
                    // fill the views only if it is non-null.
                    purchaseOrder = bean;
                    showPageContent();
                    if (purchaseOrder != null) {
                        initData();
                    }
                }
            });
        }
    }

    private void initRecyclerView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // The first flag is true only for stock-adjustment details; the second is always false
        // here.
        adapter = new StockListDetails_Adapter(type == 4, false);
        rcy.setAdapter(adapter);
    }

    /**
     * Rewrites the shared header slots (state icon and text, code, supplier, remark, list title),
     * so their meaning depends on type. Every branch ends by giving the product list to the
     * adapter. Requires purchaseOrder to be non-null.
     */
    private void initData() {
        if (type == 2) {
            int status = purchaseOrder.getStatus();// 是否入库，2已入库,1未入库
            // Status 1 shows a pending state and hides the remark row, while status 2 reuses that
            // row for the storage time. Any other status leaves the header as laid out but still
            // fills the product list.
            switch (status) {
                case 1://未入库
                    iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                    tvOrderState.setText("未入库");

                    tvCode.setText(purchaseOrder.getPurchaseCode());
                    tvSupplier.setText(purchaseOrder.getSupplierName());
                    tvListTitle.setText("入库明细");
                    llRemark.setVisibility(View.GONE);
                    break;
                case 2://已入库
                    iftOrderStateIcon.setText(getString(R.string.iconfont_gou));
                    tvOrderState.setText("已入库");

                    tvCode.setText(purchaseOrder.getPurchaseCode());
                    tvSupplier.setText(purchaseOrder.getSupplierName());
                    tvListTitle.setText("入库明细");
                    tvRemarkTag.setText("入库时间：");
                    // The storage time is a timestamp formatted here, whereas the outbound time
                    // below is shown exactly as the server sends it.
                    tvRemark.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", purchaseOrder.getStorageTime()));

                    break;
            }
        } else if (type == 3) {
            iftOrderStateIcon.setText(getString(R.string.iconfont_gou));
            tvOrderState.setText("已出库");

            tvCodeTag.setText("订单编号：");
            tvCode.setText(purchaseOrder.getOrderCode());

            // Tab characters pad the two-character label so it lines up with the four-character
            // labels around it.
            tvSupplierTag.setText("客\t\t\t\t户：");
            // Falls back to the nickname when the customer name is null or empty.
            tvSupplier.setText(TextUtils.isEmpty(purchaseOrder.getCustomerName()) ? purchaseOrder.getNickName() : purchaseOrder.getCustomerName());

            tvRemarkTag.setText("出库时间：");
            tvRemark.setText(purchaseOrder.getOutstockTime());

            tvListTitle.setText("出库明细：");

        } else if (type == 4) {//库存调节明细
            iftOrderStateIcon.setVisibility(View.GONE);
            // The adjustment title takes the place of the state text, and the state icon is
            // hidden.
            tvOrderState.setText(purchaseOrder.getTitle());

            tvCodeTag.setText("调节时间：");
            tvCode.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", purchaseOrder.getAdjustTime()));

            tvSupplierTag.setText("关联订单：");
            // Placeholder text stands in when there is no related sheet code or no remark.
            tvSupplier.setText(TextUtils.isEmpty(purchaseOrder.getSheetCode()) ? "暂无关联" : purchaseOrder.getSheetCode());

            tvRemark.setText(TextUtils.isEmpty(purchaseOrder.getRemark()) ? "暂无备注" : purchaseOrder.getRemark());
            tvListTitle.setText("调节明细");

            // Only this branch makes the bottom bar visible; the bar holds the cancel action.
            llBottom.setVisibility(View.VISIBLE);
        }

        adapter.setNewData(purchaseOrder.getProductList());
    }

    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        // Asks for confirmation first. Dismissing does nothing; only the OK action sends the
        // cancel request, using the loaded document's adjust id.
        EasyAlertDialogHelper.createOkCancelDiolag(
                StockManagerDetailsActivity.this, null, "确定要撤销库存调节操作？", true,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        cancelAdjust(purchaseOrder.getAdjustId());
                    }
                }).show();
    }

    /**
     * Posts the adjust id to the cancel endpoint and reads the reply as raw JSON text. When the
     * body reports success, a toast is shown and the screen closes. When the body reports failure,
     * its error message is shown and the screen stays open, as it also does on a transport error.
     */
    public void cancelAdjust(int adjustId) {
        ApiRequests apiRequests = this.presenter;
        HttpRequest.request(apiRequests.cancelAdjustSheetUrl, apiRequests.buildAdjustIdBody(adjustId), new JsonCallback<String>(dialogProvider, true, false) {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                ToastUtils.show(ex.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (AppUtils.isJsonSuccess(response)) {
                    ToastUtils.show("撤销成功");
                    finish();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(response));
                }
            }
        });
    }

    @Override
    public View initNetReceiver() {
        // Returns the refresh layout as the view this base-activity hook asks for.
        return smartRefresh;
    }


    /**
     * Packs the extras the screen reads: title, type, "httpTtype", id and orderId. httpType and
     * orderId are used only when type is 3, so callers of other types may pass any value.
     */
    public static void start(Activity context, String title, int type, int httpType, int id, int orderId) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putInt("type", type);//2入库明细，3出库明细，4库存调节
        extras.putInt("httpTtype", httpType);
        extras.putInt("id", id);
        extras.putInt("orderId", orderId);
        IntentUtil.startActivityWithExtras(context, StockManagerDetailsActivity.class, extras);
    }
}

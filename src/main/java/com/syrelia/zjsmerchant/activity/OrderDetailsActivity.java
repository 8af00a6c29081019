/*
 * Shows one merchant order fetched from the server and lets the seller act on it according to the
 * order's status. Every onResume calls loadOrderDetail; its success stores the reply in
 * orderDetails and runs initData. initData rebuilds the timeline in llTop, hides every action
 * button, then shows only those that the status number and exception flag allow. The price, close
 * and exception handlers reload the details on success, so the page redraws from the new status. A
 * tapped material row is kept in clickedPosition while a product is picked in another screen, and
 * the choice comes back through onActivityResult with request code 100.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.b;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.BaseApplication;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.InvoiceOrder_Adapter;
import com.syrelia.zjsmerchant.adapter.MyOrder_Material_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;
import com.syrelia.zjsmerchant.model.OrderDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.BottomPushPopupWindow;
import com.syrelia.zjsmerchant.utils.DateUtils;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ApiRequests;
import unnamed.ApiUrls;
import unnamed.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderMessageSender;
import unnamed.OrderTimelineHelper;
import unnamed.ApiException;
import unnamed.OptionsPickerBuilder;
import unnamed.CustomListener;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerView;

public class OrderDetailsActivity extends TopBarBaseActivity {

    /**
     * Material rows of the order. The adapter is created in initRecyclerViews and filled from the
     * details' material list near the end of initData.
     */
    @BindView(R.id.rcy_shopInquiry)
    RecyclerView rcyShopInquiry;
    MyOrder_Material_Adapter materialAdapter;
    /**
     * Invoice rows. initData fills this list only when the details carry a non-empty invoice list.
     */
    @BindView(R.id.rcy_Invoice)
    RecyclerView rcy_Invoice;
    InvoiceOrder_Adapter invoiceAdapter;
    @BindView(R.id.tv_CreateAnInvoice)
    TextView tvCreateAnInvoice;
    @BindView(R.id.tv_CreateWarehouseReceipt)
    TextView tvCreateWarehouseReceipt;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tv_Paddress)
    TextView tvPaddress;
    @BindView(R.id.tvPmsg)
    TextView tvPmsg;
    @BindView(R.id.tv_TotalMoney)
    TextView tv_TotalMoney;
    @BindView(R.id.tvFreightTax)
    TextView tvFreightTax;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tv_PayTotalMoney)
    TextView tv_PayTotalMoney;
    @BindView(R.id.tv_RemarkOfShop)
    TextView tvRemarkOfShop;
    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;
    @BindView(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tvInvoiceTitle)
    TextView tvInvoiceTitle;
    @BindView(R.id.tvInvoiceTaxNum)
    TextView tvInvoiceTaxNum;
    @BindView(R.id.llLogisticsMsg)
    LinearLayout llLogisticsMsg;
    @BindView(R.id.tvLogisticsMsgName)
    TextView tvLogisticsMsgName;
    @BindView(R.id.tvLogisticsCode)
    TextView tvLogisticsCode;
    @BindView(R.id.tvLogisticsMsgCodetitle)
    TextView tvLogisticsMsgCodetitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.llPayInfo)
    LinearLayout llPayInfo;
    @BindView(R.id.llPaymentCertificate)
    LinearLayout llPaymentCertificate;
    @BindView(R.id.llContactBuyer)
    LinearLayout llContactBuyer;
    @BindView(R.id.tvExpandAndCollapse)
    TextView tvExpandAndCollapse;
    @BindView(R.id.iftExpandAndCollapse)
    IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.llExpandAndCollapse)
    LinearLayout llExpandAndCollapse;
    /**
     * Holds the timeline nodes. initData clears it, then adds one node for status 0 and two for
     * every other listed status; the expand and collapse handler adds or removes nodes starting at
     * index 2.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_SubmitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_UpdatePrice)
    TextView tvUpdatePrice;
    @BindView(R.id.tv_CloseOrder)
    TextView tvCloseOrder;
    @BindView(R.id.tv_ToEvaluate)
    TextView tvToEvaluate;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Exception panel. initData sets it visible only when the details' exception flag is 1.
     */
    @BindView(R.id.llException)
    RelativeLayout llException;
    @BindView(R.id.tv_Exception)
    TextView tv_Exception;
    @BindView(R.id.tvBuyerIdentity)
    TextViewMarQuee tvBuyerIdentity;
    @BindView(R.id.tvExceptionContent)
    TextView tvExceptionContent;
    @BindView(R.id.tvExceptionReply)
    TextView tvExceptionReply;
    @BindView(R.id.iftException)
    IconFontTextView iftException;
    @BindView(R.id.iftExceptionDeal)
    IconFontTextView iftExceptionDeal;
    @BindView(R.id.llExceptionReply)
    LinearLayout llExceptionReply;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public View initNetReceiver() {
        return smartRefresh;
    }

    /**
     * Reads the order id, then builds the helper objects the page needs. loadOrderDetail is not
     * called here; onResume does that.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("订单详情");
        setRightText("导出");
        // -1 means no id was passed, matching the field's initial value.
        orderId = getIntent().getIntExtra("orderId", -1);
        // Setup stops here when the intent has neither the params flag nor an order id. The
        // recycler views, pickers and imageWatcher are then left unset, which is why onViewClicked
        // null-checks the pickers.
        if (!getIntent().getBooleanExtra("doHttpparams", false) && orderId == -1)
            return;

        // Built before the lists and pickers. showPaymentEvidence and onBackPressed both use this
        // object.
        imageWatcher = b.a(this, new GlideImageLoader())
                .b(0)
                .a(R.mipmap.usericondefault);
        initRecyclerViews();
        initPickers();
    }

    @Override
    public void loadData() {
    }

    /**
     * Reloads on every resume, not only the first. Changes made on the invoice, outbound or
     * evaluate screens therefore show once the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The body comes from one of two sources. With the doHttpparams flag, the "params" string
        // extra is parsed together with the shop id. Without it, the body is built from orderId
        // alone.
        HttpRequest.request(presenter.orderDetailUrl, getIntent().getBooleanExtra("doHttpparams", false) ?
                presenter.parseParamsWithShopId(getIntent().getStringExtra("params")) : presenter.orderIdParams(orderId), new JsonCallback<OrderDetailsBean>(dialogProvider, false, true) {

            // A failed load shows the error text and switches the page to its retry state;
            // orderDetails keeps whatever it held before.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(OrderDetailsBean result) {
                orderDetails = result;
                showPageContent();
                if (orderDetails != null) {
                    initData();
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViews() {
        // Both adapters are created before any data arrives. initData later passes them the lists
        // through setNewData.
        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));
        materialAdapter = new MyOrder_Material_Adapter(null, false);
        rcyShopInquiry.setAdapter(materialAdapter);
        materialAdapter.setTaxRateVisible(false);
        // Child views in a material row either open the product chooser, show the linked product,
        // or unlink it.
        materialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before any branch runs, because linkProduct and unlinkProduct read
                // clickedPosition later in their callbacks. It must still point at the same row
                // when the server replies.
                clickedPosition = position;
                switch (view.getId()) {
                    // Choose and reselect both open the chooser with request code 100.
                    // onActivityResult handles that code and result 200 by calling linkProduct.
                    case R.id.tvChoosePruduct:
                        ChooseRelateProductSearchActivity.start(OrderDetailsActivity.this, false, 100);
                        break;
                    case R.id.tvLookProduct:
                        // Shows the product name, then the spec name and value joined as
                        // "name:value" on a second line, in a one-button dialog.
                        EasyAlertDialogHelper.showOneButtonDiolag(OrderDetailsActivity.this,
                                "商品信息",
                                "商品名称：" + materialAdapter.getData().get(position).getProductName() +
                                        "\n" + materialAdapter.getData().get(position).getSpecsName() +
                                        ":" + materialAdapter.getData().get(position).getSpecsValue(),
                                "关闭", true, null);
                        break;
                    case R.id.tvCancelAssociation:
                        // The unlink request uses the loaded order's id, as linking does.
                        unlinkProduct(orderDetails.getOrderId(), materialAdapter.getData().get(position).getMaterialOrderId());
                        break;
                    case R.id.tvReselect:
                        ChooseRelateProductSearchActivity.start(OrderDetailsActivity.this, false, 100);
                        break;
                }
            }
        });
        // The invoice adapter handles a single child action: creating an outbound order for the
        // tapped invoice.
        rcy_Invoice.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceOrder_Adapter(false);
        rcy_Invoice.setAdapter(invoiceAdapter);
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_CreateOutOrder:
                        // Passes the loaded order id and the tapped invoice's own id, so each
                        // invoice row gets its own outbound order.
                        OutboundOrderActivity.start(OrderDetailsActivity.this, orderDetails.getOrderId(),
                                invoiceAdapter.getData().get(position).getId(), false);
                        break;
                }
            }
        });
    }

    /**
     * 初始化Picker
     */
    private void initPickers() {
        // Three bottom pickers are built once and reused for every show. Their option-select
        // callbacks are empty, because each custom layout wires its own finish and cancel buttons.
        closeOrderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options_closeorder,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        final EditText etReson = (EditText) v.findViewById(R.id.etReson);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Text sizes are given in mm and converted to pixels through
                        // AutoSizeUtils: 28 for the buttons and 30 for the title. The sizes are
                        // then set in raw pixel units.
                        tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 28));
                        tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 28));
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 30));
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing by hand needs a non-empty reason. An empty field keeps
                                // the picker open and only shows a toast.
                                if (TextUtils.isEmpty(etReson.getText().toString())) {
                                    ToastUtils.show("请输入关闭订单的原因");
                                    return;
                                }
                                // The picker is dismissed before the request is sent, so the
                                // request's progress display is not covered.
                                closeOrderPicker.dismiss();
                                closeOrder(orderDetails.getOrderId(), etReson.getText().toString());
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeOrderPicker.dismiss();
                            }
                        });
                    }
                }).setOutSideCancelable(true).build();
        // The price picker collects a new goods total and a new freight.
        updatePricePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options_updateprice,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        final EditText etPrice = (EditText) v.findViewById(R.id.etPrice);
                        final EditText etFeightPrice = (EditText) v.findViewById(R.id.etFeightPrice);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 28));
                        tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 28));
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 30));
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both fields must be non-empty; their contents are not otherwise
                                // checked. They are sent exactly as typed, as strings.
                                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                                    ToastUtils.show("请输入货品总价");
                                    return;
                                }
                                if (TextUtils.isEmpty(etFeightPrice.getText().toString())) {
                                    ToastUtils.show("请输入货品运费");
                                    return;
                                }
                                updatePricePicker.dismiss();
                                // On success updatePrice rewrites the total and freight labels
                                // and reloads the details.
                                updatePrice(orderDetails.getOrderId(), etPrice.getText().toString(), etFeightPrice.getText().toString());
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updatePricePicker.dismiss();
                            }
                        });
                    }
                }).setOutSideCancelable(true).build();
        // The exception picker offers two choices: accept, which sets type 1, and refuse, which
        // sets type 2 and needs a reason.
        exceptionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options_dealexception,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        final LinearLayout llSubmit = (LinearLayout) v.findViewById(R.id.llSubmit);
                        final IconFontTextView iftSubmit = (IconFontTextView) v.findViewById(R.id.iftSubmit);
                        final LinearLayout llRefuse = (LinearLayout) v.findViewById(R.id.llRefuse);
                        final IconFontTextView iftRefuse = (IconFontTextView) v.findViewById(R.id.iftRefuse);
                        final EditText etReson = (EditText) v.findViewById(R.id.etReson);
                        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_finish.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 28));
                        tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 28));
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) AutoSizeUtils.mm2px(OrderDetailsActivity.this, 30));
                        llSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing accept grays the reason field and makes it unfocusable,
                                // because an accept needs no reason.
                                exceptionDealType = 1;
                                iftSubmit.setText(R.string.iconfont_click);
                                iftSubmit.setTextColor(getResources().getColor(R.color.colorAccent));
                                iftRefuse.setText(R.string.iconfont_picture_normal);
                                iftRefuse.setTextColor(getResources().getColor(R.color.color_grey_909090));
                                etReson.setBackgroundResource(R.drawable.shape_bg_specification_bg_gry);
                                etReson.setFocusable(false);
                            }
                        });
                        llRefuse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing refuse makes the reason field focusable, focuses it,
                                // and puts the cursor after any existing text.
                                exceptionDealType = 2;
                                iftRefuse.setText(R.string.iconfont_click);
                                iftRefuse.setTextColor(getResources().getColor(R.color.colorAccent));
                                iftSubmit.setText(R.string.iconfont_picture_normal);
                                iftSubmit.setTextColor(getResources().getColor(R.color.color_grey_909090));
                                etReson.setBackgroundResource(R.drawable.shape_bg_specification_border_gry);
                                etReson.setFocusable(true);
                                etReson.requestFocus();
                                etReson.setSelection(etReson.getText().toString().length());
                            }
                        });
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A reason is required only when the type is not 1. Refusals
                                // therefore cannot be sent empty.
                                if (exceptionDealType != 1 && TextUtils.isEmpty(etReson.getText().toString())) {
                                    ToastUtils.show("请填写拒绝原因");
                                    return;
                                }
                                exceptionPicker.dismiss();
                                // The reason text is sent with either choice, even for type 1.
                                dealException(orderDetails.getOrderId(), exceptionDealType, etReson.getText().toString());
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exceptionPicker.dismiss();
                            }
                        });
                    }
                }).setOutSideCancelable(true).build();
    }


    /**
     * Opens this screen for an order id only. Without the doHttpparams extra, loadOrderDetail
     * builds its body from this id.
     */
    public static void start2(Context context, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        // The context is cast to Activity, so callers must pass an Activity.
        IntentUtil.startActivityWithExtras((Activity) context, OrderDetailsActivity.class, bundle);
    }

    /**
     * 订单详情
     */
    OrderDetailsBean orderDetails;
    /**
     * Stays -1 when the intent has no "orderId" extra. loadOrderDetail uses it only when the
     * params flag is absent.
     */
    int orderId = -1;
    /**
     * Set in initPickers. They stay null if initViews returned early.
     */
    OptionsPickerView closeOrderPicker;
    OptionsPickerView updatePricePicker;
    OptionsPickerView exceptionPicker;
    /**
     * Shared by the exception picker's option buttons and its finish button. It starts at 1 and is
     * not reset after a submit, so the next opening keeps the last choice.
     */
    int exceptionDealType = 1;

    /**
     * 所有物料的 noCount 都不大于0时返回true
     */
    private boolean initTopBarViews() {
        // Starts true and becomes false at the first material whose noCount is above 0; after that
        // the result cannot change. An empty list returns true. Example: noCounts 0, 2, 0 give
        // false, so status 2 shows the create-invoice button.
        boolean isHaveStores = true;
        for (int i = 0; i < orderDetails.getMaterialOrderSheetMaterialList().size(); i++) {
            if (orderDetails.getMaterialOrderSheetMaterialList().get(i).getNoCount() > 0) {
                isHaveStores = false;
            }
        }
        return isHaveStores;
    }

    /**
     * Only set for status 1. It is cancelled before each redraw and in onDestroy.
     */
    CountDownTimer countDownTimer;

    /**
     * Redraws the whole page from orderDetails. It can run many times, after every resume and
     * after each successful action, so it first undoes what the previous run added.
     */
    private void initData() {
        // Without clearing, each reload would add its timeline nodes below the previous ones. The
        // expand label is reset to its collapsed text so it matches the freshly built timeline.
        llTop.removeAllViews();
        tvExpandAndCollapse.setText("展开");
        iftExpandAndCollapse.setText(R.string.iconfont_xia);
        // Cancels the timer left by an earlier status-1 draw, so a stale timer cannot finish and
        // close the order.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The first flag comes from the static order type on MyOrderActivity. Status 0 later
        // repeats this call with the second flag true.
        materialAdapter.setDisplayModes(MyOrderActivity.orderType == 1, false);
        // All action buttons start hidden; each status case below shows only its own buttons.
        tvSubmitOrder.setVisibility(View.GONE);
        tvUpdatePrice.setVisibility(View.GONE);
        tvCloseOrder.setVisibility(View.GONE);
        tvCreateAnInvoice.setVisibility(View.GONE);
        tvCreateWarehouseReceipt.setVisibility(View.GONE);
        tvToEvaluate.setVisibility(View.GONE);
        tv_Exception.setVisibility(View.GONE);

        // Statuses 0 through 7 each set their icon, label, timeline and buttons. Any other value
        // leaves the buttons hidden and the timeline empty.
        switch (orderDetails.getStatus()) {
            // Awaiting the seller's confirmation: confirm, change price and close are offered.
            case 0:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待卖家确认");
                tvSubmitOrder.setVisibility(View.VISIBLE);
                tvUpdatePrice.setVisibility(View.VISIBLE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                materialAdapter.setDisplayModes(MyOrderActivity.orderType == 1, true);

                // This addNode call has no trailing flag argument; later calls pass one.
                OrderTimelineHelper.addNode(this,
                        llTop, "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()));

                break;
            // Awaiting the buyer's payment. The bottom bar is hidden, and a countdown runs for 24
            // hours from the confirm time.
            case 1:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待买家付款");
                llBottom.setVisibility(View.GONE);

                // The remaining time in milliseconds is one day minus the time since confirmation.
                // Example: confirmed 3 hours ago, 86,400,000 − 10,800,000 = 75,600,000 ms remain.
                long timeInterval = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - orderDetails.getConfirmTime());
                tvCountDown.setVisibility(timeInterval > 0 ? View.VISIBLE : View.GONE);
                if (timeInterval > 0) {
                    // Ticks once per second for the remaining time, rewriting the countdown label
                    // on each tick.
                    countDownTimer = new CountDownTimer(timeInterval, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining seconds into hours, minutes and seconds.
                            // Example: 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5
                            // seconds.
                            int totalSecond = (int) (millisUntilFinished / 1000);
                            int hour = totalSecond / 3600;
                            int minute = (totalSecond % 3600) / 60;
                            int second = (totalSecond % 3600) % 60;
                            tvCountDown.setText(hour + "时" + minute + "分" + second + "秒后，系统将关闭交易");
                        }

                        @Override
                        public void onFinish() {
                            // When the day has run out, the order is closed with a null reason,
                            // then reloaded by closeOrder's callback.
                            closeOrder(orderDetails.getOrderId(), null);
                        }
                    }.start();
                } else {
                    // If the day had already passed before this load, the close request is sent at
                    // once.
                    closeOrder(orderDetails.getOrderId(), null);
                }

                OrderTimelineHelper.addNode(this,
                        llTop, "卖家已确认订单", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getConfirmTime()));
                OrderTimelineHelper.addNode(this, llTop,
                        "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()), false);
                break;
            // Paid and awaiting the seller. The timeline shows the payment and confirmation nodes;
            // expanding adds the submission node.
            case 2:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待卖家处理");
                // Both the invoice button and the bottom bar show only while some material still
                // has noCount above 0.
                tvCreateAnInvoice.setVisibility(initTopBarViews() ? View.GONE : View.VISIBLE);
                llBottom.setVisibility(initTopBarViews() ? View.GONE : View.VISIBLE);

                OrderTimelineHelper.addNode(this,
                        llTop, "买家已付款" + orderDetails.getOrderAmount() + "元(含运费" + orderDetails.getFreight() + ")", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getPayTime()));
                OrderTimelineHelper.addNode(this, llTop, "卖家已确认订单", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getConfirmTime()), false);

                llExpandAndCollapse.setVisibility(View.VISIBLE);
                llPayInfo.setVisibility(View.VISIBLE);
                // The label is the quote requirement value and the freight joined with no
                // separator inside parentheses. It is hidden when the quote requirement value is
                // empty.
                tvFreight.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
                tvFreight.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
                tv_PayTotalMoney.setText("￥" + orderDetails.getOrderAmount());
                break;
            // Awaiting outbound. This case and cases 4 and 5 read the first invoice in the list,
            // so the server must send at least one invoice for these statuses.
            case 3:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待出库");

                OrderTimelineHelper.addNode(this,
                        llTop, "卖家已创建发货单", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getMaterialInvoiceList().get(0).getCreateTime()));
                OrderTimelineHelper.addNode(this, llTop,
                        "买家已付款" + orderDetails.getOrderAmount() + "元(含运费" + orderDetails.getFreight() + ")", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getPayTime()), false);

                llExpandAndCollapse.setVisibility(View.VISIBLE);
                llPayInfo.setVisibility(View.VISIBLE);
                tvFreight.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
                tvFreight.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
                tv_PayTotalMoney.setText("￥" + orderDetails.getOrderAmount());
                // Batch orders hide the bottom bar. Single orders show the
                // create-warehouse-receipt button, which uses the first invoice.
                if (orderDetails.getIsBatch() == 1) {    //分批订单
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    tvCreateWarehouseReceipt.setVisibility(View.VISIBLE);
                }
                break;
            // Awaiting receipt. No action buttons are offered, and logistics details are shown for
            // non-batch orders.
            case 4:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待收货");

                OrderTimelineHelper.addNode(this,
                        llTop, "卖家已创建出库单", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getOutstockTime()));
                // Here the last flag argument is whether the order is a batch order, not a fixed
                // false.
                OrderTimelineHelper.addNode(this, llTop,
                        "卖家已创建发货单", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getMaterialInvoiceList().get(0).getCreateTime()),
                        orderDetails.getIsBatch() == 1);

                llExpandAndCollapse.setVisibility(View.VISIBLE);
                llPayInfo.setVisibility(View.VISIBLE);
                tvFreight.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
                tvFreight.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
                tv_PayTotalMoney.setText("￥" + orderDetails.getOrderAmount());
                llBottom.setVisibility(View.GONE);
                showLogisticsInfo();
                break;
            // Awaiting evaluation. The material list is switched to show issued quantities, and
            // the evaluate button appears.
            case 5:
                iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
                tvOrderState.setText("待评价");

                OrderTimelineHelper.addNode(this,
                        llTop, "买家已确认收货", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getReceiveTime()));
                OrderTimelineHelper.addNode(this, llTop,
                        "买家已付款" + orderDetails.getOrderAmount() + "元(含运费" + orderDetails.getFreight() + ")", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getPayTime()), false);

                llExpandAndCollapse.setVisibility(View.VISIBLE);
                materialAdapter.setShowIssued(true);
                llPayInfo.setVisibility(View.VISIBLE);
                tvFreight.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
                tvFreight.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
                tv_PayTotalMoney.setText("￥" + orderDetails.getOrderAmount());
                tvToEvaluate.setVisibility(View.VISIBLE);
                showLogisticsInfo();
                break;
            // Completed. The timeline shows the finish and receipt nodes; expanding adds three
            // more.
            case 6:
                iftOrderStateIcon.setText(getString(R.string.iconfont_purchased));
                tvOrderState.setText("已完成");

                OrderTimelineHelper.addNode(this,
                        llTop, "此次交易已完成", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getFinishTime()));
                OrderTimelineHelper.addNode(this, llTop,
                        "买家已确认收货", "", "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getReceiveTime()), false);

                llExpandAndCollapse.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                llPayInfo.setVisibility(View.VISIBLE);
                tvFreight.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
                tvFreight.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
                tv_PayTotalMoney.setText("￥" + orderDetails.getOrderAmount());
                showLogisticsInfo();
                break;
            // Closed. The timeline shows the close node with its reason and the submission node;
            // no expand is offered by this case.
            case 7:
                iftOrderStateIcon.setText(getString(R.string.iconfont_chahao));
                tvOrderState.setText("交易关闭");

                OrderTimelineHelper.addNode(this,
                        llTop, "卖家已关闭订单", "关闭原因：" + orderDetails.getCancelReason(), "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCloseTime()));
                OrderTimelineHelper.addNode(this, llTop,
                        "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                        DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()), false);
                llBottom.setVisibility(View.GONE);
                break;
        }
        //设置发票
        if (orderDetails.getMaterialInvoiceList() != null && orderDetails.getMaterialInvoiceList().size() > 0) {
            llInvoice.setVisibility(View.VISIBLE);
            invoiceAdapter.setNewData(orderDetails.getMaterialInvoiceList());
        }
        // Loads the payment evidence thumbnail from the image base URL plus the stored path. A
        // rounded-corner border is drawn around it.
        Glide.with(this)
                .load(ApiUrls.IMAGE_BASE_URL + orderDetails.getPaymentEvidence())
                .apply(new RequestOptions().transform(new RoundedCornerTransformation(1.0F, R.color.color_e2e2e2, 1)))
                .into(iv);
        // An exception flag of 1 overrides the status case. Every action button is hidden again
        // and the exception panel shows the buyer's reason.
        if (orderDetails.getException() == 1) {
            tvSubmitOrder.setVisibility(View.GONE);
            tvUpdatePrice.setVisibility(View.GONE);
            tvCloseOrder.setVisibility(View.GONE);
            tvCreateAnInvoice.setVisibility(View.GONE);
            tvCreateWarehouseReceipt.setVisibility(View.GONE);
            tvToEvaluate.setVisibility(View.GONE);
            llException.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            tvExceptionContent.setText(orderDetails.getReason());
            tv_Exception.setVisibility(View.GONE);
            // The exception status is compared as a string, with the constant first, so a null
            // status falls into the final branch.
            if ("0".equals(orderDetails.getExStatus())) {
                iftException.setVisibility(View.VISIBLE);
                iftExceptionDeal.setVisibility(View.GONE);
                // A pending exception brings the bottom bar back with only the handle-exception
                // button visible.
                llBottom.setVisibility(View.VISIBLE);
                tv_Exception.setVisibility(View.VISIBLE);
            } else if ("1".equals(orderDetails.getExStatus())) {
                iftException.setVisibility(View.GONE);
                iftExceptionDeal.setVisibility(View.VISIBLE);
                iftExceptionDeal.setText(R.string.iconfont_havedeal);
                iftExceptionDeal.setTextColor(getResources().getColor(R.color.color_01AF58));
            } else {
                iftException.setVisibility(View.GONE);
                iftExceptionDeal.setVisibility(View.VISIBLE);
                iftExceptionDeal.setText(R.string.iconfont_haveRefuse);
                iftExceptionDeal.setTextColor(getResources().getColor(R.color.color_f75d39));
                llExceptionReply.setVisibility(View.VISIBLE);
                tvExceptionReply.setText(orderDetails.getRefuseReason());
            }
        }
        // The material list and the fields below are filled for every status, after the
        // status-specific parts.
        materialAdapter.setNewData(orderDetails.getMaterialOrderSheetMaterialList());
        tvBuyerIdentity.setText(orderDetails.getNickName());
        // Uses the same format and visibility rule as tvFreight above.
        tvFreightTax.setText("(" + orderDetails.getQuoteRequirementValue() + orderDetails.getFreight() + ")");
        tvFreightTax.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
        tv_TotalMoney.setText("￥" + orderDetails.getOrderAmount());
        // An empty order note is replaced by the "no remark" text.
        tvRemarkOfShop.setText(TextUtils.isEmpty(orderDetails.getOrderNote()) ? "没有备注信息" : orderDetails.getOrderNote());
        tvInvoiceType.setText(orderDetails.getInvoiceType());
        tvInvoiceTitle.setText(orderDetails.getInvoiceRise());
        tvInvoiceTaxNum.setText(orderDetails.getCreditCode());

        // Each consignee field is trimmed, so the address, name and phone must not be null.
        tvPaddress.setText(orderDetails.getConsigneeAddress().trim());
        tvPmsg.setText(orderDetails.getConsigneeName().trim() + "   " + orderDetails.getConsigneePhone().trim());
    }

    /**
     * 确认订单
     */
    private void confirmOrder(int orderId) {
        // Sends the confirm request for the given order id. The reply is a raw JSON string and is
        // checked with AppUtils.
        HttpRequest.request(presenter.confirmSheetUrl, presenter.buildOrderIdBody(orderId), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // On a successful reply, an order message is sent to the buyer's user code with
                // type 1, carrying the order code, id and amount as a string.
                if (AppUtils.isJsonSuccess(result)) {
                    OrderMessageSender.getInstance().sendOrderMessage(orderDetails.getUserCode(), orderDetails.getOrderCode(), 1, orderDetails.getOrderId(), String.valueOf(orderDetails.getOrderAmount()));
                    // The dialog is shown on whichever activity is current. Its button finishes
                    // this screen instead of reloading it.
                    EasyAlertDialogHelper.showOneButtonDiolag(BaseApplication.getCurrentActivity(), "订单确认成功",
                            "平台暂不支付在线付款和确认收货，请电话联系买家进行交易，并注意防范交易风险",
                            getString(R.string.iknow), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                } else {
                    // A reply that is not successful shows the server's error message, and the
                    // screen stays open.
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }
        });
    }

    /**
     * Created on the first contact tap with the user code and phone from the details loaded at
     * that time. Later reloads do not rebuild it.
     */
    BottomPushPopupWindow contactDialog;

    /**
     * One handler serves every bound button. Each branch reads orderDetails, so these buttons only
     * act once a load has succeeded.
     */
    @OnClick({R.id.tv_SubmitOrder, R.id.tv_UpdatePrice, R.id.tv_CloseOrder,
            R.id.tv_CreateAnInvoice, R.id.llPaymentCertificate, R.id.llExpandAndCollapse, R.id.iftExpandAndCollapse,
            R.id.tv_CreateWarehouseReceipt, R.id.tv_ToEvaluate, R.id.llContactBuyer, R.id.tv_Exception})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_SubmitOrder:
                // Confirming goes through an OK/cancel dialog first; only OK sends the request.
                EasyAlertDialogHelper.createOkCancelDiolag(OrderDetailsActivity.this, "是否确认订单?", "请仔细核对订单后再确认",
                        true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                confirmOrder(orderDetails.getOrderId());
                            }

                            @Override
                            public void doCancelAction() {
                            }
                        }).show();
                break;
            case R.id.tv_UpdatePrice:
                // The picker is null when initViews stopped early, so the tap then does nothing.
                if (updatePricePicker != null) {
                    updatePricePicker.show();
                }
                break;
            case R.id.tv_CloseOrder:
                // A first dialog asks whether to close. Only OK opens the reason picker, whose
                // finish button sends the request.
                EasyAlertDialogHelper.createOkCancelDiolag(OrderDetailsActivity.this, null, "确认关闭订单？",
                        true, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                if (closeOrderPicker != null) {
                                    closeOrderPicker.show();
                                }
                            }

                            @Override
                            public void doCancelAction() {
                            }
                        }).show();
                break;
            case R.id.tv_CreateAnInvoice:
                // Opens invoice creation for this order. The page reloads on resume when the user
                // returns.
                CreateInvoiceOrderActivity.launch(this, orderDetails.getOrderId());
                break;
            case R.id.llPaymentCertificate:
                // Passes the thumbnail and index 0, the only index used in showPaymentEvidence's
                // map.
                showPaymentEvidence(iv, 0);
                break;
            case R.id.tv_CreateWarehouseReceipt:
                // Uses the first invoice, matching the status 3 case that showed this button.
                OutboundOrderActivity.start(this, orderDetails.getOrderId(),
                        orderDetails.getMaterialInvoiceList().get(0).getId(), false);
                break;
            case R.id.tv_ToEvaluate:
                EvaluateOrderDetailsActivity.start(this, orderDetails.getOrderId());
                break;
            // The expand state lives in the label text. The collapsed label means the extra nodes
            // are absent, and any other text means they were added.
            case R.id.llExpandAndCollapse:
                switch (orderDetails.getStatus()) {
                    case 2:
                        // Status 2 starts with two nodes, so the extra submission node lands at
                        // index 2. Collapsing removes exactly that one node.
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(this, llTop,
                                    "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()),
                                    false);
                        } else {
                            // Removes one view at index 2, the single node added on expand.
                            llTop.removeViews(2, 1);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                    case 3:
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(this, llTop, "卖家已确认订单", "", "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getConfirmTime()), false);
                            OrderTimelineHelper.addNode(this, llTop,
                                    "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()),
                                    false);
                        } else {
                            // Removes the two nodes that the expand branch for status 3 added
                            // after the first two.
                            llTop.removeViews(2, 2);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                    case 4:
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(this, llTop, "卖家已确认订单", "", "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getConfirmTime()), false);
                            OrderTimelineHelper.addNode(this, llTop,
                                    "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()),
                                    orderDetails.getIsBatch() == 1);
                        } else {
                            llTop.removeViews(2, 2);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                    case 5:
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(this, llTop, "卖家已确认订单", "", "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getConfirmTime()), false);
                            OrderTimelineHelper.addNode(this, llTop,
                                    "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()),
                                    orderDetails.getIsBatch() == 1);
                        } else {
                            // Status 5 appends two nodes on expand and status 6 three, so that
                            // many are removed starting at index 2. Each timeline helper call must
                            // add exactly one child for these indexes to line up.
                            llTop.removeViews(2, 2);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                    case 6:
                        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                            tvExpandAndCollapse.setText("收起");
                            iftExpandAndCollapse.setText(R.string.iconfont_shang);
                            OrderTimelineHelper.addNode(this, llTop,
                                    "买家已付款" + orderDetails.getOrderAmount() + "元(含运费" + orderDetails.getFreight() + ")", "", "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getPayTime()), false);
                            OrderTimelineHelper.addNode(this, llTop, "卖家已确认订单", "", "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getConfirmTime()), false);
                            OrderTimelineHelper.addNode(this, llTop,
                                    "买家已提交订单", "订单编号：" + orderDetails.getOrderCode(), "",
                                    DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", orderDetails.getCreateTime()),
                                    orderDetails.getIsBatch() == 1);
                        } else {
                            // Status 6 expands by three nodes, so three are removed from index 2.
                            llTop.removeViews(2, 3);
                            tvExpandAndCollapse.setText("展开");
                            iftExpandAndCollapse.setText(R.string.iconfont_xia);
                        }
                        break;
                }
                break;
            case R.id.llContactBuyer:
                // The dialog is built once per screen instance and then only shown again.
                if (contactDialog == null) {
                    contactDialog = new BottomPushPopupWindow(OrderDetailsActivity.this,
                            orderDetails.getUserCode(), orderDetails.getConsigneePhone());
                }
                contactDialog.show(this);
                break;
            case R.id.tv_Exception:
                if (exceptionPicker != null) {
                    exceptionPicker.show();
                }
                break;
        }
    }

    /**
     * Sends the new total and freight through OrderTimelineHelper. The callback receives a raw
     * JSON string.
     */
    private void updatePrice(int orderId, final String price, final String freight) {
        OrderTimelineHelper.updateOrderPrice(orderId, price, freight, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (AppUtils.isJsonSuccess(result)) {
                    ToastUtils.show("修改成功");
                    // The displayed values change at once, and the details are then reloaded. The
                    // quote requirement value still comes from the loaded details.
                    tvFreightTax.setText("("+orderDetails.getQuoteRequirementValue()+freight + ")");
                    tvFreightTax.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue()) ? View.GONE : View.VISIBLE);
                    tv_TotalMoney.setText("￥" + price);
                    loadOrderDetail();
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }

            // A transport failure only shows the error text, and the pickers' values are lost.
            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Used both by the close picker, with the typed reason, and by the status 1 timer, with a null
     * reason.
     */
    private void closeOrder(int orderId, String reason) {
        OrderTimelineHelper.closeOrder(orderId, reason, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A successful reply reloads the details, so the page redraws from whatever status
                // the server now reports. Any other reply shows the server's error text.
                if (AppUtils.isJsonSuccess(result)) {
                    if (AppUtils.isJsonSuccess(result)) {
                        ToastUtils.show("订单已关闭");
                        loadOrderDetail();
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                    }
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Type is 1 or 2, taken from exceptionDealType. The reason is sent as typed even when
     * accepting.
     */
    private void dealException(int orderId, int type, final String reason) {
        OrderTimelineHelper.dealOrderException(orderId, type, reason, dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Success reloads the page, so the exception panel switches to its handled or
                // refused look.
                if (AppUtils.isJsonSuccess(result)) {
                    if (AppUtils.isJsonSuccess(result)) {
                        ToastUtils.show("处理成功");
                        loadOrderDetail();
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                    }
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(result));
                }
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 显示物流信息
     */
    private void showLogisticsInfo() {
        // Only non-batch orders show logistics, read from the first invoice. Batch orders leave
        // the logistics block as it is.
        if (orderDetails.getIsBatch() == 0 && !TextUtils.isEmpty(orderDetails.getMaterialInvoiceList().get(0).getLogisticsName())) {
            llLogisticsMsg.setVisibility(View.VISIBLE);
            tvLogisticsMsgName.setText(orderDetails.getMaterialInvoiceList().get(0).getLogisticsName());
            tvLogisticsCode.setText(orderDetails.getMaterialInvoiceList().get(0).getLogisticsCode());
        } else if (orderDetails.getIsBatch() == 0) {
            llLogisticsMsg.setVisibility(View.VISIBLE);
            tvLogisticsMsgCodetitle.setText("备注：");
            tvLogisticsMsgName.setText("无需物流");
            tvLogisticsCode.setText(TextUtils.isEmpty(orderDetails.getMaterialInvoiceList().get(0).getRemark()) ? "没有备注信息" : orderDetails.getMaterialInvoiceList().get(0).getRemark());
        }
    }

    /**
     * =========================引入图片查看工具================================
     */
    private b imageWatcher;

    @Override
    public void onBackPressed() {
        // The normal back action runs when there is no image viewer or imageWatcher.b()
        // returns false.
        if (imageWatcher == null || !imageWatcher.b())
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * With no evidence path stored, this shows a toast and returns before touching imageWatcher.
     */
    private void showPaymentEvidence(View v, int index) {
        if (TextUtils.isEmpty(orderDetails.getPaymentEvidence())) {
            ToastUtils.show("暂未上传付款凭证");
            return;
        }
        // A one-image list built from the image base URL and the stored path, matching the
        // thumbnail loaded in initData.
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(ApiUrls.IMAGE_BASE_URL + orderDetails.getPaymentEvidence());
        SparseArray<ImageView> outLocationMap = new SparseArray<>();
        // The map links the index to the clicked view. v is cast to ImageView, so callers must
        // pass the thumbnail.
        outLocationMap.put(index, (ImageView) v);
        imageWatcher.a((ImageView) v, outLocationMap, toUriList(imgUrls));
    }

    /**
     * URL字符串集合 转换成 uri集合.
     *
     * @param urlList url集合.
     * @return uri集合.
     */
    private List<Uri> toUriList(List<String> urlList) {
        // Parses each string with Uri.parse in order. An empty input gives an empty list.
        List<Uri> uriList = new ArrayList<>();
        for (String u : urlList)
            uriList.add(Uri.parse(u));
        return uriList;
    }

    /**
     * 商品关联
     */
    int clickedPosition;

    /**
     * Uses the loaded order's id and the row recorded in clickedPosition when the chooser was
     * opened. On success the row is updated in place, without a reload.
     */
    private void linkProduct(final MaterialOrderBean product) {
        // Sends the loaded order id, the clicked row's material order id, and the chosen product
        // and spec ids.
        HttpRequest.request(ApiRequests.getInstance().relateProductUrl,
                ApiRequests.getInstance().buildOrderProductBody(orderDetails.getOrderId(),
                        materialAdapter.getData().get(clickedPosition).getMaterialOrderId(),
                        product.getProductId(), product.getSpecsId()), new JsonCallback<String>(dialogProvider, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (AppUtils.isJsonSuccess(result)) {
                            ToastUtils.show("关联成功");
                            // The row's product fields are copied from the chosen product so the
                            // row can be redrawn without a reload.
                            materialAdapter.getData().get(clickedPosition).setProductName(product.getName());
                            materialAdapter.getData().get(clickedPosition).setProductId(product.getProductId());
                            materialAdapter.getData().get(clickedPosition).setSpecsId(product.getSpecsId());
                            materialAdapter.getData().get(clickedPosition).setSpecsName(product.getSpecsName());
                            materialAdapter.getData().get(clickedPosition).setSpecsValue(product.getSpecsValue());
                            // Rebinds only the changed row.
                            materialAdapter.notifyItemChanged(clickedPosition);
                        }
                    }
                });
    }

    /**
     * 取消关联商品
     */
    private void unlinkProduct(int orderId, int materialOrderId) {
        // Clears the link for one material row of the order.
        HttpRequest.request(ApiRequests.getInstance().disassociateProductUrl, ApiRequests.getInstance().buildOrderBody(orderId, materialOrderId), new JsonCallback<String>(dialogProvider, true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String result) {
                if (AppUtils.isJsonSuccess(result)) {
                    ToastUtils.show("取消关联成功");
                    // A row with -1 ids and empty names is the unlinked form written back locally.
                    materialAdapter.getData().get(clickedPosition).setSpecsId(-1);
                    materialAdapter.getData().get(clickedPosition).setProductId(-1);
                    materialAdapter.getData().get(clickedPosition).setProductName("");
                    materialAdapter.getData().get(clickedPosition).setSpecsName("");
                    materialAdapter.getData().get(clickedPosition).setSpecsValue("");
                    materialAdapter.notifyItemChanged(clickedPosition);
                }
            }
        });
    }

    /**
     * Cancels the timer so its onFinish cannot send a close request after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * Ignored until a load has succeeded. After that, ExportActivity is opened with the order id,
     * a fixed tag and title, and an email title built from the app name.
     */
    @Override
    protected void onRightClick() {
        if (orderDetails == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderDetails.getOrderId());
        bundle.putString("tag", "EXPORT_ORDER");
        bundle.putString("title", "导出订单");
        bundle.putString("emailTitle", this.getResources().getString(R.string.app_name) + "采订单");
        IntentUtil.startActivityWithExtras(this, ExportActivity.class,
                bundle);
    }

    /**
     * Request code 100 is the one used when opening the product chooser, and 200 is the result
     * code that carries a choice. The chosen product is read as the "data" parcelable from the
     * result's extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            linkProduct(data.getExtras().getParcelable("data"));
        }
    }
}

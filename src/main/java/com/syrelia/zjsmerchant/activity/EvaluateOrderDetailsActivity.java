/*
 * Shows one order awaiting the merchant's evaluation and lets the merchant rate the buyer and
 * submit. loadData fetches the order by the orderId extra; on success the bean is stored in
 * orderDetails, and initData fills the header, totals, payment evidence image and material list.
 * Every handler that reads orderDetails returns early while it is still null, because the fetch is
 * asynchronous. The rating rows set evaluateLevel, which submitEvaluate sends together with the
 * typed text, and the screen closes after a successful submit.
 */
package com.syrelia.zjsmerchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.b;
import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.InvoiceOrder_Adapter;
import com.syrelia.zjsmerchant.adapter.MyOrder_Material_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.OrderDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.BottomPushPopupWindow;
import com.syrelia.zjsmerchant.utils.RoundedCornerTransformation;
import com.syrelia.zjsmerchant.utils.IntentUtil;
import com.syrelia.zjsmerchant.utils.ToastUtils;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.HttpRequest;
import unnamed.JsonCallback;
import unnamed.OrderTimelineHelper;
import unnamed.ApiException;

public class EvaluateOrderDetailsActivity extends TopBarBaseActivity {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rcy_shopInquiry)
    RecyclerView rcyShopInquiry;
    @BindView(R.id.tv_TotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvBuyerIdentity)
    TextViewMarQuee tvBuyerIdentity;
    @BindView(R.id.tvNikeName)
    TextView tvNikeName;
    @BindView(R.id.llContactBuyer)
    LinearLayout llContactBuyer;
    @BindView(R.id.tvExceptionContent)
    TextView tvExceptionContent;
    @BindView(R.id.tvExceptionReply)
    TextView tvExceptionReply;
    @BindView(R.id.llExceptionReply)
    LinearLayout llExceptionReply;
    @BindView(R.id.llException)
    RelativeLayout llException;
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.iftExpandAndCollapse)
    IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.tvExpandAndCollapse)
    TextView tvExpandAndCollapse;
    @BindView(R.id.llExpandAndCollapse)
    LinearLayout llExpandAndCollapse;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.tv_PayTotalMoney)
    TextView tvPayTotalMoney;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.llPayInfo)
    LinearLayout llPayInfo;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.llPaymentCertificate)
    LinearLayout llPaymentCertificate;
    @BindView(R.id.iftAverage)
    IconFontTextView iftAverage;
    @BindView(R.id.iftPraise)
    IconFontTextView iftPraise;
    @BindView(R.id.iftBad)
    IconFontTextView iftBad;
    @BindView(R.id.llAverage)
    LinearLayout llAverage;
    @BindView(R.id.llPraise)
    LinearLayout llPraise;
    @BindView(R.id.llBad)
    LinearLayout llBad;
    @BindView(R.id.etEvaluate)
    EditText etEvaluate;
    @BindView(R.id.tvSubmitEvaluate)
    TextView tvSubmitEvaluate;
    @BindView(R.id.iftException)
    IconFontTextView iftException;
    @BindView(R.id.iftExceptionDeal)
    IconFontTextView iftExceptionDeal;
    @BindView(R.id.tvFreightTax)
    TextView tvFreightTax;
    /**
     * Null until loadOrderDetails succeeds with a non-null bean.
     */
    OrderDetailsBean orderDetails;
    MyOrder_Material_Adapter materialAdapter;
    /**
     * Image preview helper built in initViews; onBackPressed and previewPaymentEvidence both read
     * it, so it must exist before either runs.
     */
    private b imageWatcher;
    InvoiceOrder_Adapter invoiceAdapter;
    /**
     * The top-bar right button, labelled in initViews, opens a complaint screen for this order's
     * buyer, passing the user code, nickname and consignee phone.
     */
    @Override
    protected void onRightClick() {
        if (orderDetails==null){
            return;
        }
        ComplaintBuyerActivity.start(this,orderDetails.getUserCode(),orderDetails.getNickName(),orderDetails.getConsigneePhone());
    }


    /**
     * The context must be an Activity, since it is cast before launching. orderId travels in the
     * extras and is read back with -1 as the default.
     */
    public static void start(Context context ,int orderId){
        Bundle bundle=new Bundle();
        bundle.putInt("orderId",orderId);
        IntentUtil.startActivityWithExtras((Activity) context,EvaluateOrderDetailsActivity.class,bundle);
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_evaluateorder_details;
    }

    @Override
    public View initNetReceiver() {
        return null;
    }
    /**
     * The adapter starts with no data; initData fills it from the loaded order.
     */
    private void initMaterialList() {
        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));
        materialAdapter = new MyOrder_Material_Adapter(null, false);
        rcyShopInquiry.setAdapter(materialAdapter);
    }

    private void loadOrderDetails() {
        // A missing orderId extra sends -1. On error the page switches to retry. On success the
        // content page is shown even for a null bean, but the views are filled only when the bean
        // is non-null.
        HttpRequest.request(presenter.orderDetailUrl,presenter.buildOrderIdBody(getIntent().getIntExtra("orderId",-1)),new JsonCallback<OrderDetailsBean>(dialogProvider,false,true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
                showPageRetry();
            }

            @Override
            public void onSuccess(OrderDetailsBean orderDetailsBean) {
                orderDetails=orderDetailsBean;
                showPageContent();
                if (orderDetails!=null){
                    initData();
                }
            }
        });
    }

    /**
     * Fills every view from orderDetails, which the caller has already checked for null.
     */
    private void initData() {
        iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
        tvOrderState.setText("待评价");
        llPayInfo.setVisibility(View.VISIBLE);
        // The freight text is the quote requirement value joined directly to the freight, in
        // parentheses, and is hidden when that value is empty. Example: value A and freight 12
        // give (A12).
        tvFreight.setText("("+orderDetails.getQuoteRequirementValue()+orderDetails.getFreight()+")");
        tvFreight.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue())?View.GONE:View.VISIBLE);
        // The amount is shown after a fixed currency-sign prefix.
        tvPayTotalMoney.setText("\uffe5"+orderDetails.getOrderAmount());
        // Cleared first so a reload does not add a second order-number row.
        llTop.removeAllViews();
        OrderTimelineHelper.addNode(this, llTop, "订单编号：" + orderDetails.getOrderCode(), "", "", "");
        // The evidence path is appended to the image base URL and drawn with rounded corners into
        // iv, the same view previewPaymentEvidence later opens.
        Glide.with(this).load(ApiUrls.IMAGE_BASE_URL+orderDetails.getPaymentEvidence()).apply(new RequestOptions().transform(new RoundedCornerTransformation(1.0f, R.color.color_e2e2e2, 1))).into(iv);
        materialAdapter.setNewData(orderDetails.getMaterialOrderSheetMaterialList());
        tvBuyerIdentity.setText(orderDetails.getNickName());
        // Uses the same text and visibility rule as tvFreight, for the second freight label.
        tvFreightTax.setText("("+orderDetails.getQuoteRequirementValue()+orderDetails.getFreight()+")");
        tvFreightTax.setVisibility(TextUtils.isEmpty(orderDetails.getQuoteRequirementValue())?View.GONE:View.VISIBLE);
        tvTotalMoney.setText("\uffe5"+orderDetails.getOrderAmount());

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("订单详情");
        setRightText("投诉");
        imageWatcher = b.a(this, new GlideImageLoader())
                .b(0)
                .a(R.mipmap.usericondefault); //占位图
        initMaterialList();
    }
    @Override
    public void loadData() {
        loadOrderDetails();
    }



    /**
     * The default back handling runs only when imageWatcher.b() returns false.
     */
    @Override
public void onBackPressed() {
        if (!imageWatcher.b()) {
        super.onBackPressed();
        }
        }

    @Override
public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        }

    @OnClick({R.id.llContactBuyer, R.id.llPaymentCertificate, R.id.llAverage, R.id.llPraise, R.id.llBad, R.id.tvSubmitEvaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llContactBuyer:
                if (orderDetails==null){
                    break;
                }
                // The contact popup is created on first use with the loaded buyer's user code and
                // phone, then reused on later taps.
                if (contactHelper==null){
                    contactHelper=new BottomPushPopupWindow(this,orderDetails.getUserCode(),orderDetails.getConsigneePhone());
                }
                contactHelper.show(this);
                break;
            case R.id.llPaymentCertificate:
                if (orderDetails==null){
                    break;
                }
                previewPaymentEvidence(iv,0);
                break;
            // Each of the three rating rows stores its level label in evaluateLevel and marks its
            // own icon with the click glyph in the accent colour. The other two icons are reset to
            // the normal glyph in grey, so only one shows as chosen.
            case R.id.llAverage:
                 evaluateLevel="中评";
                iftAverage.setText(R.string.iconfont_click);
                iftAverage.setTextColor(getResources().getColor(R.color.colorAccent));
                iftPraise.setText(R.string.iconfont_picture_normal);
                iftPraise.setTextColor(getResources().getColor(R.color.color_grey_909090));
                iftBad.setText(R.string.iconfont_picture_normal);
                iftBad.setTextColor(getResources().getColor(R.color.color_grey_909090));
                break;
            case R.id.llPraise:
                evaluateLevel="好评";
                iftPraise.setText(R.string.iconfont_click);
                iftPraise.setTextColor(getResources().getColor(R.color.colorAccent));
                iftAverage.setText(R.string.iconfont_picture_normal);
                iftAverage.setTextColor(getResources().getColor(R.color.color_grey_909090));
                iftBad.setText(R.string.iconfont_picture_normal);
                iftBad.setTextColor(getResources().getColor(R.color.color_grey_909090));
                break;
            case R.id.llBad:
                evaluateLevel="差评";
                iftBad.setText(R.string.iconfont_click);
                iftBad.setTextColor(getResources().getColor(R.color.colorAccent));
                iftAverage.setText(R.string.iconfont_picture_normal);
                iftAverage.setTextColor(getResources().getColor(R.color.color_grey_909090));
                iftPraise.setText(R.string.iconfont_picture_normal);
                iftPraise.setTextColor(getResources().getColor(R.color.color_grey_909090));
                break;
            case R.id.tvSubmitEvaluate:
                if (orderDetails==null){
                    break;
                }
                // Sends the order id, the buyer user code, the current evaluateLevel and the typed
                // text; the text may be empty.
                submitEvaluate(orderDetails.getOrderId().intValue(), orderDetails.getUserCode(),evaluateLevel, etEvaluate.getText().toString());
                break;
        }
    }
    /**
     * Starts as the praise label, so a submit without tapping a rating sends that level.
     */
    String evaluateLevel="好评";

    BottomPushPopupWindow contactHelper;

    /**
     * A success callback is split by its JSON body: a success flag shows a toast and closes the
     * screen, while anything else shows the error message from the body. A transport failure shows
     * the exception message and leaves the screen open.
     */
    private void submitEvaluate(int orderId, String userCode, String evaluateLevel, String content) {
        OrderTimelineHelper.evaluateOrder(orderId, userCode, evaluateLevel, content , dialogProvider, new OrderTimelineHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (AppUtils.isJsonSuccess(json)) {
                    if (AppUtils.isJsonSuccess(json)) {
                        ToastUtils.show("评价成功");

                            finish();
                    } else {
                        ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                    }
                } else {
                    ToastUtils.show(AppUtils.getJsonErrorMsg(json));
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }


    private void previewPaymentEvidence(View view, int position) {
        // With no evidence uploaded, a toast says so and no preview opens.
        if (TextUtils.isEmpty(orderDetails.getPaymentEvidence())) {
            ToastUtils.show("暂未上传付款凭证");
            return;
        }
        List<String> images = new ArrayList<>();
        images.add(ApiUrls.IMAGE_BASE_URL + orderDetails.getPaymentEvidence());
        // The sparse array maps position 0 to the thumbnail view, matching the single URL at index
        // 0 of the URI list.
        SparseArray<ImageView> imageViewSparseArray = new SparseArray<>();
        ImageView imageView = (ImageView) view;
        imageViewSparseArray.put(position, imageView);
        imageWatcher.a(imageView, imageViewSparseArray, toUris(images));
    }
    /**
     * Parses each URL in order; an empty list gives an empty list.
     */
    private List<Uri> toUris(List<String> arrays) {
        List<Uri> uris = new ArrayList<>();
        for (String url : arrays) {
            uris.add(Uri.parse(url));
        }
        return uris;
    }
}

/*
 * A screen where a seller turns one delivery order or sales slip into an outbound (warehouse exit)
 * record. The static start method packs orderId, id and the isSalesSlip flag into the intent.
 * initViews sets up the product list and the courier spinner, and loadData fetches the details.
 * Once invoiceDetails is stored, initData fills the status timeline and the buyer, invoice and
 * address fields. Click handlers expand or collapse the timeline and switch between courier and
 * no-logistics modes. Creating the receipt validates the chosen mode and posts it; on success this
 * screen and InvoiceOrderDetailsActivity are both finished.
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
import com.syrelia.zjsmerchant.adapter.InvoiceOrderList_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.InvoiceDetailsBean;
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

/**
 * Each bound field is looked up in activity_order_details, so every id here must exist in that
 * layout.
 */
public class OutboundOrderActivity extends TopBarBaseActivity {

    @BindView(R.id.iftNoLogistics)
    IconFontTextView iftNoLogistics;
    @BindView(R.id.iftContactSelf)
    IconFontTextView iftContactSelf;
    @BindView(R.id.spinnerLogisticsName)
    Spinner spinnerLogisticsName;
    @BindView(R.id.etLogisticsCode)
    EditText etLogisticsCode;
    @BindView(R.id.etLogisticsRemark)
    EditText etLogisticsRemark;
    @BindView(R.id.tv_CreateWarehouseReceipt)
    TextView tvCreateWarehouseReceipt;
    @BindView(R.id.llExpandAndCollapse)
    LinearLayout llExpandAndCollapse;
    @BindView(R.id.iftExpandAndCollapse)
    IconFontTextView iftExpandAndCollapse;
    @BindView(R.id.tvExpandAndCollapse)
    TextView tvExpandAndCollapse;
    @BindView(R.id.viewPlace)
    View viewPlace;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvBuyerIdentity)
            TextViewMarQuee tvBuyerIdentity;
    @BindView(R.id.ift_OrderStateIcon)
    IconFontTextView iftOrderStateIcon;
    @BindView(R.id.tv_OrderState)
    TextView tvOrderState;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tv_ToEvaluate) //评价
            TextView tvToEvaluate;
    @BindView(R.id.tv_RemarkOfShop) //备注信息
            TextView tvRemarkOfShop;
    @BindView(R.id.tvPmsg) //收货人信息
            TextView tvPmsg;
    @BindView(R.id.tv_Paddress) //收货地址
            TextView tvPaddress;
    @BindView(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tvInvoiceTitle)
    TextView tvInvoiceTitle;
    @BindView(R.id.tvInvoiceTaxNum)
    TextView tvInvoiceTaxNum;
    // 物流信息布局
    @BindView(R.id.llLogisticsInfo)
    LinearLayout llLogisticsInfo;
    @BindView(R.id.llLogisticsName)
    LinearLayout llLogisticsName;
    @BindView(R.id.llLogisticsCode)
    LinearLayout llLogisticsCode;
    @BindView(R.id.llContactSelf)
    LinearLayout llContactSelf;
    @BindView(R.id.llLogisticsRemark)
    LinearLayout llLogisticsRemark;
    @BindView(R.id.llNoLogistics)
    LinearLayout llNoLogistics;
    // 订单状态
    @BindView(R.id.llTop)
    LinearLayout llTop;
    //金额布局
    @BindView(R.id.llPayInfo)
    LinearLayout llPayInfo;
    //金额
    @BindView(R.id.tv_TotalMoney)
    TextView tv_TotalMoney;
    @BindView(R.id.tv_PayTotalMoney)
    TextView tv_PayTotalMoney;
    //运费
    @BindView(R.id.llFreightTaxTag)
    LinearLayout llFreightTaxTag;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvFreightTax)
    TextView tvFreightTax;
    @BindView(R.id.tv_UpdatePrice)
            TextView tvUpdatePrice;
    // 联系买家
    @BindView(R.id.llContactBuyer)
    LinearLayout llContactBuyer;
    @BindView(R.id.llPaymentCertificate)
    LinearLayout llPaymentCertificate;
    @BindView(R.id.tv_CloseOrder)
    TextView tvCloseOrder;
    @BindView(R.id.tv_SubmitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rcy_shopInquiry)
    RecyclerView rcyShopInquiry;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_CreateAnInvoice)
    TextView tvCreateAnInvoice;

    @BindView(R.id.ll_Head)
    LinearLayout ll_Head;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;



    /**
     * Created empty in initRecyclerView and refilled by initData on each successful detail load.
     */
    InvoiceOrderList_Adapter adapter;
    /**
     * Stays null until the detail request succeeds; initData and the click handlers read it
     * afterwards.
     */
    InvoiceDetailsBean invoiceDetails;

    /**
     * Stays -1 when the caller passed no orderId extra; it is sent in the detail request body.
     */
    int orderId = -1; //订单Id

    List<String> logisticsNames;
    private ArrayAdapter<String> logisticsAdapter;
    /**
     * Starts empty so the courier-mode check in onViewClicked fails until the spinner reports a
     * selection; the spinner listener then overwrites it with the chosen name.
     */
    String selectedLogistics = "";

    /**
     * Loads the order details and drives the page state: a failure shows the message and the retry
     * page, and a success shows the content and fills the views.
     */
    private void initTopBarViews() {

        boolean isSalesSlip = getIntent().getBooleanExtra("isSalesSlip", false);
        //如果是true走销售单，false走的是发货单
        String url = isSalesSlip? presenter.offlineInvoiceDetailUrl : presenter.invoiceDetailUrl;
        // The body carries the orderId field and the "id" extra. Either one is -1 when the intent
        // lacks it.
        HttpRequest.request(url,
                presenter.buildOrderIdAndIdBody(orderId, getIntent().getIntExtra("id", -1)),
                new JsonCallback<InvoiceDetailsBean>(dialogProvider, false, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        showPageRetry();
                    }

                    @Override
                    public void onSuccess(InvoiceDetailsBean data) {
                        // The result is stored before the null check, so a null response still
                        // shows the content page but leaves every view unfilled.
                        invoiceDetails = data;
                        showPageContent();

                        if (null != invoiceDetails) {
                            initData();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));
        // Passing null gives an empty list until setNewData in initData supplies the products.
        adapter = new InvoiceOrderList_Adapter(null);
        rcyShopInquiry.setAdapter(adapter);
    }

    /**
     * Rebuilds the timeline in llTop and binds every detail field from invoiceDetails; it assumes
     * invoiceDetails is non-null.
     */
    private void initData() {
        // Clearing first keeps a repeated load from stacking duplicate timeline nodes.
        llTop.removeAllViews();
        // A batch order gets a single node with the order code and creation time, passed true as
        // the last argument, and the head section is hidden.
        if (invoiceDetails.getIsBatch()==1){ //true  批量
            ll_Head.setVisibility(View.GONE);
            OrderTimelineHelper.addNode(this, llTop, "订单编号：" + invoiceDetails.getOrderCode(),
                    "",
                    "",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getCreateTime() ),
                    true);
        }else { //单个
            // A single order shows the head section and two nodes, newest first. The expand
            // handler relies on this count of two: it inserts its extra nodes from child index 2
            // and removes them from there.
            ll_Head.setVisibility(View.VISIBLE);
            tvOrderState.setText("待出库");
            llExpandAndCollapse.setVisibility(View.VISIBLE);

            // A sales slip shows when the seller created the order. A delivery order shows the
            // payment time as given by the bean, without formatting.
            if (getIntent().getBooleanExtra("isSalesSlip",false)){
                //销售单
                OrderTimelineHelper.addNode(this, llTop, "卖家已创建发货单",
                        "",
                        "",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getInvoiceCreateTime() ) );
                OrderTimelineHelper.addNode(this, llTop,"卖家已创建订单",
                        "订单编号：" + invoiceDetails.getOrderCode(),
                        "",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getCreateTime() ),
                        false);

            }else {
                //发货单
                OrderTimelineHelper.addNode(this, llTop, "卖家已创建发货单",
                        "",
                        "",DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getInvoiceCreateTime() ) );
                OrderTimelineHelper.addNode(this, llTop,"买家已付款",
                        "",
                        "",  invoiceDetails.getPayTime(),false);
            }


        }

        //订单状态以下布局
        //是否显示
        //金额布局
        //初始化--不显示
        llPayInfo.setVisibility(View.GONE);
        // These visibilities are set the same way for every order: the amount and freight blocks
        // stay hidden, while the logistics form and the create button stay shown.
        llLogisticsInfo.setVisibility(View.VISIBLE);
        viewPlace.setVisibility(View.VISIBLE);
        //运费
        llFreightTaxTag.setVisibility(View.GONE);
        // 创建出库单按钮
        tvCreateWarehouseReceipt.setVisibility(View.VISIBLE);

        // 商品列表
        adapter.setNewData(invoiceDetails.getProductList());

        //买家昵称
        tvBuyerIdentity.setText(invoiceDetails.getNickName());
        //买家备注
        tvRemarkOfShop.setText(TextUtils.isEmpty(invoiceDetails.getRemark()) ? "没有备注信息" : invoiceDetails.getRemark());

        //发票类型
        tvInvoiceType.setText(invoiceDetails.getInvoiceType());
        tvInvoiceTitle.setText(invoiceDetails.getInvoiceRise());
        tvInvoiceTaxNum.setText(invoiceDetails.getCreditCode());
        // The consignee name and phone are trimmed and joined by three spaces into one line.
        tvPaddress.setText(invoiceDetails.getConsigneeAddress().trim());
        tvPmsg.setText(invoiceDetails.getConsigneeName().trim() + "   " + invoiceDetails.getConsigneePhone().trim());

    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public View initNetReceiver() {
        // Returning null gives the base class no network-status view for this screen.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        setTitle("创建出库单");
        // The head stays hidden until the details arrive; initData then shows it for single orders
        // and keeps it hidden for batches.
        ll_Head.setVisibility(View.GONE);
        // Read here, before loadData, because initTopBarViews sends orderId in the request body.
        orderId = getIntent().getIntExtra("orderId", -1);
        initRecyclerView();

        // The spinner shows exactly these four courier names. The selection listener reads the
        // chosen name back from this same list by position, so the list and the adapter must stay
        // in step.
        logisticsNames = new ArrayList<>();
        logisticsNames.add("申通快递");
        logisticsNames.add("圆通快递");
        logisticsNames.add("韵达快递");
        logisticsNames.add("顺丰快递");
        logisticsAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_select, logisticsNames);
        logisticsAdapter.setDropDownViewResource(R.layout.spinner_item_normal);
        spinnerLogisticsName.setAdapter(logisticsAdapter);
        spinnerLogisticsName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes logisticsNames directly, which works because the
                // adapter was built from that same list.
                selectedLogistics = logisticsNames.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void loadData() {
        // Each data load goes through initTopBarViews, so a reload rebuilds the whole page from a
        // fresh response.
        initTopBarViews();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @OnClick({R.id.llContactBuyer, R.id.llContactSelf, R.id.tv_SubmitOrder, R.id.tv_UpdatePrice,
            R.id.tv_CreateAnInvoice, R.id.tv_CreateWarehouseReceipt, R.id.tv_CloseOrder, R.id.tv_ToEvaluate,
            2131296727, R.id.llPaymentCertificate, R.id.llExpandAndCollapse, R.id.llNoLogistics})
    public void onViewClicked(View view) {
        // All cases except the create button only change the UI. The create button is the only one
        // that sends a request.
        switch (view.getId()) {
            // The label text is the expand state: "展开" means collapsed, anything else means
            // expanded. Nodes are added after the two base nodes and removed from child index 2.
            // For example, a sales slip goes from 2 children to 3 and back, and a delivery order
            // goes from 2 to 4 and back.
            case R.id.llExpandAndCollapse:
                //销售单，发货单
                if (getIntent().getBooleanExtra("isSalesSlip",false)){
                    //销售单
                    if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                        // The label and arrow icon flip first, then one sales-date node is
                        // appended. It hides its line when the order is a batch.
                        tvExpandAndCollapse.setText("收起");
                        iftExpandAndCollapse.setText(R.string.iconfont_shang);
                        //title,state,content,date,lineIsHidden
                        OrderTimelineHelper.addNode(this, llTop,"销售日期",
                                "",
                                "",  DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getCreateTime() ),invoiceDetails.getIsBatch()==1?true:false);

                    } else {
                        // This removes exactly the single node added on expand, at index 2, so the
                        // two base nodes stay.
                        llTop.removeViews(2, 1);
                        tvExpandAndCollapse.setText("展开");
                        iftExpandAndCollapse.setText(R.string.iconfont_xia);
                    }

                }else {
                    //发货单
                    if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
                        // A delivery order appends two older steps, confirmation and submission.
                        // The last one hides its line for batch orders.
                        tvExpandAndCollapse.setText("收起");
                        iftExpandAndCollapse.setText(R.string.iconfont_shang);
                        //title,state,content,date,lineIsHidden
                        OrderTimelineHelper.addNode(this, llTop,"卖家已确认订单",
                                "",
                                "",  invoiceDetails.getConfirmTime(),false);

                        OrderTimelineHelper.addNode(this, llTop,"买家已提交订单",
                                "订单编号：" + invoiceDetails.getOrderCode(),
                                "",
                                DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", invoiceDetails.getCreateTime() ) ,invoiceDetails.getIsBatch()==1?true:false);



                    } else {
                        // This removes both nodes added on expand, starting at index 2.
                        llTop.removeViews(2, 2);
                        tvExpandAndCollapse.setText("展开");
                        iftExpandAndCollapse.setText(R.string.iconfont_xia);
                    }
                }



                break;
            // Courier mode shows the courier and tracking-number rows and hides the remark row.
            // The hidden remark row is the flag the create button checks. The radio-style icons
            // swap so that only this option looks selected.
            case R.id.llContactSelf: //填写物流信息
                llLogisticsName.setVisibility(View.VISIBLE);
                llLogisticsCode.setVisibility(View.VISIBLE);
                llLogisticsRemark.setVisibility(View.GONE);
                iftContactSelf.setText(R.string.iconfont_click);
                iftContactSelf.setTextColor(getResources().getColor(R.color.colorAccent));
                iftNoLogistics.setText(R.string.iconfont_picture_normal);
                iftNoLogistics.setTextColor(getResources().getColor(R.color.color_grey_909090));
                break;
            // No-logistics mode is the mirror of courier mode: only the remark row is visible, and
            // this option's icon is highlighted.
            case R.id.llNoLogistics: //无需物流
                llLogisticsName.setVisibility(View.GONE);
                llLogisticsCode.setVisibility(View.GONE);
                llLogisticsRemark.setVisibility(View.VISIBLE);
                iftNoLogistics.setText(R.string.iconfont_click);
                iftNoLogistics.setTextColor(getResources().getColor(R.color.colorAccent));
                iftContactSelf.setText(R.string.iconfont_picture_normal);
                iftContactSelf.setTextColor(getResources().getColor(R.color.color_grey_909090));
                break;
            case R.id.tv_CreateWarehouseReceipt: //================= 创建出库单 ===================
                // The mode is taken from the remark row's visibility, not from a separate field. A
                // hidden remark row means courier mode.
                if (llLogisticsRemark.getVisibility() == View.GONE) {
                    // Courier mode needs both a courier name and a tracking number. If either is
                    // empty, a toast is shown and nothing is sent.
                    if (TextUtils.isEmpty(selectedLogistics)) {
                        ToastUtils.show("请选择物流");
                        return;
                    }
                    if (TextUtils.isEmpty(etLogisticsCode.getText().toString())) {
                        ToastUtils.show("请输入物流单号");
                        return;
                    }
                    // The order id comes from the loaded details, not from the intent. The remark
                    // is null in this mode.
                    submitWarehouseReceipt(invoiceDetails.getOrderId(), getIntent().getIntExtra("id", -1), selectedLogistics, etLogisticsCode.getText().toString(), null);
                }
                else {
                    // No-logistics mode sends the remark text, even when it is empty, with a null
                    // courier and tracking number.
                    submitWarehouseReceipt(invoiceDetails.getOrderId(), getIntent().getIntExtra("id", -1), null, null, etLogisticsRemark.getText().toString());
                }



                break;
            default:
                break;
        }
    }


    /**
     * @param id 发货单id；isSalesSlip == true 时为销售单id
     * @param isSalesSlip 是否销售单
     */
    public static void start(Activity activity, int orderId, int id, boolean isSalesSlip) {
        // The keys written here are the ones initViews, initTopBarViews, initData, onViewClicked
        // and submitWarehouseReceipt read back from the intent.
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);//订单id
        bundle.putInt("id", id);//发货单或销售单id
        bundle.putBoolean("isSalesSlip",isSalesSlip);//是否销售单
        IntentUtil.startActivityWithExtras(activity, OutboundOrderActivity.class, bundle);
    }

    /**
     * Posts the outbound record. Courier mode fills logisticsName and logisticsCode, and
     * no-logistics mode fills only remark.
     */
    private void submitWarehouseReceipt(Integer orderId, Integer id, String logisticsName, String logisticsCode, String remark) {
        // Uses the sales-slip endpoint when the intent flag is true, and the delivery-order
        // endpoint otherwise.
        String url = getIntent().getBooleanExtra("isSalesSlip", false)? presenter.offlineInvoiceOutStockUrl:presenter.invoiceOutStockUrl;
        HttpRequest.request(url,
                presenter.buildLogisticsBody(orderId, id, logisticsName, logisticsCode, remark ),
                new JsonCallback<String>(dialogProvider, true, true) {

                    @Override
                    public void onSuccess(String data) {

                        // A successful HTTP response can still carry a failure flag in its JSON
                        // body. In that case the body's error message is shown and the screen
                        // stays open.
                        if (AppUtils.isJsonSuccess(data)) {
                            ToastUtils.show("出库成功");
                            // The parent details screen is closed along with this one, so the user
                            // does not go back to a record that is now outdated.
                            ActivityStack.getInstance().finishActivity(InvoiceOrderDetailsActivity.class);
                            finish();
                        } else {
                            ToastUtils.show(AppUtils.getJsonErrorMsg(data));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }


}

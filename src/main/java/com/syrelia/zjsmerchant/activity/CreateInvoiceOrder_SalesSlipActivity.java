/*
 * Lets a seller turn a sales slip into a shipping invoice. initViews reads the order id from the
 * intent. Only when the doHttpparams flag is set or an id was passed does it create the material
 * adapter and the invoice bean. loadData then fetches the order details, and initData fills the
 * timeline, totals, material list and consignee fields from them. Tapping the create button copies
 * the lines with a positive quantity into the invoice bean, decides the batch flag, asks for
 * confirmation in the batch case, and posts the invoice. On success it opens the invoice details
 * and closes this screen. The click handlers read salesSlipDetails, invoiceBean and
 * materialAdapter, which are only set after setup and a successful load.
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
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.adapter.CreateInvoiceOrderSalesSlip_Material_Adapter;
import com.syrelia.zjsmerchant.common.TopBarBaseActivity;
import com.syrelia.zjsmerchant.model.CreateInvoiceOrderBean;
import com.syrelia.zjsmerchant.model.SalesSlipDetailsBean;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.BottomPushPopupWindow;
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

public class CreateInvoiceOrder_SalesSlipActivity extends TopBarBaseActivity {
  /**
   * Created with the flag true in initRecyclerView. The quantities the user enters come back
   * through getInvoiceList() when the invoice is built.
   */
  CreateInvoiceOrderSalesSlip_Material_Adapter materialAdapter;
  @BindView(R.id.iftExpandAndCollapse)
  IconFontTextView iftExpandAndCollapse;
  @BindView(R.id.ift_OrderStateIcon)
  IconFontTextView iftOrderStateIcon;
  @BindView(R.id.llAddress)
  LinearLayout llAddress;
  @BindView(R.id.llBottom)
  LinearLayout llBottom;
  @BindView(R.id.llContactBuyer)
  LinearLayout llContactBuyer;
  @BindView(R.id.llExpandAndCollapse)
  LinearLayout llExpandAndCollapse;
  @BindView(R.id.llLogisticsMsg)
  LinearLayout llLogisticsMsg;
  @BindView(R.id.llPayInfo)
  LinearLayout llPayInfo;
  @BindView(R.id.llTop)
  LinearLayout llTop;
  @BindView(R.id.ll_Head)
  LinearLayout ll_Head;
  @BindView(R.id.rcy_shopInquiry)
  RecyclerView rcyShopInquiry;
  @BindView(R.id.scrollView)
  NestedScrollView scrollView;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R.id.tvBuyerIdentity)
  TextViewMarQuee tvBuyerIdentity;
  @BindView(R.id.tv_CloseOrder)
  TextView tvCloseOrder;
  @BindView(R.id.tvCountDown)
  TextView tvCountDown;
  @BindView(R.id.tv_CreateAnInvoice)
  TextView tvCreateAnInvoice;
  @BindView(R.id.tv_CreateWarehouseReceipt)
  TextView tvCreateWarehouseReceipt;
  @BindView(R.id.tvDiscountAmount)
  TextView tvDiscountAmount;
  @BindView(R.id.tvEdit)
  TextView tvEdit;
  @BindView(R.id.tvExpandAndCollapse)
  TextView tvExpandAndCollapse;
  @BindView(R.id.tvLogisticsCode)
  TextView tvLogisticsCode;
  @BindView(R.id.tvLogisticsMsgCodetitle)
  TextView tvLogisticsMsgCodetitle;
  @BindView(R.id.tvLogisticsMsgName)
  TextView tvLogisticsMsgName;
  @BindView(R.id.tvOrderAmount)
  TextView tvOrderAmount;
  @BindView(R.id.tv_OrderState)
  TextView tvOrderState;
  @BindView(R.id.tv_Paddress)
  TextView tvPaddress;
  @BindView(R.id.tvPmsg)
  TextView tvPmsg;
  @BindView(R.id.tv_RemarkOfShop)
  TextView tvRemarkOfShop;
  @BindView(R.id.tvTotalAmount)
  TextView tvTotalAmount;
  /**
   * The context is cast to Activity, so it must be one. Only orderId is passed, so the screen
   * loads by id rather than from a params string.
   */
  public static void start(Context context, int orderId) {
    Bundle bundle = new Bundle();
    bundle.putInt("orderId",orderId);
    IntentUtil.startActivityWithExtras((Activity) context, CreateInvoiceOrder_SalesSlipActivity.class, bundle);
  }

  /**
   * Loading here is only the detail request. Every other field is filled in its callback.
   */
  @Override
  public void loadData() {
    initTopBarViews();
  }

  /**
   * Built on the first tap and reused afterwards, so it keeps the phone number that was loaded at
   * that time.
   */
  BottomPushPopupWindow contactDialog;
  /**
   * Ids listed here without a case in the switch reach default and do nothing.
   */
  @OnClick({R.id.llContactBuyer, R.id.tvExpandAndCollapse, R.id.tv_CreateAnInvoice, R.id.llExpandAndCollapse, R.id.llPaymentCertificate,R.id.tv_CreateWarehouseReceipt,R.id.tv_CloseOrder})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.llContactBuyer:
        if (contactDialog==null){
          contactDialog = new BottomPushPopupWindow(this,"",salesSlipDetails.getConsigneePhone());
        }
        contactDialog.show(this);
        break;
      case R.id.llExpandAndCollapse:
        // The expanded state is read from the label text itself. Expanding appends a sale date
        // node to llTop, and collapsing removes llTop's last child, which assumes that node is
        // still last.
        if ("展开".equals(tvExpandAndCollapse.getText().toString())) {
          tvExpandAndCollapse.setText("收起");
          iftExpandAndCollapse.setText(R.string.iconfont_shang);
          OrderTimelineHelper.addNode(this, llTop,
                  "销售日期", "", "",
                  DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlipDetails.getCreateTime()),false);
        } else {
          llTop.removeViewAt(llTop.getChildCount() - 1);
          tvExpandAndCollapse.setText("展开");
          iftExpandAndCollapse.setText(R.string.iconfont_xia);

        }
        break;
      case R.id.tv_CreateAnInvoice://创建发货单
       // The bean is reused across taps. Each field, including the product list, is overwritten on
       // every press.
       invoiceBean.setOrderId(salesSlipDetails.getOrderId());
        invoiceBean.setShopId(UserSession.getCurrentUser().getShopId());
        List<CreateInvoiceOrderBean.MaterialInvoiceListBean> infoList = new ArrayList<>();
        // Only lines whose quantity compares greater than "0" are kept. For quantities "0", "2"
        // and "5", the last two are kept.
        for (CreateInvoiceOrderBean.MaterialInvoiceListBean bean :materialAdapter.getInvoiceList()) {
          if (AppUtils.isGreaterThan(bean.getQuantity(),"0"))
           infoList.add(bean);
        }
        // Must come before hasExcessNoCount(), which reads the products from invoiceBean rather
        // than from the adapter.
        invoiceBean.setProducts(infoList);
        // A slip already marked batch stays batch. Otherwise the invoice is batch only when some
        // line ships less than its noCount.
        if (salesSlipDetails.getIsBatch()==1){
          invoiceBean.setIsBatch(1);
        }else {
          invoiceBean.setIsBatch(hasExcessNoCount()?1:0);
        }
        // The confirmation dialog appears only in the excess case. Cancel leaves the screen
        // unchanged so the quantities can be edited.
        if (hasExcessNoCount()){
          EasyAlertDialogHelper.createOkCancelDiolag(this, "确认创建发货单？",
                  "当前创建的发货订单类型为：批次订单，完成创建后请至待处理订单中查看", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }
                    @Override
                    public void doOkAction() {
                      createInvoice();
                    }
                  }).show();
        }else {
          createInvoice();
        }
        break;
      default:
        break;
    }
  }

  int selectedCount;
  /**
   * Returns true on the first product whose noCount is above its quantity; noCount 10 with
   * quantity "4" gives true. Each quantity is parsed with Integer.parseInt, so it must be a
   * whole-number string. An empty product list gives false.
   */
  private boolean hasExcessNoCount(){
    for (int i = 0; i < invoiceBean.getProducts().size(); i++) {
      if (invoiceBean.getProducts().get(i).getNoCount()>Integer.parseInt(invoiceBean.getProducts().get(i).getQuantity())){
        return true;
      }
    }
    return false;
  }

  private void createInvoice() {
    // The body is the invoice bean turned into JSON by the presenter, and it is posted to the
    // offline invoice URL.
    HttpRequest.request(presenter.addOfflineInvoiceUrl, presenter.invoiceOrderJson(invoiceBean), new JsonCallback<String>(dialogProvider, true, true) {
      @Override
      public void onSuccess(String bean) {
        if (AppUtils.isJsonSuccess(bean)) {
          ToastUtils.show("创建成功");
          // The response data is read as the new invoice id, and empty data passes -1 instead. For
          // example, data "57" opens invoice 57 for this order.
          InvoiceOrderDetailsActivity.start(CreateInvoiceOrder_SalesSlipActivity.this,salesSlipDetails.getOrderId(),TextUtils.isEmpty(AppUtils.getJsonData(bean))?-1:Integer.parseInt(AppUtils.getJsonData(bean)),true);
          // Finishing here means Back from the details screen skips this form, so the same invoice
          // is not submitted twice.
          CreateInvoiceOrder_SalesSlipActivity.this.finish();
        } else {
          ToastUtils.show(AppUtils.getJsonErrorMsg(bean));
        }
      }
      @Override
      public void onError(ApiException exception) {
        super.onError(exception);
      }
    });
  }
  CreateInvoiceOrderBean invoiceBean;
  SalesSlipDetailsBean salesSlipDetails;
  /**
   * -1 means no id came with the intent. The same sentinel is used by getIntExtra below.
   */
  int orderId = -1;
  @Override
  public void initViews(Bundle savedInstanceState) {
    setTitle("创建发货单");
    orderId = getIntent().getIntExtra("orderId", -1);
    llContactBuyer.setVisibility(View.GONE);
    // The adapter and the invoice bean exist only when one of these conditions holds. initData and
    // the create button both depend on them.
    if (getIntent().getBooleanExtra("doHttpparams",false)||orderId !=-1) {
      initRecyclerView();
      invoiceBean=new CreateInvoiceOrderBean();
    }
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_salesslip_details;
  }

  @Override
  public View initNetReceiver() {
    return null;
  }

  private void initRecyclerView() {
    rcyShopInquiry.setLayoutManager(new LinearLayoutManager(this));
    materialAdapter = new CreateInvoiceOrderSalesSlip_Material_Adapter(true);
    rcyShopInquiry.setAdapter(materialAdapter);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

  }

  private void initTopBarViews() {
    // With doHttpparams set, the request parameters come from the "params" string plus the shop
    // id. Otherwise they are built from orderId alone.
    HttpRequest.request(presenter.offlineOrderDetailUrl,getIntent().getBooleanExtra("doHttpparams",false)? presenter.parseParamsWithShopId(getIntent().getStringExtra("params")):presenter.orderIdParams(orderId), new JsonCallback<SalesSlipDetailsBean>(dialogProvider, false, true) {
      @Override
      public void onSuccess(SalesSlipDetailsBean detailsBean) {
        salesSlipDetails = detailsBean;
        // The page is shown even when the body is null. Only a non-null result fills the views.
        showPageContent();
        if (salesSlipDetails !=null) {
          initData();
        }
      }
      @Override
      public void onError(ApiException e) {
        super.onError(e);
        ToastUtils.show(e.getMessage());
        // On failure the error text is shown as a toast and the page switches to its retry state.
        showPageRetry();
      }
    });
  }



  private void initData() {
    iftOrderStateIcon.setText(getString(R.string.iconfont_ing));
    // Clearing first keeps repeated loads from stacking nodes. It also drops any date node added
    // by expanding.
    llTop.removeAllViews();
    // For a batch slip the head and pay-info sections are hidden, and two nodes are added. The
    // first uses the create time of invoice 0, so this branch needs a non-empty invoice list.
    if (salesSlipDetails.getIsBatch() == 1){
      ll_Head.setVisibility(View.GONE);
      //添加卖家已创建发货单节点
      OrderTimelineHelper.addNode(this, llTop,
              "卖家已创建发货单", "", "",
              DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlipDetails.getInvoiceList().get(0).getCreateTime()));

      OrderTimelineHelper.addNode(this, llTop,
              "卖家已创建订单", "订单编号：" + salesSlipDetails.getOrderCode(), "",
              DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlipDetails.getModifyTime()),true);

      llPayInfo.setVisibility(View.GONE);
    }else {
      ll_Head.setVisibility(View.VISIBLE);
      //待出库
      tvOrderState.setText("待出库");

      OrderTimelineHelper.addNode(this, llTop,
              "卖家已创建订单", "订单编号：" + salesSlipDetails.getOrderCode(), "",
              DateUtils.formatTimestamp("yyyy年MM月dd日 HH:mm", salesSlipDetails.getModifyTime()),false);

      llPayInfo.setVisibility(View.VISIBLE);

      // Totals are shown as String.valueOf of the raw values, with no formatting.
      tvTotalAmount.setText(String.valueOf(salesSlipDetails.getTotalAmount()));
      tvDiscountAmount.setText(String.valueOf(salesSlipDetails.getDiscountAmount()));
      tvOrderAmount.setText(String.valueOf(salesSlipDetails.getOrderAmount()));
    }
    tvCreateAnInvoice.setVisibility(View.VISIBLE);
    // In both branches the create button is shown with the finish label, and it still routes to
    // the create-invoice case.
    tvCreateAnInvoice.setText("完成");
    materialAdapter.setNewData(salesSlipDetails.getMaterialList());
    tvBuyerIdentity.setText(salesSlipDetails.getCustomerName());
    // An empty or null note shows a placeholder instead of a blank field.
    tvRemarkOfShop.setText(TextUtils.isEmpty(salesSlipDetails.getOrderNote())?"没有备注信息":salesSlipDetails.getOrderNote());
    // trim() is called on address, name and phone, so each must be present in the loaded details.
    tvPaddress.setText(salesSlipDetails.getConsigneeAddress().trim());
    tvPmsg.setText(salesSlipDetails.getConsigneeName().trim()+"   "+salesSlipDetails.getConsigneePhone().trim());
  }
}

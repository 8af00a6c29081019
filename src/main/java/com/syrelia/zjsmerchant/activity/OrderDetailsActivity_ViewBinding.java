/*
 * Connects an order-details screen to its layout with the ButterKnife library. The constructor
 * looks up each view by resource id and stores it into a field on the activity. Eleven of those
 * views also get a debounced click listener that forwards to the activity's onViewClicked. The
 * binder keeps the activity and those eleven clickable views in its own fields, so unbind can
 * later null every activity field and detach each listener. Construction needs the activity's
 * layout already in place, since every lookup is required, and unbind may succeed only once per
 * binder.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

/**
 * Implements Unbinder so the activity can hold this object and release all of these bindings
 * through one unbind call.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields, so unbind can still remove
   * their listeners after those fields have been nulled.
   */
  private View llAddressView;
  private View llContactBuyerView;
  private View tvSubmitOrderView;
  private View tvUpdatePriceView;
  private View tvCreateAnInvoiceView;
  private View tvCreateWarehouseReceiptView;
  private View tvCloseOrderView;
  private View tvToEvaluateView;
  private View llExpandAndCollapseView;
  private View llPaymentCertificateView;
  private View tvExceptionView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, which contains the content hierarchy, so the
    // activity's layout must already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source and is required: a missing id or a view of the wrong
   * class throws IllegalStateException naming the field. Binding stops at that point, leaving the
   * fields assigned before it set and the rest untouched.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that also needs a click listener: it is found once,
    // cast into the activity field, remembered in this binder, then given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only labels the field in
    // the exception message when the id is absent or the class differs.
    target.tv_TotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tv_TotalMoney'", TextView.class);
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvPmsg = Utils.findRequiredViewAsType(source, R.id.tvPmsg, "field 'tvPmsg'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    // The label names both field and method because this view serves both. The raw View is fetched
    // first so the same instance can be cast for the activity and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // The listener is debounced: after one click is handled, ButterKnife drops further clicks
    // until a reset posted to the main thread runs. That flag is shared by all such listeners, so
    // two different buttons tapped in the same instant deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view to the same onViewClicked, so that method has to
        // tell the eleven views apart itself, for example by id. The anonymous class captures the
        // final target, which is why unbind must detach it.
        target.onViewClicked(clicked);
      }
    });
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    view = Utils.findRequiredView(source, R.id.llContactBuyer, "field 'llContactBuyer' and method 'onViewClicked'");
    target.llContactBuyer = Utils.castView(view, R.id.llContactBuyer, "field 'llContactBuyer'", LinearLayout.class);
    llContactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcyShopInquiry = Utils.findRequiredViewAsType(source, R.id.rcy_shopInquiry, "field 'rcyShopInquiry'", RecyclerView.class);
    target.tvFreightTax = Utils.findRequiredViewAsType(source, R.id.tvFreightTax, "field 'tvFreightTax'", TextView.class);
    target.tvRemarkOfShop = Utils.findRequiredViewAsType(source, R.id.tv_RemarkOfShop, "field 'tvRemarkOfShop'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvInvoiceTaxNum = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTaxNum, "field 'tvInvoiceTaxNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound as SmartRefreshLayout, a pull-to-refresh container; the layout element must be that
    // class or a subclass for the cast to succeed.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // Same find, cast, remember and listen steps as llAddress; only the id, the label and the
    // binder field change.
    view = Utils.findRequiredView(source, R.id.tv_SubmitOrder, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_SubmitOrder, "field 'tvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_UpdatePrice, "field 'tvUpdatePrice' and method 'onViewClicked'");
    target.tvUpdatePrice = Utils.castView(view, R.id.tv_UpdatePrice, "field 'tvUpdatePrice'", TextView.class);
    tvUpdatePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice' and method 'onViewClicked'");
    target.tvCreateAnInvoice = Utils.castView(view, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice'", TextView.class);
    tvCreateAnInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt' and method 'onViewClicked'");
    target.tvCreateWarehouseReceipt = Utils.castView(view, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt'", TextView.class);
    tvCreateWarehouseReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CloseOrder, "field 'tvCloseOrder' and method 'onViewClicked'");
    target.tvCloseOrder = Utils.castView(view, R.id.tv_CloseOrder, "field 'tvCloseOrder'", TextView.class);
    tvCloseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ToEvaluate, "field 'tvToEvaluate' and method 'onViewClicked'");
    target.tvToEvaluate = Utils.castView(view, R.id.tv_ToEvaluate, "field 'tvToEvaluate'", TextView.class);
    tvToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener, unlike the buttons around it, so unbind only nulls it.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse' and method 'onViewClicked'");
    target.llExpandAndCollapse = Utils.castView(view, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    llExpandAndCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.llPayInfo, "field 'llPayInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPaymentCertificate, "field 'llPaymentCertificate' and method 'onViewClicked'");
    target.llPaymentCertificate = Utils.castView(view, R.id.llPaymentCertificate, "field 'llPaymentCertificate'", LinearLayout.class);
    llPaymentCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.llInvoice, "field 'llInvoice'", LinearLayout.class);
    target.rcy_Invoice = Utils.findRequiredViewAsType(source, R.id.rcy_Invoice, "field 'rcy_Invoice'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tv_PayTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_PayTotalMoney, "field 'tv_PayTotalMoney'", TextView.class);
    // Bound as RelativeLayout even though the name starts with ll. The cast follows the class
    // given here, so the layout element must be a RelativeLayout or a subclass, or binding throws.
    target.llException = Utils.findRequiredViewAsType(source, R.id.llException, "field 'llException'", RelativeLayout.class);
    target.llExceptionReply = Utils.findRequiredViewAsType(source, R.id.llExceptionReply, "field 'llExceptionReply'", LinearLayout.class);
    target.tvExceptionContent = Utils.findRequiredViewAsType(source, R.id.tvExceptionContent, "field 'tvExceptionContent'", TextView.class);
    target.tvExceptionReply = Utils.findRequiredViewAsType(source, R.id.tvExceptionReply, "field 'tvExceptionReply'", TextView.class);
    target.iftException = Utils.findRequiredViewAsType(source, R.id.iftException, "field 'iftException'", IconFontTextView.class);
    target.iftExceptionDeal = Utils.findRequiredViewAsType(source, R.id.iftExceptionDeal, "field 'iftExceptionDeal'", IconFontTextView.class);
    // The activity field is tv_Exception while the binder keeps the view as tvExceptionView; the
    // label in the message uses the activity field name.
    view = Utils.findRequiredView(source, R.id.tv_Exception, "field 'tv_Exception' and method 'onViewClicked'");
    target.tv_Exception = Utils.castView(view, R.id.tv_Exception, "field 'tv_Exception'", TextView.class);
    tvExceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Final lookup; once the constructor returns, each bound field holds a view, because a
    // required lookup either finds it or throws.
    target.llLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.llLogisticsMsg, "field 'llLogisticsMsg'", LinearLayout.class);
    target.tvLogisticsMsgName = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgName, "field 'tvLogisticsMsgName'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tvLogisticsCode, "field 'tvLogisticsCode'", TextView.class);
    target.tvLogisticsMsgCodetitle = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgCodetitle, "field 'tvLogisticsMsgCodetitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled, so the rest of the method can still clear
    // the activity's fields.
    OrderDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so each binder
    // can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even if the activity
    // object lives on; any later use of these fields in the activity sees null.
    target.tv_TotalMoney = null;
    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.llTop = null;
    target.tvPmsg = null;
    target.iv = null;
    target.tvPaddress = null;
    target.llAddress = null;
    target.tvBuyerIdentity = null;
    target.llContactBuyer = null;
    target.rcyShopInquiry = null;
    target.tvFreightTax = null;
    target.tvRemarkOfShop = null;
    target.tvInvoiceType = null;
    target.tvInvoiceTitle = null;
    target.tvInvoiceTaxNum = null;
    target.scrollView = null;
    target.smartRefresh = null;
    target.tvSubmitOrder = null;
    target.tvCountDown = null;
    target.tvUpdatePrice = null;
    target.tvCreateAnInvoice = null;
    target.tvCreateWarehouseReceipt = null;
    target.tvCloseOrder = null;
    target.tvToEvaluate = null;
    target.llBottom = null;
    target.llExpandAndCollapse = null;
    target.tvExpandAndCollapse = null;
    target.iftExpandAndCollapse = null;
    target.llPayInfo = null;
    target.llPaymentCertificate = null;
    target.llInvoice = null;
    target.rcy_Invoice = null;
    target.tvFreight = null;
    target.tv_PayTotalMoney = null;
    target.llException = null;
    target.llExceptionReply = null;
    target.tvExceptionContent = null;
    target.tvExceptionReply = null;
    target.iftException = null;
    target.iftExceptionDeal = null;
    target.tv_Exception = null;
    target.llLogisticsMsg = null;
    target.tvLogisticsMsgName = null;
    target.tvLogisticsCode = null;
    target.tvLogisticsMsgCodetitle = null;

    // Listeners are removed through the remembered views, not through the activity fields, which
    // are already null here. Each removal drops the anonymous listener and with it the reference
    // to the activity that it captured.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llContactBuyerView.setOnClickListener(null);
    llContactBuyerView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    tvUpdatePriceView.setOnClickListener(null);
    tvUpdatePriceView = null;
    tvCreateAnInvoiceView.setOnClickListener(null);
    tvCreateAnInvoiceView = null;
    tvCreateWarehouseReceiptView.setOnClickListener(null);
    tvCreateWarehouseReceiptView = null;
    tvCloseOrderView.setOnClickListener(null);
    tvCloseOrderView = null;
    tvToEvaluateView.setOnClickListener(null);
    tvToEvaluateView = null;
    llExpandAndCollapseView.setOnClickListener(null);
    llExpandAndCollapseView = null;
    llPaymentCertificateView.setOnClickListener(null);
    llPaymentCertificateView = null;
    // Last of the eleven. A listener added in the constructor needs a matching binder field and a
    // removal here, or its view keeps the activity reachable.
    tvExceptionView.setOnClickListener(null);
    tvExceptionView = null;
  }
}

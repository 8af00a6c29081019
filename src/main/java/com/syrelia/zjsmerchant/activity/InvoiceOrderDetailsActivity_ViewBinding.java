/*
 * Connects InvoiceOrderDetailsActivity to its layout. Each annotated field is looked up by id
 * under a root view and assigned, and the two clickable views, llExpandAndCollapse and
 * tv_CreateWarehouseReceipt, route clicks to the activity's onViewClicked. The target and those
 * two views are kept so that unbind can null every field and detach both listeners. Every lookup
 * is required, so a missing or wrongly typed view makes the constructor throw. unbind may run only
 * once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class InvoiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind so that a second call can detect the cleared state.
   */
  private InvoiceOrderDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View llExpandAndCollapseView;
  private View tvCreateWarehouseReceiptView;

  @UiThread
  public InvoiceOrderDetailsActivity_ViewBinding(InvoiceOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so a view anywhere in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceOrderDetailsActivity_ViewBinding(final InvoiceOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    // This view is both a field and a click source. It is fetched untyped first, then cast to its
    // field type, and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse' and method 'onViewClicked'");
    target.llExpandAndCollapse = Utils.castView(view, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    llExpandAndCollapseView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExceptionContent = Utils.findRequiredViewAsType(source, R.id.tvExceptionContent, "field 'tvExceptionContent'", TextView.class);
    target.tvExceptionReply = Utils.findRequiredViewAsType(source, R.id.tvExceptionReply, "field 'tvExceptionReply'", TextView.class);
    target.llExceptionReply = Utils.findRequiredViewAsType(source, R.id.llExceptionReply, "field 'llExceptionReply'", LinearLayout.class);
    target.iftException = Utils.findRequiredViewAsType(source, R.id.iftException, "field 'iftException'", IconFontTextView.class);
    target.iftExceptionDeal = Utils.findRequiredViewAsType(source, R.id.iftExceptionDeal, "field 'iftExceptionDeal'", IconFontTextView.class);
    target.llException = Utils.findRequiredViewAsType(source, R.id.llException, "field 'llException'", RelativeLayout.class);
    target.tvPmsg = Utils.findRequiredViewAsType(source, R.id.tvPmsg, "field 'tvPmsg'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    target.rcyShopInquiry = Utils.findRequiredViewAsType(source, R.id.rcy_shopInquiry, "field 'rcyShopInquiry'", RecyclerView.class);
    target.tvRemarkOfShop = Utils.findRequiredViewAsType(source, R.id.tv_RemarkOfShop, "field 'tvRemarkOfShop'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvInvoiceTaxNum = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTaxNum, "field 'tvInvoiceTaxNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_Exception, "field 'tvException'", TextView.class);
    // Follows the same pattern as the expand/collapse view, reusing the local view variable for
    // the second click source.
    view = Utils.findRequiredView(source, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt' and method 'onViewClicked'");
    target.tvCreateWarehouseReceipt = Utils.castView(view, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt'", TextView.class);
    tvCreateWarehouseReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.llLogisticsMsg, "field 'llLogisticsMsg'", LinearLayout.class);
    target.tvLogisticsMsgName = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgName, "field 'tvLogisticsMsgName'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tvLogisticsCode, "field 'tvLogisticsCode'", TextView.class);
    target.tvLogisticsMsgCodetitle = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgCodetitle, "field 'tvLogisticsMsgCodetitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceOrderDetailsActivity target = this.target;
    // A second unbind throws here instead of going on to nulled fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.llTop = null;
    target.tvExpandAndCollapse = null;
    target.iftExpandAndCollapse = null;
    target.llExpandAndCollapse = null;
    target.tvExceptionContent = null;
    target.tvExceptionReply = null;
    target.llExceptionReply = null;
    target.iftException = null;
    target.iftExceptionDeal = null;
    target.llException = null;
    target.tvPmsg = null;
    target.tvPaddress = null;
    target.llAddress = null;
    target.tvBuyerIdentity = null;
    target.rcyShopInquiry = null;
    target.tvRemarkOfShop = null;
    target.tvInvoiceType = null;
    target.tvInvoiceTitle = null;
    target.tvInvoiceTaxNum = null;
    target.scrollView = null;
    target.smartRefresh = null;
    target.tvException = null;
    target.tvCreateWarehouseReceipt = null;
    target.llBottom = null;
    target.llLogisticsMsg = null;
    target.tvLogisticsMsgName = null;
    target.tvLogisticsCode = null;
    target.tvLogisticsMsgCodetitle = null;

    // Detaching the listeners stops these views from holding anonymous listeners that reference
    // the activity.
    llExpandAndCollapseView.setOnClickListener(null);
    llExpandAndCollapseView = null;
    tvCreateWarehouseReceiptView.setOnClickListener(null);
    tvCreateWarehouseReceiptView = null;
  }
}

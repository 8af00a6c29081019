/*
 * ButterKnife-style binder for the sales slip activity: the constructor looks up each required
 * view under the source root by id, casts it and stores it in the matching activity field. Seven
 * clickable views also get a debouncing click listener that forwards to the activity's single
 * onViewClicked, so the activity tells them apart by view id. Those views are also kept in this
 * binder's own fields so that unbind can later detach their listeners. unbind must run at most
 * once: it clears the target first, nulls every bound field, then removes the listeners.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

public class CreateInvoiceOrder_SalesSlipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CreateInvoiceOrder_SalesSlipActivity target;

  /**
   * This and the other View fields below hold the clickable views only, so unbind can reach them
   * to remove listeners after the activity's fields are nulled.
   */
  private View tvCreateWarehouseReceiptView;

  private View tvCloseOrderView;

  private View llAddressView;

  private View llContactBuyerView;

  private View llExpandAndCollapseView;

  private View tvEditView;

  private View tvCreateAnInvoiceView;

  @UiThread
  public CreateInvoiceOrder_SalesSlipActivity_ViewBinding(CreateInvoiceOrder_SalesSlipActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInvoiceOrder_SalesSlipActivity_ViewBinding(final CreateInvoiceOrder_SalesSlipActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is needed twice: once to cast into the activity field
    // and once to attach the listener.
    View view;
    // A required lookup fails with an exception naming the quoted field when the id is missing or
    // the view has the wrong type; it never assigns null.
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvPmsg = Utils.findRequiredViewAsType(source, R.id.tvPmsg, "field 'tvPmsg'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    // The description names both the field and the method because this view is bound and also
    // wired to onViewClicked, so an error message shows both uses.
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // The debouncing listener drops a repeated click until the first one has been handled, so a
    // fast double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binder calls the same handler with itself as the argument;
        // the activity must branch on v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    view = Utils.findRequiredView(source, R.id.llContactBuyer, "field 'llContactBuyer' and method 'onViewClicked'");
    target.llContactBuyer = Utils.castView(view, R.id.llContactBuyer, "field 'llContactBuyer'", LinearLayout.class);
    llContactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcyShopInquiry = Utils.findRequiredViewAsType(source, R.id.rcy_shopInquiry, "field 'rcyShopInquiry'", RecyclerView.class);
    target.tvRemarkOfShop = Utils.findRequiredViewAsType(source, R.id.tv_RemarkOfShop, "field 'tvRemarkOfShop'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmount, "field 'tvDiscountAmount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice' and method 'onViewClicked'");
    target.tvCreateAnInvoice = Utils.castView(view, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice'", TextView.class);
    tvCreateAnInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt' and method 'onViewClicked'");
    target.tvCreateWarehouseReceipt = Utils.castView(view, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt'", TextView.class);
    tvCreateWarehouseReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CloseOrder, "field 'tvCloseOrder' and method 'onViewClicked'");
    target.tvCloseOrder = Utils.castView(view, R.id.tv_CloseOrder, "field 'tvCloseOrder'", TextView.class);
    tvCloseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse' and method 'onViewClicked'");
    target.llExpandAndCollapse = Utils.castView(view, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    llExpandAndCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.llPayInfo, "field 'llPayInfo'", LinearLayout.class);
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    target.ll_Head = Utils.findRequiredViewAsType(source, R.id.ll_Head, "field 'll_Head'", LinearLayout.class);
    target.llLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.llLogisticsMsg, "field 'llLogisticsMsg'", LinearLayout.class);
    target.tvLogisticsMsgName = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgName, "field 'tvLogisticsMsgName'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tvLogisticsCode, "field 'tvLogisticsCode'", TextView.class);
    target.tvLogisticsMsgCodetitle = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgCodetitle, "field 'tvLogisticsMsgCodetitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInvoiceOrder_SalesSlipActivity target = this.target;
    // A second call, or a call after the first one cleared the target, fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binder is marked unbound even if a later step
    // throws.
    this.target = null;

    // Nulls every bound activity field, including the clickable ones, so the activity holds no
    // views after unbinding.
    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.llTop = null;
    target.tvPmsg = null;
    target.tvPaddress = null;
    target.llAddress = null;
    target.tvBuyerIdentity = null;
    target.llContactBuyer = null;
    target.rcyShopInquiry = null;
    target.tvRemarkOfShop = null;
    target.tvTotalAmount = null;
    target.tvDiscountAmount = null;
    target.tvOrderAmount = null;
    target.scrollView = null;
    target.smartRefresh = null;
    target.tvCountDown = null;
    target.tvEdit = null;
    target.tvCreateAnInvoice = null;
    target.tvCreateWarehouseReceipt = null;
    target.tvCloseOrder = null;
    target.llBottom = null;
    target.llExpandAndCollapse = null;
    target.llPayInfo = null;
    target.tvExpandAndCollapse = null;
    target.iftExpandAndCollapse = null;
    target.ll_Head = null;
    target.llLogisticsMsg = null;
    target.tvLogisticsMsgName = null;
    target.tvLogisticsCode = null;
    target.tvLogisticsMsgCodetitle = null;

    // The anonymous listeners capture the activity, so each one is removed from its view before
    // the stored view reference is dropped.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llContactBuyerView.setOnClickListener(null);
    llContactBuyerView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvCreateAnInvoiceView.setOnClickListener(null);
    tvCreateAnInvoiceView = null;
    tvCreateWarehouseReceiptView.setOnClickListener(null);
    tvCreateWarehouseReceiptView = null;
    tvCloseOrderView.setOnClickListener(null);
    tvCloseOrderView = null;
    llExpandAndCollapseView.setOnClickListener(null);
    llExpandAndCollapseView = null;
  }
}

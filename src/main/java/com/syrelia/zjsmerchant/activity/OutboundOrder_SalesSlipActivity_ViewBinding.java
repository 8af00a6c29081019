/*
 * Binds the views of OutboundOrder_SalesSlipActivity's layout to its fields, connects nine
 * clickable views to its onViewClicked method, and undoes both in unbind. The constructor looks up
 * each id under a root view and assigns the typed view into the activity. For each clickable id it
 * also keeps the view in a private field, so unbind can detach its listener later. The binding
 * holds the activity in target from construction until unbind, which may run only once and leaves
 * every bound activity field null. Construction must run on the UI thread after the layout exists,
 * because every lookup is required.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

public class OutboundOrder_SalesSlipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. It is set in the constructor and cleared by
   * unbind, which uses its null state to detect a second call.
   */
  private OutboundOrder_SalesSlipActivity target;

  /**
   * Each of these nine fields keeps one view that got a click listener, the same object that is
   * cast into the matching activity field. Keeping it here lets unbind remove the listener without
   * going through the activity.
   */
  private View llAddressView;

  private View llContactBuyerView;

  private View tvEditView;

  private View tvCreateAnInvoiceView;

  private View tvCreateWarehouseReceiptView;

  private View tvCloseOrderView;

  private View llExpandAndCollapseView;

  private View llContactSelfView;

  private View llNoLogisticsView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window.
   * setContentView must already have run, or the required lookups throw.
   */
  @UiThread
  public OutboundOrder_SalesSlipActivity_ViewBinding(OutboundOrder_SalesSlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same binding can search any inflated hierarchy. Every id listed
   * is required: a missing id or a view of another type makes ButterKnife throw with the quoted
   * field description. Fields assigned before the failing lookup stay assigned.
   */
  @UiThread
  public OutboundOrder_SalesSlipActivity_ViewBinding(final OutboundOrder_SalesSlipActivity target,
      View source) {
    this.target = target;

    // One scratch reference is reused for each clickable view across its lookup, cast and listener
    // setup.
    View view;
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvPmsg = Utils.findRequiredViewAsType(source, R.id.tvPmsg, "field 'tvPmsg'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    // Clickable views are found as a plain View first and cast afterwards. One reference then
    // feeds the activity field, the private field used for unbinding, and the listener. The
    // description names both the field and the method, so a lookup failure points at either.
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners forward to the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id. The anonymous class captures the final target parameter,
        // not this.target, so it keeps referencing the activity until unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    view = Utils.findRequiredView(source, R.id.llContactBuyer, "field 'llContactBuyer' and method 'onViewClicked'");
    target.llContactBuyer = Utils.castView(view, R.id.llContactBuyer, "field 'llContactBuyer'", LinearLayout.class);
    llContactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice' and method 'onViewClicked'");
    target.tvCreateAnInvoice = Utils.castView(view, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice'", TextView.class);
    tvCreateAnInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt' and method 'onViewClicked'");
    target.tvCreateWarehouseReceipt = Utils.castView(view, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt'", TextView.class);
    tvCreateWarehouseReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CloseOrder, "field 'tvCloseOrder' and method 'onViewClicked'");
    target.tvCloseOrder = Utils.castView(view, R.id.tv_CloseOrder, "field 'tvCloseOrder'", TextView.class);
    tvCloseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse' and method 'onViewClicked'");
    target.llExpandAndCollapse = Utils.castView(view, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    llExpandAndCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.llInvoice, "field 'llInvoice'", LinearLayout.class);
    target.rcy_Invoice = Utils.findRequiredViewAsType(source, R.id.rcy_Invoice, "field 'rcy_Invoice'", RecyclerView.class);
    target.ll_Head = Utils.findRequiredViewAsType(source, R.id.ll_Head, "field 'll_Head'", LinearLayout.class);
    target.llLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.llLogisticsMsg, "field 'llLogisticsMsg'", LinearLayout.class);
    target.tvLogisticsMsgName = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgName, "field 'tvLogisticsMsgName'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tvLogisticsCode, "field 'tvLogisticsCode'", TextView.class);
    target.tvLogisticsMsgCodetitle = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgCodetitle, "field 'tvLogisticsMsgCodetitle'", TextView.class);
    target.llLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.llLogisticsInfo, "field 'llLogisticsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llContactSelf, "field 'llContactSelf' and method 'onViewClicked'");
    target.llContactSelf = Utils.castView(view, R.id.llContactSelf, "field 'llContactSelf'", LinearLayout.class);
    llContactSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLogisticsName = Utils.findRequiredViewAsType(source, R.id.llLogisticsName, "field 'llLogisticsName'", LinearLayout.class);
    target.llLogisticsCode = Utils.findRequiredViewAsType(source, R.id.llLogisticsCode, "field 'llLogisticsCode'", LinearLayout.class);
    target.iftContactSelf = Utils.findRequiredViewAsType(source, R.id.iftContactSelf, "field 'iftContactSelf'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llNoLogistics, "field 'llNoLogistics' and method 'onViewClicked'");
    target.llNoLogistics = Utils.castView(view, R.id.llNoLogistics, "field 'llNoLogistics'", LinearLayout.class);
    llNoLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLogisticsRemark = Utils.findRequiredViewAsType(source, R.id.llLogisticsRemark, "field 'llLogisticsRemark'", LinearLayout.class);
    target.etLogisticsRemark = Utils.findRequiredViewAsType(source, R.id.etLogisticsRemark, "field 'etLogisticsRemark'", EditText.class);
    target.iftNoLogistics = Utils.findRequiredViewAsType(source, R.id.iftNoLogistics, "field 'iftNoLogistics'", IconFontTextView.class);
    target.spinnerLogisticsName = Utils.findRequiredViewAsType(source, R.id.spinnerLogisticsName, "field 'spinnerLogisticsName'", Spinner.class);
    target.etLogisticsCode = Utils.findRequiredViewAsType(source, R.id.etLogisticsCode, "field 'etLogisticsCode'", EditText.class);
  }

  /**
   * Releases every reference the constructor took: it sets the activity's view fields to null and
   * removes each listener from its view. Afterwards neither side keeps the other reachable.
   * CallSuper means any subclass override must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    OutboundOrder_SalesSlipActivity target = this.target;
    // A second call throws instead of doing nothing. Because target is copied to a local and
    // cleared first, the binding counts as cleared even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled. Activity code that runs after this point
    // sees null views.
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
    target.tvExpandAndCollapse = null;
    target.iftExpandAndCollapse = null;
    target.llInvoice = null;
    target.rcy_Invoice = null;
    target.ll_Head = null;
    target.llLogisticsMsg = null;
    target.tvLogisticsMsgName = null;
    target.tvLogisticsCode = null;
    target.tvLogisticsMsgCodetitle = null;
    target.llLogisticsInfo = null;
    target.llContactSelf = null;
    target.llLogisticsName = null;
    target.llLogisticsCode = null;
    target.iftContactSelf = null;
    target.llNoLogistics = null;
    target.llLogisticsRemark = null;
    target.etLogisticsRemark = null;
    target.iftNoLogistics = null;
    target.spinnerLogisticsName = null;
    target.etLogisticsCode = null;

    // Listeners are detached through the kept views, because the activity fields are already null
    // here. Without this step the views would keep referencing the activity through each
    // listener's captured target.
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
    llContactSelfView.setOnClickListener(null);
    llContactSelfView = null;
    llNoLogisticsView.setOnClickListener(null);
    llNoLogisticsView = null;
  }
}

/*
 * Connects the purchase-order detail screen's views to fields of a PurchaseOrderDetailsActivity,
 * then removes those links on unbind. The constructor looks up each view by resource id under a
 * root view and assigns it to the matching activity field. Five of these views (contact buyer,
 * expand/collapse, warehousing, edit and delete) also get a debounced click listener, and every
 * one of those listeners calls the activity's single onViewClicked(View). Those five views are
 * kept in this object's own fields so unbind can detach their listeners. unbind nulls every field
 * the constructor set and may run only once; a second call throws.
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

public class PurchaseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it back to null, and that null is how a
   * repeated unbind is detected.
   */
  private PurchaseOrderDetailsActivity target;

  /**
   * Holds the contact-buyer view so unbind can remove its listener. The other four View fields
   * below serve the same purpose for their own views.
   */
  private View contactBuyerView;

  private View expandCollapseView;

  private View purchaseWarehousingView;

  private View purchaseEditView;

  private View purchaseDeleteView;

  @UiThread
  public PurchaseOrderDetailsActivity_ViewBinding(PurchaseOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderDetailsActivity_ViewBinding(final PurchaseOrderDetailsActivity target,
      View source) {
    // Stored before any lookup so unbind can reach the activity. Each lookup below throws if the
    // id is missing under source or the view is not of the stated class, and the quoted text names
    // the field in that error.
    this.target = target;

    // Reused for each view that also takes a click. The raw view is found once, cast for the
    // activity's field, then kept in one of this object's View fields.
    View view;
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llReceiveAddress = Utils.findRequiredViewAsType(source, R.id.llReceiveAddress, "field 'llReceiveAddress'", LinearLayout.class);
    target.llSupplier = Utils.findRequiredViewAsType(source, R.id.llSupplier, "field 'llSupplier'", LinearLayout.class);
    target.tvPmsg = Utils.findRequiredViewAsType(source, R.id.tvPmsg, "field 'tvPmsg'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    // The description names both the field and onViewClicked because this single lookup serves the
    // field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.llContactBuyer, "field 'llContactBuyer' and method 'onViewClicked'");
    target.llContactBuyer = Utils.castView(view, R.id.llContactBuyer, "field 'llContactBuyer'", LinearLayout.class);
    contactBuyerView = view;
    // The debounced listener filters out repeat clicks that arrive in quick succession, then
    // passes the clicked view to the activity. The anonymous class captures target, so the view
    // holds a reference to the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvCreateAnInvoice = Utils.findRequiredViewAsType(source, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice'", TextView.class);
    target.tvCreateWarehouseReceipt = Utils.findRequiredViewAsType(source, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt'", TextView.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_CloseOrder, "field 'tvCloseOrder'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llBottomInvis = Utils.findRequiredViewAsType(source, R.id.llBottomInvis, "field 'llBottomInvis'", LinearLayout.class);
    // Same pattern as the contact-buyer row: find the view, cast it for the field, keep it for
    // unbind, then route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse' and method 'onViewClicked'");
    target.llExpandAndCollapse = Utils.castView(view, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    expandCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    target.llLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.llLogisticsMsg, "field 'llLogisticsMsg'", LinearLayout.class);
    target.tvLogisticsMsgName = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgName, "field 'tvLogisticsMsgName'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tvLogisticsCode, "field 'tvLogisticsCode'", TextView.class);
    target.tvLogisticsMsgCodetitle = Utils.findRequiredViewAsType(source, R.id.tvLogisticsMsgCodetitle, "field 'tvLogisticsMsgCodetitle'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
    target.tvSupplierMsg = Utils.findRequiredViewAsType(source, R.id.tvSupplierMsg, "field 'tvSupplierMsg'", TextView.class);
    // The three action buttons that follow (warehousing, edit, delete) are each bound the same way
    // and share the same handler.
    view = Utils.findRequiredView(source, R.id.tvPurchaseWarehousing, "field 'tvPurchaseWarehousing' and method 'onViewClicked'");
    target.tvPurchaseWarehousing = Utils.castView(view, R.id.tvPurchaseWarehousing, "field 'tvPurchaseWarehousing'", TextView.class);
    purchaseWarehousingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPurchaseEdit, "field 'tvPurchaseEdit' and method 'onViewClicked'");
    target.tvPurchaseEdit = Utils.castView(view, R.id.tvPurchaseEdit, "field 'tvPurchaseEdit'", TextView.class);
    purchaseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPurchaseDelete, "field 'tvPurchaseDelete' and method 'onViewClicked'");
    target.tvPurchaseDelete = Utils.castView(view, R.id.tvPurchaseDelete, "field 'tvPurchaseDelete'", TextView.class);
    purchaseDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor. The activity fields are nulled first, then the five click listeners
   * are removed from their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before any field is touched. The local copy is used for the rest
    // of the teardown, and the binding already counts as spent.
    this.target = null;

    // Nulling these fields lets the views be collected while the activity object is still alive.
    // Any code that runs after unbind sees null in each of them.
    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.llTop = null;
    target.llReceiveAddress = null;
    target.llSupplier = null;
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
    target.llBottomInvis = null;
    target.llExpandAndCollapse = null;
    target.tvExpandAndCollapse = null;
    target.iftExpandAndCollapse = null;
    target.llLogisticsMsg = null;
    target.tvLogisticsMsgName = null;
    target.tvLogisticsCode = null;
    target.tvLogisticsMsgCodetitle = null;
    target.tvSupplierName = null;
    target.tvSupplierMsg = null;
    target.tvPurchaseWarehousing = null;
    target.tvPurchaseEdit = null;
    target.tvPurchaseDelete = null;

    // Removing each listener also drops the view's reference to the activity, because every
    // listener captured target. The stored views are then released.
    contactBuyerView.setOnClickListener(null);
    contactBuyerView = null;
    expandCollapseView.setOnClickListener(null);
    expandCollapseView = null;
    purchaseWarehousingView.setOnClickListener(null);
    purchaseWarehousingView = null;
    purchaseEditView.setOnClickListener(null);
    purchaseEditView = null;
    purchaseDeleteView.setOnClickListener(null);
    purchaseDeleteView = null;
  }
}

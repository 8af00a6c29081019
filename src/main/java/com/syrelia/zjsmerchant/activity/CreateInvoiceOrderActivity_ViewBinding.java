/*
 * Binds the views that CreateInvoiceOrderActivity needs, and their click handling, to fields on
 * that activity. The constructor looks up each view by id under a root view and writes it into the
 * activity's fields. Any missing id, or a view of the wrong type, fails at once rather than
 * leaving a field null. Three views also get click listeners that all forward to the activity's
 * onViewClicked, and the binder keeps its own references to those three. unbind() may run only
 * once: it nulls every field it set and detaches those listeners.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

public class CreateInvoiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here is how a second unbind()
   * call is detected and rejected.
   */
  private CreateInvoiceOrderActivity target;

  /**
   * Kept only so unbind() can detach this view's listener after the activity's own field for the
   * same view has been nulled.
   */
  private View createAnInvoiceView;

  private View expandAndCollapseView;

  private View paymentCertificateView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public CreateInvoiceOrderActivity_ViewBinding(CreateInvoiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup order does not matter for correctness. Each field is filled from the source tree
   * independently, and the first missing or mistyped view throws before any later field is set.
   */
  @UiThread
  public CreateInvoiceOrderActivity_ViewBinding(final CreateInvoiceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent. The quoted
    // description names the field so the message points to it.
    target.tv_TotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tv_TotalMoney'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvPmsg = Utils.findRequiredViewAsType(source, R.id.tvPmsg, "field 'tvPmsg'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    target.llContactBuyer = Utils.findRequiredViewAsType(source, R.id.llContactBuyer, "field 'llContactBuyer'", LinearLayout.class);
    target.rcyShopInquiry = Utils.findRequiredViewAsType(source, R.id.rcy_shopInquiry, "field 'rcyShopInquiry'", RecyclerView.class);
    target.tvFreightTax = Utils.findRequiredViewAsType(source, R.id.tvFreightTax, "field 'tvFreightTax'", TextView.class);
    target.tvRemarkOfShop = Utils.findRequiredViewAsType(source, R.id.tv_RemarkOfShop, "field 'tvRemarkOfShop'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvInvoiceTaxNum = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTaxNum, "field 'tvInvoiceTaxNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_SubmitOrder, "field 'tvSubmitOrder'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    target.tvUpdatePrice = Utils.findRequiredViewAsType(source, R.id.tv_UpdatePrice, "field 'tvUpdatePrice'", TextView.class);
    // The lookup and the cast are split so the same View instance can be assigned to the field,
    // remembered for unbind(), and given a listener. The description also names the handler method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice' and method 'onViewClicked'");
    target.tvCreateAnInvoice = Utils.castView(view, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice'", TextView.class);
    createAnInvoiceView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, which has to tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvCreateWarehouseReceipt = Utils.findRequiredViewAsType(source, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt'", TextView.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_CloseOrder, "field 'tvCloseOrder'", TextView.class);
    target.tvToEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_ToEvaluate, "field 'tvToEvaluate'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse' and method 'onViewClicked'");
    target.llExpandAndCollapse = Utils.castView(view, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    expandAndCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.llPayInfo, "field 'llPayInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPaymentCertificate, "field 'llPaymentCertificate' and method 'onViewClicked'");
    target.llPaymentCertificate = Utils.castView(view, R.id.llPaymentCertificate, "field 'llPaymentCertificate'", LinearLayout.class);
    paymentCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tv_PayTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_PayTotalMoney, "field 'tv_PayTotalMoney'", TextView.class);
    target.ll_Head = Utils.findRequiredViewAsType(source, R.id.ll_Head, "field 'll_Head'", LinearLayout.class);
    target.iftAddressRight = Utils.findRequiredViewAsType(source, R.id.iftAddressRight, "field 'iftAddressRight'", IconFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInvoiceOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder drops its reference to the activity even
    // though it still works on the local copy.
    this.target = null;

    target.tv_TotalMoney = null;
    target.iv = null;
    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.llTop = null;
    target.tvPmsg = null;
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
    target.tvFreight = null;
    target.tv_PayTotalMoney = null;
    target.ll_Head = null;
    target.iftAddressRight = null;

    // Removing each listener matters because the anonymous listener captures the final target.
    // While the listener stays attached, the view would keep the activity reachable.
    createAnInvoiceView.setOnClickListener(null);
    createAnInvoiceView = null;
    expandAndCollapseView.setOnClickListener(null);
    expandAndCollapseView = null;
    paymentCertificateView.setOnClickListener(null);
    paymentCertificateView = null;
  }
}

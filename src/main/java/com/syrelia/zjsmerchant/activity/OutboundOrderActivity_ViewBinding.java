/*
 * Binds views from the outbound order layout onto fields of an OutboundOrderActivity and routes
 * clicks from twelve of them to the activity's single onViewClicked handler. The constructor finds
 * each view by resource id under a source view, casts it to the field's declared type and stores
 * it on the activity; for each clickable view it also keeps its own reference and attaches a
 * listener. unbind undoes this: it clears the activity's fields, detaches every listener and drops
 * the kept views. The constructor must run before the activity reads any bound field, and unbind
 * works only once per instance.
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

/**
 * One instance serves one activity for one layout; the activity holds it as an Unbinder so that it
 * can release the bindings later without knowing their fields.
 */
public class OutboundOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind tells
   * that it has already run.
   */
  private OutboundOrderActivity target;

  /**
   * These twelve fields duplicate the clickable views kept on the activity, because unbind nulls
   * the activity's fields first and still needs these references to detach the listeners
   * afterwards.
   */
  private View viewLlAddress;
  private View viewLlContactBuyer;
  private View viewTvSubmitOrder;
  private View viewTvUpdatePrice;
  private View viewTvCreateAnInvoice;
  private View viewTvCreateWarehouseReceipt;
  private View viewTvCloseOrder;
  private View viewTvToEvaluate;
  private View viewLlExpandAndCollapse;
  private View viewLlPaymentCertificate;
  private View viewLlContactSelf;
  private View viewLlNoLogistics;

  @UiThread
  public OutboundOrderActivity_ViewBinding(OutboundOrderActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; the layout must already be set on the window, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutboundOrderActivity_ViewBinding(final OutboundOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: the view is looked up as a plain View,
    // cast for the field, and the same object then gets the listener and is kept in the matching
    // field of this class.
    View view;
    // findRequiredViewAsType throws if the id is absent from the source tree or the view is not of
    // the given class; the quoted text only names the field in that error message.
    target.tv_TotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tv_TotalMoney'", TextView.class);
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvPmsg = Utils.findRequiredViewAsType(source, R.id.tvPmsg, "field 'tvPmsg'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    // The error text names both the field and the method because this one lookup feeds the
    // llAddress field and the click binding, and a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve clickable views call this same method with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Typed as the project's marquee TextView; the cast fails here if the layout declares a
    // different widget for this id.
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    view = Utils.findRequiredView(source, R.id.llContactBuyer, "field 'llContactBuyer' and method 'onViewClicked'");
    target.llContactBuyer = Utils.castView(view, R.id.llContactBuyer, "field 'llContactBuyer'", LinearLayout.class);
    viewLlContactBuyer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcyShopInquiry = Utils.findRequiredViewAsType(source, R.id.rcy_shopInquiry, "field 'rcyShopInquiry'", RecyclerView.class);
    target.llFreightTaxTag = Utils.findRequiredViewAsType(source, R.id.llFreightTaxTag, "field 'llFreightTaxTag'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted for this
    // id.
    target.viewPlace = Utils.findRequiredView(source, R.id.viewPlace, "field 'viewPlace'");
    target.tvFreightTax = Utils.findRequiredViewAsType(source, R.id.tvFreightTax, "field 'tvFreightTax'", TextView.class);
    target.tvRemarkOfShop = Utils.findRequiredViewAsType(source, R.id.tv_RemarkOfShop, "field 'tvRemarkOfShop'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvInvoiceTaxNum = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTaxNum, "field 'tvInvoiceTaxNum'", TextView.class);
    // The nested scroll container and the refresh layout below are bound like display-only fields
    // and get no listener here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_SubmitOrder, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_SubmitOrder, "field 'tvSubmitOrder'", TextView.class);
    viewTvSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only field placed between two clickable buttons; it is bound without a listener and
    // without a kept reference in this class.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_UpdatePrice, "field 'tvUpdatePrice' and method 'onViewClicked'");
    target.tvUpdatePrice = Utils.castView(view, R.id.tv_UpdatePrice, "field 'tvUpdatePrice'", TextView.class);
    viewTvUpdatePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice' and method 'onViewClicked'");
    target.tvCreateAnInvoice = Utils.castView(view, R.id.tv_CreateAnInvoice, "field 'tvCreateAnInvoice'", TextView.class);
    viewTvCreateAnInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt' and method 'onViewClicked'");
    target.tvCreateWarehouseReceipt = Utils.castView(view, R.id.tv_CreateWarehouseReceipt, "field 'tvCreateWarehouseReceipt'", TextView.class);
    viewTvCreateWarehouseReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CloseOrder, "field 'tvCloseOrder' and method 'onViewClicked'");
    target.tvCloseOrder = Utils.castView(view, R.id.tv_CloseOrder, "field 'tvCloseOrder'", TextView.class);
    viewTvCloseOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ToEvaluate, "field 'tvToEvaluate' and method 'onViewClicked'");
    target.tvToEvaluate = Utils.castView(view, R.id.tv_ToEvaluate, "field 'tvToEvaluate'", TextView.class);
    viewTvToEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container bound for the activity's use only; its child buttons above each carry their own
    // listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse' and method 'onViewClicked'");
    target.llExpandAndCollapse = Utils.castView(view, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    viewLlExpandAndCollapse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This label and the icon below are not clickable themselves; clicks on their container
    // llExpandAndCollapse reach onViewClicked.
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.llPayInfo, "field 'llPayInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPaymentCertificate, "field 'llPaymentCertificate' and method 'onViewClicked'");
    target.llPaymentCertificate = Utils.castView(view, R.id.llPaymentCertificate, "field 'llPaymentCertificate'", LinearLayout.class);
    viewLlPaymentCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tv_PayTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_PayTotalMoney, "field 'tv_PayTotalMoney'", TextView.class);
    target.ll_Head = Utils.findRequiredViewAsType(source, R.id.ll_Head, "field 'll_Head'", LinearLayout.class);
    target.llLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.llLogisticsInfo, "field 'llLogisticsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llContactSelf, "field 'llContactSelf' and method 'onViewClicked'");
    target.llContactSelf = Utils.castView(view, R.id.llContactSelf, "field 'llContactSelf'", LinearLayout.class);
    viewLlContactSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogisticsName = Utils.findRequiredViewAsType(source, R.id.llLogisticsName, "field 'llLogisticsName'", LinearLayout.class);
    target.llLogisticsCode = Utils.findRequiredViewAsType(source, R.id.llLogisticsCode, "field 'llLogisticsCode'", LinearLayout.class);
    target.iftContactSelf = Utils.findRequiredViewAsType(source, R.id.iftContactSelf, "field 'iftContactSelf'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llNoLogistics, "field 'llNoLogistics' and method 'onViewClicked'");
    target.llNoLogistics = Utils.castView(view, R.id.llNoLogistics, "field 'llNoLogistics'", LinearLayout.class);
    viewLlNoLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLogisticsRemark = Utils.findRequiredViewAsType(source, R.id.llLogisticsRemark, "field 'llLogisticsRemark'", LinearLayout.class);
    // The remark and code input fields and the spinner are bound with their exact widget types, so
    // the activity can read entered text and the chosen item without casting.
    target.etLogisticsRemark = Utils.findRequiredViewAsType(source, R.id.etLogisticsRemark, "field 'etLogisticsRemark'", EditText.class);
    target.iftNoLogistics = Utils.findRequiredViewAsType(source, R.id.iftNoLogistics, "field 'iftNoLogistics'", IconFontTextView.class);
    target.spinnerLogisticsName = Utils.findRequiredViewAsType(source, R.id.spinnerLogisticsName, "field 'spinnerLogisticsName'", Spinner.class);
    target.etLogisticsCode = Utils.findRequiredViewAsType(source, R.id.etLogisticsCode, "field 'etLogisticsCode'", EditText.class);
  }

  /**
   * The CallSuper annotation requires any subclass that overrides unbind to call this version, or
   * the fields and listeners here stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's views can still
    // be reached while this instance already reads as unbound.
    OutboundOrderActivity target = this.target;
    // A second call finds the target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets marks the instance as unbound even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field lets the views be released with the activity; any use of these
    // fields after unbind gets null.
    target.tv_TotalMoney = null;
    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.llTop = null;
    target.tvPmsg = null;
    target.tvPaddress = null;
    target.llAddress = null;
    target.tvBuyerIdentity = null;
    target.llContactBuyer = null;
    target.rcyShopInquiry = null;
    target.llFreightTaxTag = null;
    target.viewPlace = null;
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

    // Each listener captures the activity, so removing it breaks the view-to-listener-to-activity
    // reference; the kept field is then nulled so this instance holds no view either.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlContactBuyer.setOnClickListener(null);
    viewLlContactBuyer = null;
    viewTvSubmitOrder.setOnClickListener(null);
    viewTvSubmitOrder = null;
    viewTvUpdatePrice.setOnClickListener(null);
    viewTvUpdatePrice = null;
    viewTvCreateAnInvoice.setOnClickListener(null);
    viewTvCreateAnInvoice = null;
    viewTvCreateWarehouseReceipt.setOnClickListener(null);
    viewTvCreateWarehouseReceipt = null;
    viewTvCloseOrder.setOnClickListener(null);
    viewTvCloseOrder = null;
    viewTvToEvaluate.setOnClickListener(null);
    viewTvToEvaluate = null;
    viewLlExpandAndCollapse.setOnClickListener(null);
    viewLlExpandAndCollapse = null;
    viewLlPaymentCertificate.setOnClickListener(null);
    viewLlPaymentCertificate = null;
    viewLlContactSelf.setOnClickListener(null);
    viewLlContactSelf = null;
    // Last of the twelve pairs; a clickable binding added to the constructor needs a matching pair
    // here, or its listener keeps the activity reachable after unbind.
    viewLlNoLogistics.setOnClickListener(null);
    viewLlNoLogistics = null;
  }
}

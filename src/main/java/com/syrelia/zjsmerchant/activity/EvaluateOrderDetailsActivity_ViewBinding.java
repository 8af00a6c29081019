/*
 * Binds the views of the order evaluation screen to fields of EvaluateOrderDetailsActivity and
 * wires its click handlers, using Butter Knife's internal helpers. The constructor looks up each
 * view by resource id under a root view, casts it and stores it on the activity. It attaches a
 * debounced listener to six clickable views, and every one of them calls the activity's single
 * onViewClicked(View). Those six views are also kept in fields of this binding so that unbind can
 * detach their listeners later. The binding must be built after the layout is inflated, and unbind
 * may succeed only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class EvaluateOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private EvaluateOrderDetailsActivity target;

  /**
   * Each of these six fields holds a clickable view whose listener is set here. They are kept only
   * so that unbind can remove that listener again.
   */
  private View viewContactBuyer;

  private View viewPaymentCertificate;

  private View viewPraise;

  private View viewAverage;

  private View viewBad;

  private View viewSubmitEvaluate;

  @UiThread
  public EvaluateOrderDetailsActivity_ViewBinding(EvaluateOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateOrderDetailsActivity_ViewBinding(final EvaluateOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent
    // from source or the view has another type. The quoted text only feeds that message.
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.tvExpandAndCollapse, "field 'tvExpandAndCollapse'", TextView.class);
    target.iftExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.iftExpandAndCollapse, "field 'iftExpandAndCollapse'", IconFontTextView.class);
    target.llExpandAndCollapse = Utils.findRequiredViewAsType(source, R.id.llExpandAndCollapse, "field 'llExpandAndCollapse'", LinearLayout.class);
    target.tvExceptionContent = Utils.findRequiredViewAsType(source, R.id.tvExceptionContent, "field 'tvExceptionContent'", TextView.class);
    target.tvExceptionReply = Utils.findRequiredViewAsType(source, R.id.tvExceptionReply, "field 'tvExceptionReply'", TextView.class);
    target.llExceptionReply = Utils.findRequiredViewAsType(source, R.id.llExceptionReply, "field 'llExceptionReply'", LinearLayout.class);
    target.iftException = Utils.findRequiredViewAsType(source, R.id.iftException, "field 'iftException'", IconFontTextView.class);
    target.iftExceptionDeal = Utils.findRequiredViewAsType(source, R.id.iftExceptionDeal, "field 'iftExceptionDeal'", IconFontTextView.class);
    target.llException = Utils.findRequiredViewAsType(source, R.id.llException, "field 'llException'", RelativeLayout.class);
    target.tvBuyerIdentity = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdentity, "field 'tvBuyerIdentity'", TextViewMarQuee.class);
    // Clickable views are found as a plain View and cast in the next step, because the same
    // reference is needed both for the typed activity field and for the stored listener field.
    view = Utils.findRequiredView(source, R.id.llContactBuyer, "field 'llContactBuyer' and method 'onViewClicked'");
    target.llContactBuyer = Utils.castView(view, R.id.llContactBuyer, "field 'llContactBuyer'", LinearLayout.class);
    viewContactBuyer = view;
    // The debounced listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the clicked view, so the activity tells them apart by that view's
        // id.
        target.onViewClicked(v);
      }
    });
    // Views without a handler, such as this recycler view, get no listener and are not kept in a
    // binding field.
    target.rcyShopInquiry = Utils.findRequiredViewAsType(source, R.id.rcy_shopInquiry, "field 'rcyShopInquiry'", RecyclerView.class);
    target.tvFreightTax = Utils.findRequiredViewAsType(source, R.id.tvFreightTax, "field 'tvFreightTax'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvPayTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_PayTotalMoney, "field 'tvPayTotalMoney'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPaymentCertificate, "field 'llPaymentCertificate' and method 'onViewClicked'");
    target.llPaymentCertificate = Utils.castView(view, R.id.llPaymentCertificate, "field 'llPaymentCertificate'", LinearLayout.class);
    viewPaymentCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.llPayInfo, "field 'llPayInfo'", LinearLayout.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tvNikeName, "field 'tvNikeName'", TextView.class);
    target.iftPraise = Utils.findRequiredViewAsType(source, R.id.iftPraise, "field 'iftPraise'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llPraise, "field 'llPraise' and method 'onViewClicked'");
    target.llPraise = Utils.castView(view, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iftAverage = Utils.findRequiredViewAsType(source, R.id.iftAverage, "field 'iftAverage'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llAverage, "field 'llAverage' and method 'onViewClicked'");
    target.llAverage = Utils.castView(view, R.id.llAverage, "field 'llAverage'", LinearLayout.class);
    viewAverage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iftBad = Utils.findRequiredViewAsType(source, R.id.iftBad, "field 'iftBad'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llBad, "field 'llBad' and method 'onViewClicked'");
    target.llBad = Utils.castView(view, R.id.llBad, "field 'llBad'", LinearLayout.class);
    viewBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.etEvaluate, "field 'etEvaluate'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The submit view is declared as a TextView, so the cast fails if the layout gives this id to
    // a view of another type.
    view = Utils.findRequiredView(source, R.id.tvSubmitEvaluate, "field 'tvSubmitEvaluate' and method 'onViewClicked'");
    target.tvSubmitEvaluate = Utils.castView(view, R.id.tvSubmitEvaluate, "field 'tvSubmitEvaluate'", TextView.class);
    viewSubmitEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before the field is cleared, so the activity's view fields can
    // still be nulled below.
    EvaluateOrderDetailsActivity target = this.target;
    // A second call finds target already null and fails fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object outlives this screen. Any later use of these fields in the activity sees null.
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
    target.tvBuyerIdentity = null;
    target.llContactBuyer = null;
    target.rcyShopInquiry = null;
    target.tvFreightTax = null;
    target.tvTotalMoney = null;
    target.llProduct = null;
    target.tvFreight = null;
    target.tvPayTotalMoney = null;
    target.iv = null;
    target.llPaymentCertificate = null;
    target.llPayInfo = null;
    target.tvNikeName = null;
    target.iftPraise = null;
    target.llPraise = null;
    target.iftAverage = null;
    target.llAverage = null;
    target.iftBad = null;
    target.llBad = null;
    target.etEvaluate = null;
    target.scrollView = null;
    target.smartRefresh = null;
    target.tvSubmitEvaluate = null;

    // Removing each listener takes the anonymous listener, which holds the activity, off its view.
    // The stored view field is then cleared as well.
    viewContactBuyer.setOnClickListener(null);
    viewContactBuyer = null;
    viewPaymentCertificate.setOnClickListener(null);
    viewPaymentCertificate = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewAverage.setOnClickListener(null);
    viewAverage = null;
    viewBad.setOnClickListener(null);
    viewBad = null;
    viewSubmitEvaluate.setOnClickListener(null);
    viewSubmitEvaluate = null;
  }
}

/*
 * Connects InquiryDetailsActivity's annotated view fields to the widgets under a given root view.
 * It also routes taps on the preview row and the three action buttons to the activity's single
 * onViewClicked method. The constructor looks up each id in turn and stores the result straight
 * into the activity's package-visible field. For the four clickable views it also keeps its own
 * reference. unbind may run only once after construction: it nulls every activity field, detaches
 * the four click listeners and clears its own references, so the activity and this binding stop
 * holding the widget tree.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release every binding
 * through the single unbind call.
 */
public class InquiryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as proof that the
   * bindings were already cleared.
   */
  private InquiryDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three fields below do the
   * same for the buttons.
   */
  private View llPreviewView;

  private View btnContactBuyerView;

  private View btnComplaintView;

  private View btnViewQuotationView;

  /**
   * Binds against the activity's window decor view, so each id must exist somewhere in the whole
   * window hierarchy; the work is delegated to the two-argument constructor.
   */
  @UiThread
  public InquiryDetailsActivity_ViewBinding(InquiryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from source or the widget has another class,
   * Butter Knife throws and uses the quoted field text in the message. A layout change that drops
   * or retypes any of these ids therefore fails when binding, not later.
   */
  @UiThread
  public InquiryDetailsActivity_ViewBinding(final InquiryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvInquiryStatus = Utils.findRequiredViewAsType(source, R.id.tvInquiryStatus, "field 'tvInquiryStatus'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_Head, "field 'llHead'", LinearLayout.class);
    target.tvOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_Order1, "field 'tvOrder1'", TextView.class);
    target.tvInquiryCode1 = Utils.findRequiredViewAsType(source, R.id.tvInquiryCode1, "field 'tvInquiryCode1'", TextView.class);
    target.tvOrderTime1 = Utils.findRequiredViewAsType(source, R.id.tv_OrderTime1, "field 'tvOrderTime1'", TextView.class);
    target.tvOrder2 = Utils.findRequiredViewAsType(source, R.id.tv_Order2, "field 'tvOrder2'", TextView.class);
    target.tvInquiryCode2 = Utils.findRequiredViewAsType(source, R.id.tvInquiryCode2, "field 'tvInquiryCode2'", TextView.class);
    target.tvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_OrderTime2, "field 'tvOrderTime2'", TextView.class);
    target.llOederState2 = Utils.findRequiredViewAsType(source, R.id.ll_OederState2, "field 'llOederState2'", LinearLayout.class);
    target.tvOrder3 = Utils.findRequiredViewAsType(source, R.id.tv_Order3, "field 'tvOrder3'", TextView.class);
    target.tvInquiryCode3 = Utils.findRequiredViewAsType(source, R.id.tvInquiryCode3, "field 'tvInquiryCode3'", TextView.class);
    target.tvOrderTime3 = Utils.findRequiredViewAsType(source, R.id.tv_OrderTime3, "field 'tvOrderTime3'", TextView.class);
    target.llOederState3 = Utils.findRequiredViewAsType(source, R.id.ll_OederState3, "field 'llOederState3'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tv_identityAuth = Utils.findRequiredViewAsType(source, R.id.tv_identityAuth, "field 'tv_identityAuth'", TextView.class);
    target.tvBuyerNickname = Utils.findRequiredViewAsType(source, R.id.tvBuyerNickname, "field 'tvBuyerNickname'", TextView.class);
    // Clickable views are first found untyped, so the same View can be cast into the field, kept
    // in llPreviewView and given a listener. The description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ll_Preview, "field 'llPreview' and method 'onViewClicked'");
    target.llPreview = Utils.castView(view, R.id.ll_Preview, "field 'llPreview'", LinearLayout.class);
    llPreviewView = view;
    // All four listeners forward the tapped View to onViewClicked, so the activity must tell them
    // apart by view id. DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tvNum'", TextView.class);
    target.rcyMaterial = Utils.findRequiredViewAsType(source, R.id.rcy_Material, "field 'rcyMaterial'", RecyclerView.class);
    target.tvQuotationRequest = Utils.findRequiredViewAsType(source, R.id.tvQuotationRequest, "field 'tvQuotationRequest'", TextView.class);
    target.tvValidityPeriodOfInquiry = Utils.findRequiredViewAsType(source, R.id.tvValidityPeriodOfInquiry, "field 'tvValidityPeriodOfInquiry'", TextView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tv_Pname, "field 'tvPname'", TextView.class);
    target.tvPphone = Utils.findRequiredViewAsType(source, R.id.tv_Pphone, "field 'tvPphone'", TextView.class);
    target.tvPaddress = Utils.findRequiredViewAsType(source, R.id.tv_Paddress, "field 'tvPaddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tvRemark'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    target.tvNoImage = Utils.findRequiredViewAsType(source, R.id.tvNoImage, "field 'tvNoImage'", TextView.class);
    // Same pattern as the preview row: a typed field, a kept reference for unbind, and a listener
    // forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnContactBuyer, "field 'btnContactBuyer' and method 'onViewClicked'");
    target.btnContactBuyer = Utils.castView(view, R.id.btnContactBuyer, "field 'btnContactBuyer'", TextView.class);
    btnContactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComplaint, "field 'btnComplaint' and method 'onViewClicked'");
    target.btnComplaint = Utils.castView(view, R.id.btnComplaint, "field 'btnComplaint'", TextView.class);
    btnComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewQuotation, "field 'btnViewQuotation' and method 'onViewClicked'");
    target.btnViewQuotation = Utils.castView(view, R.id.btnViewQuotation, "field 'btnViewQuotation'", TextView.class);
    btnViewQuotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Required like the others; each lookup is independent of the rest, so its place in the
    // sequence does not matter.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDetailsActivity target = this.target;
    // A second call fails fast here instead of silently doing nothing, because the field was set
    // to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so this guard rejects any later call even if a step below
    // threw.
    this.target = null;

    target.iftOrderStateIcon = null;
    target.tvInquiryStatus = null;
    target.rlMain = null;
    target.llHead = null;
    target.tvOrder1 = null;
    target.tvInquiryCode1 = null;
    target.tvOrderTime1 = null;
    target.tvOrder2 = null;
    target.tvInquiryCode2 = null;
    target.tvOrderTime2 = null;
    target.llOederState2 = null;
    target.tvOrder3 = null;
    target.tvInquiryCode3 = null;
    target.tvOrderTime3 = null;
    target.llOederState3 = null;
    target.tvTitle = null;
    target.tvIdentity = null;
    target.tv_identityAuth = null;
    target.tvBuyerNickname = null;
    target.llPreview = null;
    target.tvNum = null;
    target.rcyMaterial = null;
    target.tvQuotationRequest = null;
    target.tvValidityPeriodOfInquiry = null;
    target.tvPname = null;
    target.tvPphone = null;
    target.tvPaddress = null;
    target.tvRemark = null;
    target.rvImage = null;
    target.tvNoImage = null;
    target.btnContactBuyer = null;
    target.btnComplaint = null;
    target.btnViewQuotation = null;
    target.tvCountDown = null;

    // Listeners are removed through the kept views, not the activity fields, because those fields
    // were just set to null. Each anonymous listener captures the activity, so detaching it drops
    // that reference from the widget.
    llPreviewView.setOnClickListener(null);
    llPreviewView = null;
    btnContactBuyerView.setOnClickListener(null);
    btnContactBuyerView = null;
    btnComplaintView.setOnClickListener(null);
    btnComplaintView = null;
    btnViewQuotationView.setOnClickListener(null);
    btnViewQuotationView = null;
  }
}

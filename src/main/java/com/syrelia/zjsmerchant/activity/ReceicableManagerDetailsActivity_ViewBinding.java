/*
 * Connects the details activity's annotated fields to views from its layout, and releases them
 * again. The constructor looks up each view ID under a root view, checks its type and stores it in
 * the matching field. unbind clears the stored target and then every field. It can run only once
 * per binding.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class ReceicableManagerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the views are still bound; unbind sets it to null.
   */
  private ReceicableManagerDetailsActivity target;

  @UiThread
  public ReceicableManagerDetailsActivity_ViewBinding(ReceicableManagerDetailsActivity target) {
    // With no root given, lookups start at the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceicableManagerDetailsActivity_ViewBinding(ReceicableManagerDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once with a message naming the field if the ID is missing from the
    // layout or the view has a different type. A bad layout therefore shows up when the screen
    // opens, not on first use.
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime, "field 'tvReceiveTime'", TextView.class);
    target.tvReceiveTimeTag = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimeTag, "field 'tvReceiveTimeTag'", TextView.class);
    target.tvAmmount = Utils.findRequiredViewAsType(source, R.id.tvAmmount, "field 'tvAmmount'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvcode = Utils.findRequiredViewAsType(source, R.id.tvcode, "field 'tvcode'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceicableManagerDetailsActivity target = this.target;
    // A second unbind reaches this check and throws, because the target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind.
    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.tvReceiveTime = null;
    target.tvReceiveTimeTag = null;
    target.tvAmmount = null;
    target.tvCustomerName = null;
    target.tvcode = null;
    target.tvRemark = null;
    target.scrollView = null;
    target.smartRefresh = null;
  }
}

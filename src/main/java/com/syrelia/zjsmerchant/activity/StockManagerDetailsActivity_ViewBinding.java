/*
 * Connects the details activity's fields to the views under a layout root and wires the cancel
 * view's click to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as the root, while the two-argument one accepts any root. Lookups
 * fail at bind time when a required view is missing or has another type, and the message names the
 * field. After unbind the activity's view fields are null, so any later code in the activity must
 * not touch them.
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

public class StockManagerDetailsActivity_ViewBinding implements Unbinder {
  private StockManagerDetailsActivity target;

  /**
   * Keeps the cancel view so unbind can detach its click listener.
   */
  private View view2131297219;

  @UiThread
  public StockManagerDetailsActivity_ViewBinding(StockManagerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockManagerDetailsActivity_ViewBinding(final StockManagerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.iftOrderStateIcon = Utils.findRequiredViewAsType(source, R.id.ift_OrderStateIcon, "field 'iftOrderStateIcon'", IconFontTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_OrderState, "field 'tvOrderState'", TextView.class);
    target.tvCodeTag = Utils.findRequiredViewAsType(source, R.id.tvCodeTag, "field 'tvCodeTag'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvSupplierTag = Utils.findRequiredViewAsType(source, R.id.tvSupplierTag, "field 'tvSupplierTag'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
    target.tvRemarkTag = Utils.findRequiredViewAsType(source, R.id.tvRemarkTag, "field 'tvRemarkTag'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tvListTitle, "field 'tvListTitle'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The cancel view both fills a field and gets a click handler, so it is looked up once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131297219 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockManagerDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used, which is what the check above relies
    // on.
    this.target = null;

    target.iftOrderStateIcon = null;
    target.tvOrderState = null;
    target.tvCodeTag = null;
    target.tvCode = null;
    target.tvSupplierTag = null;
    target.tvSupplier = null;
    target.tvRemarkTag = null;
    target.tvRemark = null;
    target.tvListTitle = null;
    target.rcy = null;
    target.scrollView = null;
    target.smartRefresh = null;
    target.tvCancel = null;
    target.llBottom = null;
    target.llRemark = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}

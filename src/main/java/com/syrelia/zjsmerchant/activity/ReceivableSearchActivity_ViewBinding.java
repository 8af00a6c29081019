/*
 * Connects the search activity's fields to views in its layout and wires the back area's click to
 * onViewClicked. The constructor finds each view by ID under a root and checks its type. unbind
 * clears the target, the fields and that click listener, and fails if called twice.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class ReceivableSearchActivity_ViewBinding implements Unbinder {
  private ReceivableSearchActivity target;

  /**
   * Kept so unbind can detach the click listener from the back area.
   */
  private View viewLeftLayout;

  @UiThread
  public ReceivableSearchActivity_ViewBinding(ReceivableSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivableSearchActivity_ViewBinding(final ReceivableSearchActivity target, View source) {
    this.target = target;

    View view;
    // The back area is found once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    viewLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onViewClicked can switch on its ID.
        target.onViewClicked(v);
      }
    });
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_Search, "field 'edittextSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_Search, "field 'llSearch'", LinearLayout.class);
    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rvNewsList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivableSearchActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.rvNewsList = null;
    target.swipeLayout = null;

    // Detaching the listener drops its reference to the old activity.
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
  }
}

/*
 * Wires SelectOrderActivity's RecyclerView and SmartRefreshLayout fields to views found by id
 * under a root view, and clears them again on unbind.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class SelectOrderActivity_ViewBinding implements Unbinder {
  private SelectOrderActivity target;

  @UiThread
  public SelectOrderActivity_ViewBinding(SelectOrderActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOrderActivity_ViewBinding(SelectOrderActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, with the field name in the message.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrderActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.swipeLayout = null;
  }
}

/*
 * Binds AppMsgActivity's RecyclerView and SmartRefreshLayout fields from a root view, which is the
 * window's decor view in the one-argument constructor, and nulls them on unbind. Both lookups are
 * required and fail on a missing id or a wrong type.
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

public class AppMsgActivity_ViewBinding implements Unbinder {
  private AppMsgActivity target;

  @UiThread
  public AppMsgActivity_ViewBinding(AppMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMsgActivity_ViewBinding(AppMsgActivity target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMsgActivity target = this.target;
    // Binding state is single-use: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.swipeLayout = null;
  }
}

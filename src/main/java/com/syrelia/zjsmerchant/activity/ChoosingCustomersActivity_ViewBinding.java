/*
 * Binds ChoosingCustomersActivity's back area, search box, list and refresh layout from its
 * window, and sends clicks on the back area to the activity's no-argument onViewClicked, which
 * finishes the screen. unbind clears those fields and the listener, and throws if called a second
 * time.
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

public class ChoosingCustomersActivity_ViewBinding implements Unbinder {
  private ChoosingCustomersActivity target;

  /**
   * Kept so unbind can remove the listener after it has already cleared the activity's leftLayout
   * field.
   */
  private View leftLayoutView;

  @UiThread
  public ChoosingCustomersActivity_ViewBinding(ChoosingCustomersActivity target) {
    // Relies on the content view already being set, since the ids are looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosingCustomersActivity_ViewBinding(final ChoosingCustomersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, so no other view can be routed to it without
        // changing it.
        target.onViewClicked();
      }
    });
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_Search, "field 'edittextSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_Search, "field 'llSearch'", LinearLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    // This field, looked up by id smartRefresh, is the one the activity null-checks in its
    // callbacks; unbind sets it to null.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosingCustomersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.rcy = null;
    target.swipeLayout = null;

    // Removing the listener releases its captured reference to the activity.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}

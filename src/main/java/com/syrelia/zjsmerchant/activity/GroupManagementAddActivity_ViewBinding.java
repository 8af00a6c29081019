/*
 * Connects GroupManagementAddActivity's view fields to its layout, sends save-button clicks to
 * onViewClicked, and undoes both on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument form accepts any root view.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class GroupManagementAddActivity_ViewBinding implements Unbinder {
  private GroupManagementAddActivity target;

  private View viewBtnSubmit;

  @UiThread
  public GroupManagementAddActivity_ViewBinding(GroupManagementAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagementAddActivity_ViewBinding(final GroupManagementAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The button is kept in viewBtnSubmit so that unbind can detach the same listener attached
    // here.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener ignores further clicks until the re-enable step posted by the first
    // click has run on the main thread. A quick double tap therefore calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagementAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.smartRefresh = null;
    target.btnSubmit = null;

    // Detaching the listener stops later taps from reaching an activity whose view fields are now
    // null.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

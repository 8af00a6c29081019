/*
 * Connects CustomerManagerActivity's annotated fields and click handler to the views in its
 * layout, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. The two-argument constructor looks up each id under source, and a missing or wrongly
 * typed view fails with an exception naming the field. The add and import views are kept so their
 * listeners can be removed later.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class CustomerManagerActivity_ViewBinding implements Unbinder {
  private CustomerManagerActivity target;

  private View tvAddView;

  private View tvImportView;

  @UiThread
  public CustomerManagerActivity_ViewBinding(CustomerManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagerActivity_ViewBinding(final CustomerManagerActivity target, View source) {
    this.target = target;

    target.llSendProduct = Utils.findRequiredViewAsType(source, R.id.llSendProduct, "field 'llSendProduct'", LinearLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Both listeners forward to onViewClicked, which tells the two apart by view id; the
    // debouncing base ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImport, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tvImport, "field 'tvImport'", TextView.class);
    tvImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.viewLineAdd = Utils.findRequiredView(source, R.id.viewLineAdd, "field 'viewLineAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagerActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSendProduct = null;
    target.rcy = null;
    target.tvAdd = null;
    target.tvImport = null;
    target.swipeLayout = null;
    target.viewLineAdd = null;

    // Listeners are removed from the kept views so they no longer call into the activity after
    // unbinding.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvImportView.setOnClickListener(null);
    tvImportView = null;
  }
}

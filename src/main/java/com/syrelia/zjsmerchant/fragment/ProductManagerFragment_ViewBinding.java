/*
 * Binds the RecyclerView and refresh layout of ProductManagerFragment by id from the inflated
 * view, failing if either is missing or of the wrong type. unbind nulls both fields and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.syrelia.zjsmerchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class ProductManagerFragment_ViewBinding implements Unbinder {
  private ProductManagerFragment target;

  @UiThread
  public ProductManagerFragment_ViewBinding(ProductManagerFragment target, View source) {
    this.target = target;

    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rvNewsList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewsList = null;
    target.swipeLayout = null;
  }
}

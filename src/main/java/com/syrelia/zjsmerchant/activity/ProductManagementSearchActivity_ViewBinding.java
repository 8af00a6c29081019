/*
 * Binds ProductManagementSearchActivity's annotated fields to views from its layout and routes
 * taps on the back area to onViewClicked, then clears them again in unbind. The one-argument
 * constructor searches the activity's decor view. Each lookup fails with an error naming the field
 * if the id is missing or has the wrong type.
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

public class ProductManagementSearchActivity_ViewBinding implements Unbinder {
  private ProductManagementSearchActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View leftLayoutView;

  @UiThread
  public ProductManagementSearchActivity_ViewBinding(ProductManagementSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManagementSearchActivity_ViewBinding(final ProductManagementSearchActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps do not each call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    ProductManagementSearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.rvNewsList = null;
    target.swipeLayout = null;

    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}

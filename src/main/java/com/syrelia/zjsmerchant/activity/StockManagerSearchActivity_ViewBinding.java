/*
 * Connects the search activity's fields to the views under a layout root and sends clicks on the
 * back area to onViewClicked with the clicked view. unbind nulls the fields and detaches that
 * listener. The one-argument constructor uses the window's decor view as the root. A missing or
 * mistyped view fails at bind time.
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

public class StockManagerSearchActivity_ViewBinding implements Unbinder {
  private StockManagerSearchActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131296691;

  @UiThread
  public StockManagerSearchActivity_ViewBinding(StockManagerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockManagerSearchActivity_ViewBinding(final StockManagerSearchActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can switch on its id.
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
    StockManagerSearchActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.rvNewsList = null;
    target.swipeLayout = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}

/*
 * Binds the search activity's views: the back layout gets a debouncing click listener that
 * forwards to onViewClicked, while the search field, container, list and refresh layout are only
 * looked up and assigned. unbind may run once; it clears the target, nulls those fields and
 * detaches the listener.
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

public class CustomerImportSearchActivity_ViewBinding implements Unbinder {
  private CustomerImportSearchActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  private View leftLayoutView;

  @UiThread
  public CustomerImportSearchActivity_ViewBinding(CustomerImportSearchActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerImportSearchActivity_ViewBinding(final CustomerImportSearchActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    CustomerImportSearchActivity target = this.target;
    // Throws if called again after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.rvNewsList = null;
    target.swipeLayout = null;

    // The anonymous listener holds the activity, so it is detached before the view reference is
    // dropped.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}

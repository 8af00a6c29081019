/*
 * Binds PurchaseDetailsSearchActivity's view fields by id from a root view and routes clicks on
 * the back area to onViewClicked. unbind clears them so the activity no longer holds the views.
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

public class PurchaseDetailsSearchActivity_ViewBinding implements Unbinder {
  private PurchaseDetailsSearchActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewLeftLayout;

  @UiThread
  public PurchaseDetailsSearchActivity_ViewBinding(PurchaseDetailsSearchActivity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDetailsSearchActivity_ViewBinding(final PurchaseDetailsSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is of a different type.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    viewLeftLayout = view;
    // Rapid repeated taps on the back area collapse into one onViewClicked call.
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
    PurchaseDetailsSearchActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.rvNewsList = null;
    // After this, swipeLayout is null, which the activity's reply handlers check before touching
    // the list.
    target.swipeLayout = null;

    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
  }
}

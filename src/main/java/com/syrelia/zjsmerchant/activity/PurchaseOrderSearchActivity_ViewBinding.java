/*
 * Binds the search screen's back button, search box, list and refresh layout to fields of a
 * PurchaseOrderSearchActivity. Back-button clicks are debounced and sent to the activity's
 * onViewClicked. Only the back button gets a listener, so it alone is also kept here for unbind to
 * detach. unbind clears the five fields and that listener, and throws if called a second time.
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

public class PurchaseOrderSearchActivity_ViewBinding implements Unbinder {
  private PurchaseOrderSearchActivity target;

  private View leftLayoutView;

  @UiThread
  public PurchaseOrderSearchActivity_ViewBinding(PurchaseOrderSearchActivity target) {
    // The decor view is the lookup root, so each id is found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderSearchActivity_ViewBinding(final PurchaseOrderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_Search, "field 'edittextSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_Search, "field 'llSearch'", LinearLayout.class);
    // The view with id rcy is stored in the field named rvNewsList; ids and field names are
    // matched only by these calls.
    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rvNewsList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderSearchActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.rvNewsList = null;
    target.swipeLayout = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}

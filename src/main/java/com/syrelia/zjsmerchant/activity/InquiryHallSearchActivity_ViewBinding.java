/*
 * Binds the search screen's back button, search field, result list and refresh layout to the
 * activity's fields, and sends back-button taps to onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and the back-button listener, and it
 * throws if called twice.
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

public class InquiryHallSearchActivity_ViewBinding implements Unbinder {
  private InquiryHallSearchActivity target;

  private View leftLayoutView;

  @UiThread
  public InquiryHallSearchActivity_ViewBinding(InquiryHallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryHallSearchActivity_ViewBinding(final InquiryHallSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is looked up once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    // The listener captures target directly, so removing it in unbind is what stops taps from
    // reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_Search, "field 'edittextSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_Search, "field 'llSearch'", LinearLayout.class);
    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rvNewsList'", RecyclerView.class);
    // Each required lookup fails with its description string if the id is missing or the view has
    // another type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryHallSearchActivity target = this.target;
    // Once target is null the bindings are gone, so a repeat call fails fast.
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

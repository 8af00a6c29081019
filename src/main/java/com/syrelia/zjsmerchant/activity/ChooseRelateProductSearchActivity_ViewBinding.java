/*
 * Binds ChooseRelateProductSearchActivity's views to its fields, and sends clicks on the back
 * area, the group chooser and the submit button to its onViewClicked(View). Each lookup fails fast
 * when the id is absent or the view has another type. The three clickable views are also kept
 * here, so unbind can strip their listeners after it clears the activity's fields.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class ChooseRelateProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a repeat call.
   */
  private ChooseRelateProductSearchActivity target;

  private View leftLayoutView;
  private View llChooseGroupView;
  private View btnSubmitView;

  @UiThread
  public ChooseRelateProductSearchActivity_ViewBinding(ChooseRelateProductSearchActivity target) {
    // Looks views up from the decor view, which needs the activity's layout already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRelateProductSearchActivity_ViewBinding(final ChooseRelateProductSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The same View reference is cast into the field and given the listener; the description
    // string is only used in the error raised for a missing id.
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
    view = Utils.findRequiredView(source, R.id.llChooseGroup, "field 'llChooseGroup' and method 'onViewClicked'");
    target.llChooseGroup = Utils.castView(view, R.id.llChooseGroup, "field 'llChooseGroup'", LinearLayout.class);
    llChooseGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The field rvNewsList is filled from id rcy and swipeLayout from id smartRefresh. Renaming
    // either id in the layout means editing these lookups, not the field names.
    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rvNewsList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
    // The submit button shares onViewClicked with the back area and group chooser, so the handler
    // has to branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRelateProductSearchActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLayout = null;
    target.edittextSearch = null;
    target.llSearch = null;
    target.llChooseGroup = null;
    target.tvGroupName = null;
    target.llBottom = null;
    target.rvNewsList = null;
    target.swipeLayout = null;
    target.btnSubmit = null;
    target.rlMain = null;

    // Detaching a listener ends its captured reference to the activity. The saved views are needed
    // here because the activity's own fields are already null.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    llChooseGroupView.setOnClickListener(null);
    llChooseGroupView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

/*
 * Binds the three category lists and the two divider views of a SelectCategoryActivity by resource
 * id, throwing at bind time if any of them is missing or mistyped, and clears the same fields in
 * unbind.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class SelectCategoryActivity_ViewBinding implements Unbinder {
  private SelectCategoryActivity target;

  @UiThread
  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target, View source) {
    this.target = target;

    target.rcyCategoryOne = Utils.findRequiredViewAsType(source, R.id.rcyCategoryOne, "field 'rcyCategoryOne'", RecyclerView.class);
    target.rcyCategoryTwo = Utils.findRequiredViewAsType(source, R.id.rcyCategoryTwo, "field 'rcyCategoryTwo'", RecyclerView.class);
    target.rcyCategoryThird = Utils.findRequiredViewAsType(source, R.id.rcyCategoryThird, "field 'rcyCategoryThird'", RecyclerView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCategoryActivity target = this.target;
    // A second unbind finds the target already null and throws. Afterwards the activity's five
    // fields are null, so the activity must not use them once unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyCategoryOne = null;
    target.rcyCategoryTwo = null;
    target.rcyCategoryThird = null;
    target.view1 = null;
    target.view2 = null;
  }
}

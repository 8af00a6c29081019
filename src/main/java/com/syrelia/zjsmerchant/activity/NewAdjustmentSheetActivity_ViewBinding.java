/*
 * Binds NewAdjustmentSheetActivity's form fields, time label, add-product row and product list to
 * views under a source view. Taps on the time label and add-product row both go to onViewClicked
 * with the tapped view, through debouncing listeners. The one-argument constructor uses the
 * activity window's decor view. unbind clears all fields and both listeners, and a second call
 * throws.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class NewAdjustmentSheetActivity_ViewBinding implements Unbinder {
  private NewAdjustmentSheetActivity target;

  /**
   * Kept apart from the target's fields so unbind can detach the listener after those fields are
   * nulled.
   */
  private View viewChooseTime;

  private View viewAddNewProduct;

  @UiThread
  public NewAdjustmentSheetActivity_ViewBinding(NewAdjustmentSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAdjustmentSheetActivity_ViewBinding(final NewAdjustmentSheetActivity target,
      View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    // One lookup serves both the field and its click handler; it throws if the layout has no such
    // view.
    view = Utils.findRequiredView(source, R.id.tvChooseTime, "field 'tvChooseTime' and method 'onViewClicked'");
    target.tvChooseTime = Utils.castView(view, R.id.tvChooseTime, "field 'tvChooseTime'", TextView.class);
    viewChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so onViewClicked can choose an action by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddNewProduct, "field 'llAddNewProduct' and method 'onViewClicked'");
    target.llAddNewProduct = Utils.castView(view, R.id.llAddNewProduct, "field 'llAddNewProduct'", LinearLayout.class);
    viewAddNewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.rcyProduct = Utils.findRequiredViewAsType(source, R.id.rcyProduct, "field 'rcyProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAdjustmentSheetActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvChooseTime = null;
    target.llAddNewProduct = null;
    target.etRemark = null;
    target.etCode = null;
    target.rcyProduct = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    viewChooseTime.setOnClickListener(null);
    viewChooseTime = null;
    viewAddNewProduct.setOnClickListener(null);
    viewAddNewProduct = null;
  }
}

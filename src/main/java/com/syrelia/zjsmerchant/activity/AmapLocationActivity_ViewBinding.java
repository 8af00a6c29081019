/*
 * Wires AmapLocationActivity's annotated view fields and its navigation button click from a root
 * view, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * root, and each required lookup fails when the id is missing or has the wrong type. Taps go
 * through a debouncing listener to onViewClicked.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class AmapLocationActivity_ViewBinding implements Unbinder {
  private AmapLocationActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View btnDHView;

  @UiThread
  public AmapLocationActivity_ViewBinding(AmapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmapLocationActivity_ViewBinding(final AmapLocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.tvDistances = Utils.findRequiredViewAsType(source, R.id.tv_distances, "field 'tvDistances'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_Minute1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_Minute2, "field 'tvMinute2'", TextView.class);
    target.tvMinute3 = Utils.findRequiredViewAsType(source, R.id.tv_Minute3, "field 'tvMinute3'", TextView.class);
    // One lookup serves both the btnDH field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_DH, "field 'btnDH' and method 'onViewClicked'");
    target.btnDH = Utils.castView(view, R.id.btn_DH, "field 'btnDH'", Button.class);
    btnDHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmapLocationActivity target = this.target;
    // Binding state is single-use: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvDistances = null;
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.tvMinute3 = null;
    target.btnDH = null;

    // Clearing the listener stops the button from holding a reference back to the activity.
    btnDHView.setOnClickListener(null);
    btnDHView = null;
  }
}

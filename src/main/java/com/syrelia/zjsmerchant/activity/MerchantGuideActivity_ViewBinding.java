/*
 * Binds MerchantGuideActivity's RecyclerView field from a view tree and clears it again on unbind.
 * It sets no click listeners, so unbind only nulls rv, and a second unbind throws because target
 * is already null.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class MerchantGuideActivity_ViewBinding implements Unbinder {
  private MerchantGuideActivity target;

  @UiThread
  public MerchantGuideActivity_ViewBinding(MerchantGuideActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantGuideActivity_ViewBinding(MerchantGuideActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

/*
 * Binds MyOrderActivity's indicator, pager and send-product row fields to views found under a
 * source view, and sends taps on that row to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears the
 * fields and the listener, and a second call throws.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Holds the clicked row separately so unbind can still detach its listener after the target's
   * fields have been nulled.
   */
  private View viewSendProduct;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler; it throws if the layout has no such
    // view.
    view = Utils.findRequiredView(source, R.id.llSendProduct, "field 'llSendProduct' and method 'onViewClicked'");
    target.llSendProduct = Utils.castView(view, R.id.llSendProduct, "field 'llSendProduct'", LinearLayout.class);
    viewSendProduct = view;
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
    MyOrderActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.llSendProduct = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    viewSendProduct.setOnClickListener(null);
    viewSendProduct = null;
  }
}

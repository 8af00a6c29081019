/*
 * Binds StockManagerActivity's magicIndicator, mViewPager and llSendProduct from the source view
 * and sends debounced taps on llSendProduct to onViewClicked. The single-argument constructor
 * binds against the activity window's decor view. unbind nulls the three fields and removes the
 * click listener. It may be called only once: the first call clears target, so a second call
 * throws IllegalStateException.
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

public class StockManagerActivity_ViewBinding implements Unbinder {
  private StockManagerActivity target;

  /**
   * Held apart from target.llSendProduct, so unbind can still remove the listener after that field
   * is nulled.
   */
  private View llSendProductView;

  @UiThread
  public StockManagerActivity_ViewBinding(StockManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockManagerActivity_ViewBinding(final StockManagerActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llSendProduct, "field 'llSendProduct' and method 'onViewClicked'");
    target.llSendProduct = Utils.castView(view, R.id.llSendProduct, "field 'llSendProduct'", LinearLayout.class);
    llSendProductView = view;
    // Rapid repeat taps are filtered by the debouncing listener, so one press reaches
    // onViewClicked once.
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
    StockManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.llSendProduct = null;

    llSendProductView.setOnClickListener(null);
    llSendProductView = null;
  }
}

/*
 * Connects the manager activity's pager, tab strip and add button to views in its layout, and
 * wires the add button's click to onViewClicked. unbind clears the target, the fields and the
 * click listener, and can run only once.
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

public class ReceivableManagerActivity_ViewBinding implements Unbinder {
  private ReceivableManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewSendProduct;

  @UiThread
  public ReceivableManagerActivity_ViewBinding(ReceivableManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivableManagerActivity_ViewBinding(final ReceivableManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The message names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.llSendProduct, "field 'llSendProduct' and method 'onViewClicked'");
    target.llSendProduct = Utils.castView(view, R.id.llSendProduct, "field 'llSendProduct'", LinearLayout.class);
    viewSendProduct = view;
    // The debouncing listener drops extra clicks that follow too quickly, so one fast double tap
    // opens the new-receivable screen only once.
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
    ReceivableManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.llSendProduct = null;

    // Removing the listener releases its reference to the old target activity.
    viewSendProduct.setOnClickListener(null);
    viewSendProduct = null;
  }
}

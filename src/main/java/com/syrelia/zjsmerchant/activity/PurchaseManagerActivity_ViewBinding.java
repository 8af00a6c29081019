/*
 * Assigns the activity's indicator, pager and send-product bar fields from views looked up by id,
 * and sets them to null again on unbind. One constructor searches the window's decor view and the
 * other searches a given root. unbind can succeed only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PurchaseManagerActivity_ViewBinding implements Unbinder {
  private PurchaseManagerActivity target;

  @UiThread
  public PurchaseManagerActivity_ViewBinding(PurchaseManagerActivity target) {
    // The decor view is used as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseManagerActivity_ViewBinding(PurchaseManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.llSendProduct = Utils.findRequiredViewAsType(source, R.id.llSendProduct, "field 'llSendProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseManagerActivity target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.llSendProduct = null;
  }
}

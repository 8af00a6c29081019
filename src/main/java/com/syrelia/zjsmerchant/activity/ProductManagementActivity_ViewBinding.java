/*
 * Binds ProductManagementActivity's five view fields from a root view and routes taps on the
 * filter icon and the add-product layout through debounced listeners to the activity's
 * onViewClicked, which switches on the view id. unbind nulls those fields and detaches both
 * listeners using the views kept here; it may run only once, since a second call throws
 * IllegalStateException.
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

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductManagementActivity_ViewBinding implements Unbinder {
  private ProductManagementActivity target;

  private View iftFilterView;

  private View llSendProductView;

  @UiThread
  public ProductManagementActivity_ViewBinding(ProductManagementActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManagementActivity_ViewBinding(final ProductManagementActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // line is bound as a plain View with no cast; the activity uses it as the anchor for the
    // filter popup.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    View view = Utils.findRequiredView(source, R.id.ift_filter, "field 'ift_filter' and method 'onViewClicked'");
    target.ift_filter = Utils.castView(view, R.id.ift_filter, "field 'ift_filter'", IconFontTextView.class);
    // The raw views are kept only so unbind can clear their click listeners.
    iftFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSendProduct, "field 'llSendProduct' and method 'onViewClicked'");
    target.llSendProduct = Utils.castView(view, R.id.llSendProduct, "field 'llSendProduct'", LinearLayout.class);
    llSendProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.line = null;
    target.ift_filter = null;
    target.llSendProduct = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity before the
    // references are cleared.
    iftFilterView.setOnClickListener(null);
    iftFilterView = null;
    llSendProductView.setOnClickListener(null);
    llSendProductView = null;
  }
}

/*
 * Connects a ProductBatchManagementActivity to its tab strip and pager and releases them
 * afterwards. The constructor fills magicIndicator and mViewPager from the given root. unbind
 * nulls both fields and may be called only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductBatchManagementActivity_ViewBinding implements Unbinder {
  private ProductBatchManagementActivity target;

  @UiThread
  public ProductBatchManagementActivity_ViewBinding(ProductBatchManagementActivity target) {
    // The decor view is the search root, so the content layout must already be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductBatchManagementActivity_ViewBinding(ProductBatchManagementActivity target,
      View source) {
    this.target = target;

    // A missing magic_indicator or view_pager id, or a view of another class, fails here, and the
    // error names the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBatchManagementActivity target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}

/*
 * Connects a ProductDescriptionActivity to its single description field and releases it
 * afterwards. The constructor fills etDescription from the given root, and unbind sets the field
 * back to null. unbind may run only once for each binding instance.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class ProductDescriptionActivity_ViewBinding implements Unbinder {
  private ProductDescriptionActivity target;

  @UiThread
  public ProductDescriptionActivity_ViewBinding(ProductDescriptionActivity target) {
    // Searches from the decor view, so the activity's layout must already be in place when this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDescriptionActivity_ViewBinding(ProductDescriptionActivity target, View source) {
    this.target = target;

    // The lookup fails when etDescription is missing or is not an EditText.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDescriptionActivity target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescription = null;
  }
}

/*
 * Connects a PriceActivity to the thirteen views its price and stock screen needs, and later
 * detaches them. The one-argument constructor searches the whole window. The two-argument
 * constructor resolves each id under the given root and stores it in the matching field of the
 * activity. unbind nulls every one of those fields and may run only once for each binding
 * instance.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class PriceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private PriceActivity target;

  @UiThread
  public PriceActivity_ViewBinding(PriceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceActivity_ViewBinding(PriceActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, and the quoted
    // field name appears in that error message.
    target.etStart = Utils.findRequiredViewAsType(source, R.id.etStart, "field 'etStart'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.etEnd, "field 'etEnd'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tvStart1, "field 'tvStart1'", TextView.class);
    target.etEnd1 = Utils.findRequiredViewAsType(source, R.id.etEnd1, "field 'etEnd1'", EditText.class);
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.etPrice1, "field 'etPrice1'", EditText.class);
    target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tvStart2, "field 'tvStart2'", TextView.class);
    target.etEnd2 = Utils.findRequiredViewAsType(source, R.id.etEnd2, "field 'etEnd2'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.etPrice2, "field 'etPrice2'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.etStock, "field 'etStock'", EditText.class);
    target.etSafetyStock = Utils.findRequiredViewAsType(source, R.id.etSafetyStock, "field 'etSafetyStock'", EditText.class);
    target.tvBulkBatch = Utils.findRequiredViewAsType(source, R.id.tvBulkBatch, "field 'tvBulkBatch'", TextView.class);
    // llThird is the only container bound; every other field is an EditText or a TextView.
    target.llThird = Utils.findRequiredViewAsType(source, R.id.llThird, "field 'llThird'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call cannot reach the
    // activity again.
    this.target = null;

    target.etStart = null;
    target.etEnd = null;
    target.etPrice = null;
    target.tvStart1 = null;
    target.etEnd1 = null;
    target.etPrice1 = null;
    target.tvStart2 = null;
    target.etEnd2 = null;
    target.etPrice2 = null;
    target.etStock = null;
    target.etSafetyStock = null;
    target.tvBulkBatch = null;
    target.llThird = null;
  }
}

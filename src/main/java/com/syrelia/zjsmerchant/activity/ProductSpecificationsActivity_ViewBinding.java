/*
 * Binds the activity's layout views into its fields by id and routes clicks on llBatchSetting
 * through a debouncing listener to onViewClicked; unbind reverses this. Each lookup uses a
 * required-view helper and passes a label that names the field for its failure message.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class ProductSpecificationsActivity_ViewBinding implements Unbinder {
  private ProductSpecificationsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewBatchSetting;

  @UiThread
  public ProductSpecificationsActivity_ViewBinding(ProductSpecificationsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSpecificationsActivity_ViewBinding(final ProductSpecificationsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcySpecifitions = Utils.findRequiredViewAsType(source, R.id.rcySpecifitions, "field 'rcySpecifitions'", RecyclerView.class);
    target.rcySpecificationValue = Utils.findRequiredViewAsType(source, R.id.rcySpecificationValue, "field 'rcySpecificationValue'", RecyclerView.class);
    target.rcySpecificationPriceReserve = Utils.findRequiredViewAsType(source, R.id.rcySpecificationPriceReserve, "field 'rcySpecificationPriceReserve'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llBatchSetting, "field 'llBatchSetting' and method 'onViewClicked'");
    target.llBatchSetting = Utils.castView(view, R.id.llBatchSetting, "field 'llBatchSetting'", LinearLayout.class);
    viewBatchSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etStartSale = Utils.findRequiredViewAsType(source, R.id.etStartSale, "field 'etStartSale'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecificationsActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcySpecifitions = null;
    target.rcySpecificationValue = null;
    target.rcySpecificationPriceReserve = null;
    target.llBatchSetting = null;
    target.etStartSale = null;

    viewBatchSetting.setOnClickListener(null);
    viewBatchSetting = null;
  }
}

/*
 * Binds MaterialDetailsActivity's nine detail views, four action buttons, root layout and bottom
 * bar from a view tree. Clicks on every button go to the activity's onViewClicked, which tells the
 * buttons apart by id. Each lookup is required, so the constructor fails with an error naming the
 * field if the layout lacks one of these ids. The button views are held here as well because
 * unbind nulls the activity's fields first and then needs its own references to remove the
 * listeners. unbind works only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class MaterialDetailsActivity_ViewBinding implements Unbinder {
  private MaterialDetailsActivity target;

  /**
   * Kept only so that unbind can detach the listener. There is one such field for each of the four
   * buttons.
   */
  private View btnShelfView;

  private View btnUpdateView;

  private View btnDeleteView;

  private View btnObtainedView;

  @UiThread
  public MaterialDetailsActivity_ViewBinding(MaterialDetailsActivity target) {
    // The decor view is the window's root, so lookups cover the whole activity layout. This
    // constructor must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialDetailsActivity_ViewBinding(final MaterialDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.id.tvDeliveryLocation, "field 'tvDeliveryLocation'", TextView.class);
    target.tvMaterialDescription = Utils.findRequiredViewAsType(source, R.id.tvMaterialDescription, "field 'tvMaterialDescription'", TextView.class);
    // findRequiredView followed by castView is used here, rather than findRequiredViewAsType,
    // because the untyped view is also needed for the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.btnShelf, "field 'btnShelf' and method 'onViewClicked'");
    target.btnShelf = Utils.castView(view, R.id.btnShelf, "field 'btnShelf'", Button.class);
    btnShelfView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one.
    // This means, for example, that a double tap on btnShelf cannot send updateStatus twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnObtained, "field 'btnObtained' and method 'onViewClicked'");
    target.btnObtained = Utils.castView(view, R.id.btnObtained, "field 'btnObtained'", Button.class);
    btnObtainedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvMaterialName = null;
    target.tvType = null;
    target.tvUnit = null;
    target.tvBrand = null;
    target.tvSpecification = null;
    target.tvModel = null;
    target.tvDeliveryLocation = null;
    target.tvMaterialDescription = null;
    target.btnShelf = null;
    target.btnUpdate = null;
    target.btnDelete = null;
    target.btnObtained = null;
    target.rlAll = null;
    target.llBottom = null;

    // Setting each listener to null drops the anonymous listeners, which hold a reference to the
    // activity.
    btnShelfView.setOnClickListener(null);
    btnShelfView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnObtainedView.setOnClickListener(null);
    btnObtainedView = null;
  }
}

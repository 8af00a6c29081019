/*
 * Binds the views in NewCustomerOrSupplierActivity's layout to its annotated fields, and sends
 * clicks on the location text and the two buttons to its onViewClicked. The constructor looks up
 * each view by id and assigns the field. The three clickable views are also kept here so unbind
 * can later remove their listeners. unbind clears everything and may run only once; a second call
 * throws.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.CursorEditText;

public class NewCustomerOrSupplierActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private NewCustomerOrSupplierActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvChooseLocationView;

  private View btnEditView;

  private View btnDeleteView;

  @UiThread
  public NewCustomerOrSupplierActivity_ViewBinding(NewCustomerOrSupplierActivity target) {
    // Binding from the activity itself searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomerOrSupplierActivity_ViewBinding(final NewCustomerOrSupplierActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a mismatched layout fails at bind time.
    target.etCustomUserTag = Utils.findRequiredViewAsType(source, R.id.etCustomUserTag, "field 'etCustomUserTag'", TextView.class);
    
    target.etCustomUser = Utils.findRequiredViewAsType(source, R.id.etCustomUser, "field 'etCustomUser'", CursorEditText.class);
    
    target.etConstact = Utils.findRequiredViewAsType(source, R.id.etConstact, "field 'etConstact'", CursorEditText.class);
    
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", CursorEditText.class);
    
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", CursorEditText.class);
    
    // Clickable views are first found untyped, so the same view can be cast for the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvChooseLocation, "field 'tvChooseLocation' and method 'onViewClicked'");
    target.tvChooseLocation = Utils.castView(view, R.id.tvChooseLocation, "field 'tvChooseLocation'", TextView.class);
    tvChooseLocationView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", CursorEditText.class);
    
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    btnEditView = view;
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
    
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomerOrSupplierActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCustomUserTag = null;
    target.etCustomUser = null;
    target.etConstact = null;
    target.etMobile = null;
    target.etPhone = null;
    target.tvChooseLocation = null;
    target.etAddress = null;
    target.etRemark = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.llBottom = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through these callbacks.
    tvChooseLocationView.setOnClickListener(null);
    tvChooseLocationView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}

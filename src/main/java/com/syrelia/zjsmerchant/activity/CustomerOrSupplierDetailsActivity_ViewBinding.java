/*
 * Connects CustomerOrSupplierDetailsActivity's annotated fields and click handler to its layout's
 * views, and clears them again in unbind. The one-argument constructor searches from the window's
 * decor view. Every lookup is required, so a missing id or a view of another type raises an
 * exception whose message names the field. The edit and delete buttons share one handler, and
 * their views are kept so their listeners can be removed.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.CursorEditText;

public class CustomerOrSupplierDetailsActivity_ViewBinding implements Unbinder {
  private CustomerOrSupplierDetailsActivity target;

  private View btnEditView;

  private View btnDeleteView;

  @UiThread
  public CustomerOrSupplierDetailsActivity_ViewBinding(CustomerOrSupplierDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOrSupplierDetailsActivity_ViewBinding(final CustomerOrSupplierDetailsActivity target,
      View source) {
    this.target = target;

    // The nine form views are bound by id and type only; none of them gets a listener.
    target.etCustomUserTag = Utils.findRequiredViewAsType(source, R.id.etCustomUserTag, "field 'etCustomUserTag'", TextView.class);
    target.etCustomUser = Utils.findRequiredViewAsType(source, R.id.etCustomUser, "field 'etCustomUser'", CursorEditText.class);
    target.etConstact = Utils.findRequiredViewAsType(source, R.id.etConstact, "field 'etConstact'", CursorEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", CursorEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", CursorEditText.class);
    target.tvChooseLocation = Utils.findRequiredViewAsType(source, R.id.tvChooseLocation, "field 'tvChooseLocation'", TextView.class);
    target.iftChooseLocation = Utils.findRequiredViewAsType(source, R.id.iftChooseLocation, "field 'iftChooseLocation'", IconFontTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", CursorEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    // Both buttons forward to onViewClicked, which branches on the view id; the debouncing base
    // ignores rapid repeat clicks.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOrSupplierDetailsActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCustomUserTag = null;
    target.etCustomUser = null;
    target.etConstact = null;
    target.etMobile = null;
    target.etPhone = null;
    target.tvChooseLocation = null;
    target.iftChooseLocation = null;
    target.etAddress = null;
    target.etRemark = null;
    target.btnEdit = null;
    target.btnDelete = null;

    // Listeners are removed from the kept views so they no longer call into the activity after
    // unbinding.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}

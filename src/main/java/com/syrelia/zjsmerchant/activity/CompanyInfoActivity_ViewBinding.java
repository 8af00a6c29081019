/*
 * Connects CompanyInfoActivity's fields to the views in its layout. It looks up each id under a
 * root view, casts it to the field's type and stores it on the activity. tvChooseImg and btnOver
 * also get click listeners that forward to onViewClicked. unbind reverses all of this once,
 * clearing the fields and detaching the listeners.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private CompanyInfoActivity target;

  /**
   * Held so unbind can detach its click listener.
   */
  private View viewChooseImg;

  private View viewOver;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at once, with the quoted field description in
    // the error, instead of leaving the field null.
    target.cetCompanyName = Utils.findRequiredViewAsType(source, R.id.cetCompanyName, "field 'cetCompanyName'", ClearEditText.class);
    target.cetCreditCode = Utils.findRequiredViewAsType(source, R.id.cetCreditCode, "field 'cetCreditCode'", ClearEditText.class);
    target.cetLegalPersonName = Utils.findRequiredViewAsType(source, R.id.cetLegalPersonName, "field 'cetLegalPersonName'", ClearEditText.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    // This one view serves both as the tvChooseImg field and as the click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvChooseImg, "field 'tvChooseImg' and method 'onViewClicked'");
    target.tvChooseImg = Utils.castView(view, R.id.tvChooseImg, "field 'tvChooseImg'", TextView.class);
    viewChooseImg = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetBusinessScope = Utils.findRequiredViewAsType(source, R.id.cetBusinessScope, "field 'cetBusinessScope'", ClearEditText.class);
    target.cetCompanyProfile = Utils.findRequiredViewAsType(source, R.id.cetCompanyProfile, "field 'cetCompanyProfile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnOver, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btnOver, "field 'btnOver'", Button.class);
    viewOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetCompanyName = null;
    target.cetCreditCode = null;
    target.cetLegalPersonName = null;
    target.ivBusinessLicense = null;
    target.tvChooseImg = null;
    target.cetBusinessScope = null;
    target.cetCompanyProfile = null;
    target.btnOver = null;

    // The anonymous listeners hold the activity, so they are removed to release that reference.
    viewChooseImg.setOnClickListener(null);
    viewChooseImg = null;
    viewOver.setOnClickListener(null);
    viewOver = null;
  }
}

/*
 * Binds PublicAccountActivity's view fields by id from a root view and routes clicks on the image
 * chooser and the submit button to onViewClicked. unbind clears those fields and click listeners
 * so the activity no longer holds the views.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class PublicAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private PublicAccountActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvChooseImg;

  private View viewBtnOver;

  @UiThread
  public PublicAccountActivity_ViewBinding(PublicAccountActivity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicAccountActivity_ViewBinding(final PublicAccountActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if the id is missing or the view has another type.
    target.cetBankOpeningName = Utils.findRequiredViewAsType(source, R.id.cet_BankOpeningName, "field 'cetBankOpeningName'", ClearEditText.class);
    target.cetBankCard = Utils.findRequiredViewAsType(source, R.id.cet_BankCard, "field 'cetBankCard'", ClearEditText.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvChooseImg, "field 'tvChooseImg' and method 'onViewClicked'");
    target.tvChooseImg = Utils.castView(view, R.id.tvChooseImg, "field 'tvChooseImg'", TextView.class);
    viewTvChooseImg = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOver, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btnOver, "field 'btnOver'", Button.class);
    viewBtnOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetBankOpeningName = null;
    target.cetBankCard = null;
    target.ivBusinessLicense = null;
    target.tvChooseImg = null;
    target.btnOver = null;
    target.rlMain = null;

    // Listeners are removed through the saved views because the activity's own fields were already
    // nulled above.
    viewTvChooseImg.setOnClickListener(null);
    viewTvChooseImg = null;
    viewBtnOver.setOnClickListener(null);
    viewBtnOver = null;
  }
}

/*
 * Binds SettingActivity's seven view fields by id and routes clicks on six of them to its
 * onViewClicked method. Each clickable view is also kept in a field of its own, so unbind can
 * remove its listener after the activity fields are cleared. Lookups throw if a view is missing or
 * of the wrong type, and the message names the field and method.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so unbind can detach the click listener, because the target's own field is set to null
   * first.
   */
  private View viewAccountInformation;

  private View viewMyAccount;

  private View viewUpdatePwd;

  private View viewMessage;

  private View viewNotification;

  private View viewUserAgreement;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call onViewClicked on it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, cast into the target field and reused for the click listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.llAccountInformation, "field 'llAccountInformation' and method 'onViewClicked'");
    target.llAccountInformation = Utils.castView(view, R.id.llAccountInformation, "field 'llAccountInformation'", LinearLayout.class);
    viewAccountInformation = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPhone has no click handler, so it is bound directly and not kept in a field here.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMyAccount, "field 'llMyAccount' and method 'onViewClicked'");
    target.llMyAccount = Utils.castView(view, R.id.llMyAccount, "field 'llMyAccount'", LinearLayout.class);
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUpdatePwd, "field 'llUpdatePwd' and method 'onViewClicked'");
    target.llUpdatePwd = Utils.castView(view, R.id.llUpdatePwd, "field 'llUpdatePwd'", LinearLayout.class);
    viewUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch gets this click listener in addition to the checked listener that SettingActivity
    // sets, and onViewClicked takes no action for its id.
    view = Utils.findRequiredView(source, R.id.sbMessage, "field 'sbMessage' and method 'onViewClicked'");
    target.sbMessage = Utils.castView(view, R.id.sbMessage, "field 'sbMessage'", SwitchButton.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotification, "field 'llNotification' and method 'onViewClicked'");
    target.llNotification = Utils.castView(view, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserAgreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = Utils.castView(view, R.id.llUserAgreement, "field 'llUserAgreement'", LinearLayout.class);
    viewUserAgreement = view;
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
    SettingActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAccountInformation = null;
    target.tvPhone = null;
    target.llMyAccount = null;
    target.llUpdatePwd = null;
    target.sbMessage = null;
    target.llNotification = null;
    target.llUserAgreement = null;

    // Listeners are cleared through the kept view references, because the target fields are
    // already null at this point.
    viewAccountInformation.setOnClickListener(null);
    viewAccountInformation = null;
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
  }
}

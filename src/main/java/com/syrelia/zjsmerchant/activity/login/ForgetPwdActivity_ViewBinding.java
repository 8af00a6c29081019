/*
 * Connects ForgetPwdActivity to its layout in the Butter Knife style: the constructor finds each
 * required view by id, casts it and stores it in the activity's fields, and gives the three
 * clickable views a listener that forwards to onViewClicked. It must run after the activity's
 * content view is set, since the required lookups fail when an id is absent. unbind reverses this
 * once, clearing the fields and the listeners.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept so unbind can remove the listeners it attached; each is the same object stored in the
   * matching activity field.
   */
  private View llRefreshCaptchaView;
  private View tvGetVerificationCodeView;
  private View btnNextStepView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cetPhone, "field 'cetPhone'", ClearEditText.class);
    target.cetCaptcha = Utils.findRequiredViewAsType(source, R.id.cetCaptcha, "field 'cetCaptcha'", ClearEditText.class);
    target.ivCaptcha = Utils.findRequiredViewAsType(source, R.id.ivCaptcha, "field 'ivCaptcha'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llRefreshCaptcha, "field 'llRefreshCaptcha' and method 'onViewClicked'");
    target.llRefreshCaptcha = Utils.castView(view, R.id.llRefreshCaptcha, "field 'llRefreshCaptcha'", LinearLayout.class);
    llRefreshCaptchaView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing them on; all three
    // listeners call the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cetCode, "field 'cetCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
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
    ForgetPwdActivity target = this.target;
    // A second call throws rather than clearing again; target is nulled first so that this check
    // catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, activity code that still runs, such as the countdown
    // callbacks, must check them for null before use.
    target.cetPhone = null;
    target.cetCaptcha = null;
    target.ivCaptcha = null;
    target.llRefreshCaptcha = null;
    target.cetCode = null;
    target.tvGetVerificationCode = null;
    target.btnNextStep = null;

    llRefreshCaptchaView.setOnClickListener(null);
    llRefreshCaptchaView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}

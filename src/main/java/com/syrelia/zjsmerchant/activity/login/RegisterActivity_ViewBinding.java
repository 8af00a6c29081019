/*
 * Connects a RegisterActivity to its layout through ButterKnife: required views under a root view
 * are stored in the activity's fields. Clicks on five of them are sent to the single onViewClicked
 * handler, which switches on the view id. The three input fields and the captcha image are bound
 * without listeners. The clickable views are also kept here, so unbind can null the activity's
 * fields and then detach each listener. Binding happens on the UI thread after the layout is set,
 * and unbind is allowed only once.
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

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and a second unbind detects this and throws.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The other four View fields do the same
   * for their views.
   */
  private View llRefreshCaptchaView;

  private View tvGetVerificationCodeView;

  private View btnNextStepView;

  private View tvAgreementView;

  private View iftAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so setContentView must already have run, or the required-view
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException naming this field. No view is optional here.
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cetPhone, "field 'cetPhone'", ClearEditText.class);
    target.cetCaptcha = Utils.findRequiredViewAsType(source, R.id.cetCaptcha, "field 'cetCaptcha'", ClearEditText.class);
    target.ivCaptcha = Utils.findRequiredViewAsType(source, R.id.ivCaptcha, "field 'ivCaptcha'", ImageView.class);
    // This id is both stored in a field and given a click handler, so the description names both.
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.llRefreshCaptcha, "field 'llRefreshCaptcha' and method 'onViewClicked'");
    target.llRefreshCaptcha = Utils.castView(view, R.id.llRefreshCaptcha, "field 'llRefreshCaptcha'", LinearLayout.class);
    llRefreshCaptchaView = view;
    // The debouncing listener lets a rapid double tap on refresh or send reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cetCode is bound between the clickable views. Binding order does not matter, since every
    // lookup is independent.
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cetCode, "field 'cetCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iftAgreement, "field 'iftAgreement' and method 'onViewClicked'");
    target.iftAgreement = Utils.castView(view, R.id.iftAgreement, "field 'iftAgreement'", IconFontTextView.class);
    iftAgreementView = view;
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
    RegisterActivity target = this.target;
    // Throws on a repeated call instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields makes view access after unbind fail fast. This is also why the
    // activity's CountDownTimer callbacks check tvGetVerificationCode for null.
    target.cetPhone = null;
    target.cetCaptcha = null;
    target.ivCaptcha = null;
    target.llRefreshCaptcha = null;
    target.cetCode = null;
    target.tvGetVerificationCode = null;
    target.btnNextStep = null;
    target.tvAgreement = null;
    target.iftAgreement = null;

    // Listeners hold the activity as target, so removing them breaks that reference from the
    // views.
    llRefreshCaptchaView.setOnClickListener(null);
    llRefreshCaptchaView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    iftAgreementView.setOnClickListener(null);
    iftAgreementView = null;
  }
}

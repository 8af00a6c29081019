/*
 * Connects a LoginActivity to its layout through ButterKnife: the constructor finds each required
 * view under a root view, stores it in the activity's fields, and sends clicks on five of them to
 * the activity's single onViewClicked handler. The clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after clearing the activity's references.
 * Construction must run on the UI thread once the layout is in place. unbind may be called only
 * once.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The four View fields below serve
   * the same purpose for their views.
   */
  private View iftPasswordView;

  private View btnLoginView;

  private View tvForgetPwdView;

  private View llSMSLoginView;

  private View llWeChatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required-view lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cetPhone, "field 'cetPhone'", ClearEditText.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cetPwd, "field 'cetPwd'", ClearEditText.class);
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent under source. castView reports a view of the wrong type the same way.
    view = Utils.findRequiredView(source, R.id.iftPasswordVisibleInvisible, "field 'iftPasswordVisibleInvisible' and method 'onViewClicked'");
    target.iftPasswordVisibleInvisible = Utils.castView(view, R.id.iftPasswordVisibleInvisible, "field 'iftPasswordVisibleInvisible'", IconFontTextView.class);
    iftPasswordView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a double tap reaches onViewClicked once. The clicked view is forwarded so the
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSMSLogin, "field 'llSMSLogin' and method 'onViewClicked'");
    target.llSMSLogin = Utils.castView(view, R.id.llSMSLogin, "field 'llSMSLogin'", LinearLayout.class);
    llSMSLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChatLogin, "field 'llWeChatLogin' and method 'onViewClicked'");
    target.llWeChatLogin = Utils.castView(view, R.id.llWeChatLogin, "field 'llWeChatLogin'", LinearLayout.class);
    llWeChatLoginView = view;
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
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of writing to cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before the listeners are removed. Code in the activity that runs
    // after unbind will therefore see null views.
    target.cetPhone = null;
    target.cetPwd = null;
    target.iftPasswordVisibleInvisible = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.llSMSLogin = null;
    target.llWeChatLogin = null;

    // Each anonymous listener captures the activity as target. Removing the listeners lets the
    // views stop referencing it.
    iftPasswordView.setOnClickListener(null);
    iftPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    llSMSLoginView.setOnClickListener(null);
    llSMSLoginView = null;
    llWeChatLoginView.setOnClickListener(null);
    llWeChatLoginView = null;
  }
}

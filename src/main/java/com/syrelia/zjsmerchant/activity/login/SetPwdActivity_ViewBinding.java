/*
 * Binds SetPwdActivity's two password fields, its button, hint and title from the layout, and
 * sends debounced clicks on the button to the no-argument onViewClicked. unbind clears every field
 * and the listener and throws if it is called twice.
 */
package com.syrelia.zjsmerchant.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View finishView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cetPwd, "field 'cetPwd'", ClearEditText.class);
    target.cetRepeatThePassword = Utils.findRequiredViewAsType(source, R.id.cetRepeatThePassword, "field 'cetRepeatThePassword'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    // Only the button gets a listener; keeping the view lets unbind remove that listener, which
    // holds the activity.
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // Guards against a second unbind. After this the activity's view fields are null, so any later
    // code touching them must expect that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetPwd = null;
    target.cetRepeatThePassword = null;
    target.btnFinish = null;
    target.tvHint = null;
    target.tvTitle = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}

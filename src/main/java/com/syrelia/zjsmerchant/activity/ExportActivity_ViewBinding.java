/*
 * Binds ExportActivity's five input and label views and its add button by resource id. Debounced
 * clicks on the button go to the activity's parameterless onViewClicked. unbind clears those
 * fields and detaches the button's listener, and it may succeed only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.AutoFillEmailEditText;
import com.syrelia.zjsmerchant.widget.ClearEditText;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  private View viewAdd;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target) {
    // Views are looked up under the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail1 = Utils.findRequiredViewAsType(source, R.id.et_Email1, "field 'etEmail1'", AutoFillEmailEditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_Title, "field 'etTitle'", ClearEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", ClearEditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_InputNum, "field 'tvInputNum'", TextView.class);
    target.tv_emailNum = Utils.findRequiredViewAsType(source, R.id.tv_emailNum, "field 'tv_emailNum'", TextView.class);
    // The button is found as a plain View so that the same reference can be typed for the activity
    // field and kept in viewAdd for unbind.
    view = Utils.findRequiredView(source, R.id.btn_Add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_Add, "field 'btnAdd'", Button.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed, because the activity's handler takes none and serves only this
        // button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportActivity target = this.target;
    // A repeated call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail1 = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvInputNum = null;
    target.tv_emailNum = null;
    target.btnAdd = null;

    // Detaching the listener drops its reference to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

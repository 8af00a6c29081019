/*
 * Binds the views of a ComplaintBuyerActivity layout to the activity's fields and sends clicks on
 * the reason chooser and the submit button to its onViewClicked. The one-argument constructor
 * passes the window's decor view as the lookup root. The two-argument constructor finds each id
 * under that root and wraps both click handlers in debouncing listeners. unbind clears the fields
 * and listeners and may run only once: a second call throws.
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

import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.MyGridView;

public class ComplaintBuyerActivity_ViewBinding implements Unbinder {
  private ComplaintBuyerActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View viewTvChooseResion;

  private View viewBtnSubmit;

  @UiThread
  public ComplaintBuyerActivity_ViewBinding(ComplaintBuyerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintBuyerActivity_ViewBinding(final ComplaintBuyerActivity target, View source) {
    this.target = target;

    View view;
    target.tvBuyerMsg = Utils.findRequiredViewAsType(source, R.id.tvBuyerMsg, "field 'tvBuyerMsg'", TextView.class);
    // The description names both the field and the method, so a missing view's error message
    // points at both.
    view = Utils.findRequiredView(source, R.id.tvChooseResion, "field 'tvChooseResion' and method 'onViewClicked'");
    target.tvChooseResion = Utils.castView(view, R.id.tvChooseResion, "field 'tvChooseResion'", TextView.class);
    viewTvChooseResion = view;
    // DebouncingOnClickListener drops extra taps that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintBuyerActivity target = this.target;
    // A null target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyerMsg = null;
    target.tvChooseResion = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.gridView = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    viewTvChooseResion.setOnClickListener(null);
    viewTvChooseResion = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

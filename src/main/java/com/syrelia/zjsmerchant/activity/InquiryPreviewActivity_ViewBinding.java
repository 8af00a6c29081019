/*
 * Binds the preview screen's material list, background, count text, divider and back button to the
 * activity's fields, and sends taps on the background and the back button to onViewClicked. The
 * listeners capture the target directly. unbind clears the five fields, removes both listeners and
 * refuses a second call.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class InquiryPreviewActivity_ViewBinding implements Unbinder {
  private InquiryPreviewActivity target;

  private View llBGView;

  private View leftLayoutView;

  @UiThread
  public InquiryPreviewActivity_ViewBinding(InquiryPreviewActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryPreviewActivity_ViewBinding(final InquiryPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.rcyMaterial = Utils.findRequiredViewAsType(source, R.id.rcy_Material, "field 'rcyMaterial'", RecyclerView.class);
    // llBG is kept in llBGView because unbind needs the view to detach its listener after the
    // field has been nulled.
    view = Utils.findRequiredView(source, R.id.llBG, "field 'llBG' and method 'onViewClicked'");
    target.llBG = Utils.castView(view, R.id.llBG, "field 'llBG'", LinearLayout.class);
    llBGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_Num = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'tv_Num'", TextView.class);
    // line is bound as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'left_layout' and method 'onViewClicked'");
    target.left_layout = Utils.castView(view, R.id.left_layout, "field 'left_layout'", RelativeLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryPreviewActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyMaterial = null;
    target.llBG = null;
    target.tv_Num = null;
    target.line = null;
    target.left_layout = null;

    llBGView.setOnClickListener(null);
    llBGView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}

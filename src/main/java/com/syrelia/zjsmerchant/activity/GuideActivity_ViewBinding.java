/*
 * Connects GuideActivity's annotated fields to the views under a root view and routes clicks on
 * the login button, ad area and skip label to onViewClicked. The three clickable views are kept in
 * fields so unbind can detach their listeners after the target's fields are nulled. Each lookup is
 * made by resource id, and the description string names the field in the error raised when a view
 * is missing or has the wrong type.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnLoginView;
  private View rlAdView;
  private View skipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a ViewPager, so a layout change that drops a
    // view fails at bind time rather than later.
    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guideVp'", ViewPager.class);
    target.guideLlPoint = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'guideLlPoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops a second click that arrives before the first one's re-enable
    // runs on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLast = Utils.findRequiredViewAsType(source, R.id.ll_Last, "field 'llLast'", LinearLayout.class);
    target.rlVP = Utils.findRequiredViewAsType(source, R.id.rlVP, "field 'rlVP'", RelativeLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'ivAd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlAd, "field 'rlAd' and method 'onViewClicked'");
    target.rlAd = Utils.castView(view, R.id.rlAd, "field 'rlAd'", RelativeLayout.class);
    rlAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_skip_count_down, "field 'startSkipCountDown' and method 'onViewClicked'");
    target.startSkipCountDown = Utils.castView(view, R.id.start_skip_count_down, "field 'startSkipCountDown'", TextView.class);
    skipView = view;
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
    GuideActivity target = this.target;
    // A second unbind throws; target is cleared first so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideVp = null;
    target.guideLlPoint = null;
    target.btnLogin = null;
    target.llLast = null;
    target.rlVP = null;
    target.ivAd = null;
    target.rlAd = null;
    target.startSkipCountDown = null;

    // Listeners are removed so the views no longer reference the anonymous listeners that hold the
    // activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlAdView.setOnClickListener(null);
    rlAdView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

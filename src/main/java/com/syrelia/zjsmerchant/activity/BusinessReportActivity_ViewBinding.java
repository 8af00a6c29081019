/*
 * Binds the views of BusinessReportActivity's window to the activity's fields, and sends clicks
 * from five of them to its single onViewClicked(View) handler, which must tell the sources apart
 * by the view it receives. The constructor looks up each view by id under the source view and
 * fails when a required view is missing or has another type. Each clickable view is also kept in a
 * private field so that unbind can detach its listener later. unbind clears the activity fields
 * and those listeners, and may run only once per binding.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.circle_percent_bar.CirclePercentBar;

public class BusinessReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind uses the null to detect a second call.
   */
  private BusinessReportActivity target;

  /**
   * Kept only so unbind can remove the click listeners, because by that point the matching
   * activity fields are already null.
   */
  private View iconFontOrderConversionRateView;
  private View iconFontCustomerRepurchaseRateView;
  private View iftLastMonthView;
  private View iftNextMonthView;
  private View llChooseDateView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs, or the required lookups fail.
   */
  @UiThread
  public BusinessReportActivity_ViewBinding(BusinessReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessReportActivity_ViewBinding(final BusinessReportActivity target, View source) {
    this.target = target;

    View view;
    target.radioBtnTotalReport = Utils.findRequiredViewAsType(source, R.id.radioBtnTotalReport, "field 'radioBtnTotalReport'", RadioButton.class);
    target.radioBtnMonthlyReport = Utils.findRequiredViewAsType(source, R.id.radioBtnMonthlyReport, "field 'radioBtnMonthlyReport'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.circleBarEffectiveOrderShare = Utils.findRequiredViewAsType(source, R.id.circle_barEffectiveOrderShare, "field 'circleBarEffectiveOrderShare'", CirclePercentBar.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the
    // listener. The description names both uses for the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iconFontOrderConversionRate, "field 'iconFontOrderConversionRate' and method 'onViewClicked'");
    target.iconFontOrderConversionRate = Utils.castView(view, R.id.iconFontOrderConversionRate, "field 'iconFontOrderConversionRate'", IconFontTextView.class);
    iconFontOrderConversionRateView = view;
    // The debouncing listener ignores a second click until the first has been handled, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.circleBarOrderConversionRate = Utils.findRequiredViewAsType(source, R.id.circle_barOrderConversionRate, "field 'circleBarOrderConversionRate'", CirclePercentBar.class);
    view = Utils.findRequiredView(source, R.id.iconFontCustomerRepurchaseRate, "field 'iconFontCustomerRepurchaseRate' and method 'onViewClicked'");
    target.iconFontCustomerRepurchaseRate = Utils.castView(view, R.id.iconFontCustomerRepurchaseRate, "field 'iconFontCustomerRepurchaseRate'", IconFontTextView.class);
    iconFontCustomerRepurchaseRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.circleBarCustomerRepurchaseRate = Utils.findRequiredViewAsType(source, R.id.circle_barCustomerRepurchaseRate, "field 'circleBarCustomerRepurchaseRate'", CirclePercentBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The month arrows and the date chooser below share the handler with the rate icons;
    // onViewClicked gets the clicked view to branch on.
    view = Utils.findRequiredView(source, R.id.iftLastMonth, "field 'iftLastMonth' and method 'onViewClicked'");
    target.iftLastMonth = Utils.castView(view, R.id.iftLastMonth, "field 'iftLastMonth'", IconFontTextView.class);
    iftLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iftNextMonth, "field 'iftNextMonth' and method 'onViewClicked'");
    target.iftNextMonth = Utils.castView(view, R.id.iftNextMonth, "field 'iftNextMonth'", IconFontTextView.class);
    iftNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseDate, "field 'llChooseDate' and method 'onViewClicked'");
    target.llChooseDate = Utils.castView(view, R.id.llChooseDate, "field 'llChooseDate'", LinearLayout.class);
    llChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessReportActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    target.radioBtnTotalReport = null;
    target.radioBtnMonthlyReport = null;
    target.radioGroup = null;
    target.rcy = null;
    target.circleBarEffectiveOrderShare = null;
    target.iconFontOrderConversionRate = null;
    target.circleBarOrderConversionRate = null;
    target.iconFontCustomerRepurchaseRate = null;
    target.circleBarCustomerRepurchaseRate = null;
    target.smartRefresh = null;
    target.iftLastMonth = null;
    target.iftNextMonth = null;
    target.llChooseDate = null;
    target.llDate = null;
    target.tvDate = null;
    target.line = null;

    // The listeners are removed through the saved views because the activity fields were nulled
    // above. Removing them also drops each anonymous listener's captured reference to the
    // activity.
    iconFontOrderConversionRateView.setOnClickListener(null);
    iconFontOrderConversionRateView = null;
    iconFontCustomerRepurchaseRateView.setOnClickListener(null);
    iconFontCustomerRepurchaseRateView = null;
    iftLastMonthView.setOnClickListener(null);
    iftLastMonthView = null;
    iftNextMonthView.setOnClickListener(null);
    iftNextMonthView = null;
    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
  }
}

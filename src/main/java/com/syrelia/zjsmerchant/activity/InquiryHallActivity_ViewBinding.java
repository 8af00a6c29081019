/*
 * Binds the inquiry hall screen's views to the activity's fields and sends taps on the filter row
 * and the inquiry hall row to the activity's onViewClicked. The one-argument constructor looks up
 * views in the window's decor view. unbind reverses every assignment and detaches both click
 * listeners, and it may run only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InquiryHallActivity_ViewBinding implements Unbinder {
  private InquiryHallActivity target;

  private View llFilterView;

  private View llInquiryHallView;

  @UiThread
  public InquiryHallActivity_ViewBinding(InquiryHallActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryHallActivity_ViewBinding(final InquiryHallActivity target, View source) {
    this.target = target;
    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.root = Utils.findRequiredView(source, R.id.line, "field 'root'");
    // The view is kept in llFilterView so that unbind can still remove its listener after the
    // target's field has been nulled.
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // Both clickable rows share one handler, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iftSanjiao = Utils.findRequiredViewAsType(source, R.id.iftSanjiao, "field 'iftSanjiao'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llInquiryHall, "field 'llInquiryHall' and method 'onViewClicked'");
    target.llInquiryHall = Utils.castView(view, R.id.llInquiryHall, "field 'llInquiryHall'", LinearLayout.class);
    llInquiryHallView = view;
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
    InquiryHallActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.root = null;
    target.llFilter = null;
    target.iftSanjiao = null;
    target.llInquiryHall = null;

    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llInquiryHallView.setOnClickListener(null);
    llInquiryHallView = null;
  }
}

/*
 * Connects MyInquiryActivity's view fields and click handler to the views in its layout. The
 * constructor looks up each view by id, stores it on the activity, and routes clicks on the filter
 * row and the hall row to onViewClicked through debouncing listeners. It keeps its own references
 * to those two clickable views so unbind can remove their listeners, and unbind nulls every field
 * it set. Binding needs the activity's content view to exist already, and unbind works only once.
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

public class MyInquiryActivity_ViewBinding implements Unbinder {
  private MyInquiryActivity target;

  private View llFilterView;

  private View llInquiryHallView;

  @UiThread
  public MyInquiryActivity_ViewBinding(MyInquiryActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInquiryActivity_ViewBinding(final MyInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.root = Utils.findRequiredView(source, R.id.line, "field 'root'");
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    // Kept so that unbind can clear this view's listener.
    llFilterView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iftSanjiao = Utils.findRequiredViewAsType(source, R.id.iftSanjiao, "field 'iftSanjiao'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llInquiryHall, "field 'llInquiryHall' and method 'onViewClicked'");
    target.llInquiryHall = Utils.castView(view, R.id.llInquiryHall, "field 'llInquiryHall'", LinearLayout.class);
    llInquiryHallView = view;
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
    MyInquiryActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.root = null;
    target.llFilter = null;
    target.iftSanjiao = null;
    target.llInquiryHall = null;

    // Listeners are removed so the views no longer hold the activity.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llInquiryHallView.setOnClickListener(null);
    llInquiryHallView = null;
  }
}

/*
 * Binds MainActivity's home, message and wode tab views and two badge text views, and sends clicks
 * on rlMsg, rlHome and tvWode to MainActivity.onViewClicked. Every lookup is required, so building
 * the binding fails with an error naming the field if the layout lacks one of these ids. The three
 * clickable views are also held here so that unbind can remove their listeners after it has nulled
 * the activity's fields.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontView;
import com.syrelia.zjsmerchant.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rlMsgView;

  private View rlHomeView;

  private View tvWodeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, lookups search from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", IconFontView.class);
    target.tvXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'", IconFontView.class);
    // One lookup serves both the rlMsg field and the click handler, and the description names both
    // so a missing id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.rlMsg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rlMsg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with this
    // one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHome, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rlHome, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wode, "field 'tvWode' and method 'onViewClicked'");
    target.tvWode = Utils.castView(view, R.id.tv_wode, "field 'tvWode'", IconFontView.class);
    tvWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tvMessageNum, "field 'tvMessageNum'", TextView.class);
    target.tvHomeNum = Utils.findRequiredViewAsType(source, R.id.tvHomeNum, "field 'tvHomeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvXiaoxi = null;
    target.rlMsg = null;
    target.rlHome = null;
    target.tvWode = null;
    target.tvMessageNum = null;
    target.tvHomeNum = null;

    // Listeners are removed through the stored views because the activity's fields were just
    // nulled above.
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    tvWodeView.setOnClickListener(null);
    tvWodeView = null;
  }
}

/*
 * Connects a MessageFragment's fields to the views in a given layout and sends clicks on the two
 * message rows to the fragment's onViewClicked. The constructor does every lookup at once through
 * ButterKnife's Utils, which throws if a required id is absent or has the wrong type. unbind
 * releases those references and listeners, and can run only once.
 */
package com.syrelia.zjsmerchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.syrelia.zjsmerchant.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Held apart from the target's fields so that unbind can still reach these views and detach
   * their click listeners after target is nulled.
   */
  private View llAppMsgView;

  private View llInquoryMsgView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.unreadNumberTip1 = Utils.findRequiredViewAsType(source, R.id.unread_number_tip1, "field 'unreadNumberTip1'", DropFake.class);
    target.unreadNumberExplosion1 = Utils.findRequiredViewAsType(source, R.id.unread_number_explosion1, "field 'unreadNumberExplosion1'", ImageView.class);
    target.unreadNumberTip = Utils.findRequiredViewAsType(source, R.id.unread_number_tip, "field 'unreadNumberTip'", DropFake.class);
    target.unreadNumberExplosion = Utils.findRequiredViewAsType(source, R.id.unread_number_explosion, "field 'unreadNumberExplosion'", ImageView.class);
    // One lookup serves both the field and the click listener, so the description string names
    // both uses for the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.llInquoryMsg, "field 'llInquoryMsg' and method 'onViewClicked'");
    target.llInquoryMsg = Utils.castView(view, R.id.llInquoryMsg, "field 'llInquoryMsg'", LinearLayout.class);
    llInquoryMsgView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAppMsg, "field 'llAppMsg' and method 'onViewClicked'");
    target.llAppMsg = Utils.castView(view, R.id.llAppMsg, "field 'llAppMsg'", LinearLayout.class);
    llAppMsgView = view;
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
    MessageFragment target = this.target;
    // A second unbind call ends here, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.unreadNumberTip1 = null;
    target.unreadNumberExplosion1 = null;
    target.unreadNumberTip = null;
    target.unreadNumberExplosion = null;
    target.llInquoryMsg = null;
    target.llAppMsg = null;

    llInquoryMsgView.setOnClickListener(null);
    llInquoryMsgView = null;
    llAppMsgView.setOnClickListener(null);
    llAppMsgView = null;
  }
}

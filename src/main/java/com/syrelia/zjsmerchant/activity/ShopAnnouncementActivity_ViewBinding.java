/*
 * Binds ShopAnnouncementActivity's editor, counter text and main container by id, throwing if any
 * is missing or of another type, and sets them to null again on unbind.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class ShopAnnouncementActivity_ViewBinding implements Unbinder {
  private ShopAnnouncementActivity target;

  @UiThread
  public ShopAnnouncementActivity_ViewBinding(ShopAnnouncementActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAnnouncementActivity_ViewBinding(ShopAnnouncementActivity target, View source) {
    // The target is kept only so unbind can clear the same three fields.
    this.target = target;

    target.etAnnouncement = Utils.findRequiredViewAsType(source, R.id.etAnnouncement, "field 'etAnnouncement'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tvInputNum, "field 'tvInputNum'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAnnouncementActivity target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAnnouncement = null;
    target.tvInputNum = null;
    target.llMain = null;
  }
}

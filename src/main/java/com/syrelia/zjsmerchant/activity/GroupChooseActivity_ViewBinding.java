/*
 * Connects GroupChooseActivity's view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument form
 * accepts any root view.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class GroupChooseActivity_ViewBinding implements Unbinder {
  private GroupChooseActivity target;

  @UiThread
  public GroupChooseActivity_ViewBinding(GroupChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChooseActivity_ViewBinding(GroupChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and the field types must match.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.llPlaceholder, "field 'llPlaceholder'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChooseActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null after this, so code that runs later must check them
    // before use.
    target.rcy = null;
    target.smartRefresh = null;
    target.btnSubmit = null;
    target.llPlaceholder = null;
    target.llBottom = null;
  }
}

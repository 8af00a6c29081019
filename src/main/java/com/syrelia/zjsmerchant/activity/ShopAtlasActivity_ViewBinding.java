/*
 * Binds ShopAtlasActivity's views and its delete handler through Butter Knife. The constructor
 * looks up rcy, llBottom and btnDelete in the source view and sends debounced taps on btnDelete to
 * onViewClicked. The single-argument form binds against the activity window's decor view. unbind
 * clears the three fields and the listener, and it may run only once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class ShopAtlasActivity_ViewBinding implements Unbinder {
  private ShopAtlasActivity target;

  /**
   * Held apart from target.btnDelete, so unbind can still remove the listener after that field is
   * nulled.
   */
  private View btnDeleteView;

  @UiThread
  public ShopAtlasActivity_ViewBinding(ShopAtlasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAtlasActivity_ViewBinding(final ShopAtlasActivity target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The description string appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAtlasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.llBottom = null;
    target.btnDelete = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}

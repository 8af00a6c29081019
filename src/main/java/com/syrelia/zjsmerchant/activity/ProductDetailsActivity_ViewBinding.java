/*
 * Wires a ProductDetailsActivity to its layout. The constructor looks up every required view by id
 * under a root view, stores each one in the matching activity field, and gives seven of them a
 * debounced click listener that forwards to the activity's onViewClicked. unbind undoes both
 * steps: it nulls the activity's fields and detaches the listeners through the seven View
 * references kept here. Construct it on the UI thread once the layout exists, because a missing id
 * or a wrong view type makes the lookup throw. Call unbind at most once, since a second call
 * throws IllegalStateException.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.MyScrollView;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats a null value as its "already cleared"
   * marker.
   */
  private ProductDetailsActivity target;

  /**
   * The seven *View fields keep the uncast views that were given click listeners, only so unbind
   * can set those listeners back to null.
   */
  private View llProductSpecificationView;

  private View llProductAttributeView;

  private View leftLayoutView;

  private View btnShelfView;

  private View btnUpdateView;

  private View btnDeleteView;

  private View btnObtainedView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.rcyIntervalPrice = Utils.findRequiredViewAsType(source, R.id.rcyIntervalPrice, "field 'rcyIntervalPrice'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStartSale = Utils.findRequiredViewAsType(source, R.id.tvStartSale, "field 'tvStartSale'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvPlaceOfDelivery = Utils.findRequiredViewAsType(source, R.id.tvPlaceOfDelivery, "field 'tvPlaceOfDelivery'", TextView.class);
    target.tvSampling = Utils.findRequiredViewAsType(source, R.id.tvSampling, "field 'tvSampling'", TextView.class);
    // A clickable view is bound in two steps: findRequiredView fetches the plain View, which is
    // kept for unbind, and castView then checks its type for the field. The quoted description
    // only appears in the exception text when the id is absent or the type does not match.
    View view = Utils.findRequiredView(source, R.id.llProductSpecification, "field 'llProductSpecification' and method 'onViewClicked'");
    target.llProductSpecification = Utils.castView(view, R.id.llProductSpecification, "field 'llProductSpecification'", LinearLayout.class);
    llProductSpecificationView = view;
    // All seven handlers call the same target.onViewClicked, so that method has to tell the
    // sources apart by v.getId(). The debouncing base class drops taps that come in rapid
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llProductAttribute, "field 'llProductAttribute' and method 'onViewClicked'");
    target.llProductAttribute = Utils.castView(view, R.id.llProductAttribute, "field 'llProductAttribute'", LinearLayout.class);
    llProductAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // leftImage gets no listener of its own; of the toolbar views, only leftLayout is clickable.
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextViewMarQuee.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_ToolBar, "field 'rlToolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnShelf, "field 'btnShelf' and method 'onViewClicked'");
    target.btnShelf = Utils.castView(view, R.id.btnShelf, "field 'btnShelf'", Button.class);
    btnShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnObtained, "field 'btnObtained' and method 'onViewClicked'");
    target.btnObtained = Utils.castView(view, R.id.btnObtained, "field 'btnObtained'", Button.class);
    btnObtainedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three layouts are plain field bindings with no click handling, so unbind only nulls
    // them.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.llBottom1, "field 'llBottom1'", LinearLayout.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.llWeb, "field 'llWeb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Makes unbind single-use: the first call clears target, so any later call fails here instead
    // of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, so activity code that touches these views after
    // unbind sees null rather than a stale view.
    target.ivBanner = null;
    target.scrollview = null;
    target.tvProductName = null;
    target.rcyIntervalPrice = null;
    target.tvPrice = null;
    target.tvStartSale = null;
    target.llPrice = null;
    target.tvPlaceOfDelivery = null;
    target.tvSampling = null;
    target.llProductSpecification = null;
    target.llProductAttribute = null;
    target.leftImage = null;
    target.leftLayout = null;
    target.textview = null;
    target.rlToolBar = null;
    target.btnShelf = null;
    target.btnUpdate = null;
    target.btnDelete = null;
    target.btnObtained = null;
    target.llBottom = null;
    target.llBottom1 = null;
    target.llWeb = null;

    // Each listener is an anonymous class holding the final target, so detaching them removes the
    // views' path back to the activity before the stored references are dropped.
    llProductSpecificationView.setOnClickListener(null);
    llProductSpecificationView = null;
    llProductAttributeView.setOnClickListener(null);
    llProductAttributeView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    btnShelfView.setOnClickListener(null);
    btnShelfView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnObtainedView.setOnClickListener(null);
    btnObtainedView = null;
  }
}

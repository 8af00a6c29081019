/*
 * Binds ProductBatchManagerFragment's nine view fields from its inflated layout and sends clicks
 * on the select-all row and the four batch buttons to the fragment's onViewClicked. The
 * constructor fills the fields and gives those five views debouncing listeners. unbind nulls the
 * fields and detaches the listeners, and may run only once.
 */
package com.syrelia.zjsmerchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class ProductBatchManagerFragment_ViewBinding implements Unbinder {
  private ProductBatchManagerFragment target;

  /**
   * The five stored views are exactly the clickable ones, kept so unbind can detach their
   * listeners.
   */
  private View llAllChooseView;

  private View tvChangeGroupView;

  private View tvShelfView;

  private View tvObtainedView;

  private View tvDeleteView;

  @UiThread
  public ProductBatchManagerFragment_ViewBinding(final ProductBatchManagerFragment target,
      View source) {
    this.target = target;

    View view;
    // rvNewsList and swipeLayout are looked up by the ids rcy and smartRefresh, which differ from
    // the field names. A missing view is reported by the field name in the description.
    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rvNewsList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.iftAllChoose = Utils.findRequiredViewAsType(source, R.id.iftAllChoose, "field 'iftAllChoose'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_AllChoose, "field 'llAllChoose' and method 'onViewClicked'");
    target.llAllChoose = Utils.castView(view, R.id.ll_AllChoose, "field 'llAllChoose'", LinearLayout.class);
    llAllChooseView = view;
    // The listener captures target and keeps the fragment reachable until unbind removes it. A
    // repeat tap before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeGroup, "field 'tvChangeGroup' and method 'onViewClicked'");
    target.tvChangeGroup = Utils.castView(view, R.id.tvChangeGroup, "field 'tvChangeGroup'", TextView.class);
    tvChangeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShelf, "field 'tvShelf' and method 'onViewClicked'");
    target.tvShelf = Utils.castView(view, R.id.tvShelf, "field 'tvShelf'", TextView.class);
    tvShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvObtained, "field 'tvObtained' and method 'onViewClicked'");
    target.tvObtained = Utils.castView(view, R.id.tvObtained, "field 'tvObtained'", TextView.class);
    tvObtainedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom is bound but gets no listener and no stored view.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call. Afterwards the fragment's swipeLayout is null,
   * which its error and list-loaded handlers check before touching the refresh layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductBatchManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewsList = null;
    target.swipeLayout = null;
    target.iftAllChoose = null;
    target.llAllChoose = null;
    target.tvChangeGroup = null;
    target.tvShelf = null;
    target.tvObtained = null;
    target.tvDelete = null;
    target.llBottom = null;

    // Each listener holds the fragment, so removing it drops that reference from any view that
    // outlives the binding.
    llAllChooseView.setOnClickListener(null);
    llAllChooseView = null;
    tvChangeGroupView.setOnClickListener(null);
    tvChangeGroupView = null;
    tvShelfView.setOnClickListener(null);
    tvShelfView = null;
    tvObtainedView.setOnClickListener(null);
    tvObtainedView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}

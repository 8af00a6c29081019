/*
 * Connects StoreHomepageActivity's view fields to the views in its layout and routes clicks from
 * four of them to the activity. The constructor looks up each view by resource id and assigns it
 * to the matching activity field. It also attaches a debounced click listener to the left layout,
 * licence row, right layout and location icon, and each listener calls the same onViewClicked.
 * unbind reverses this by nulling every field and detaching the listeners, and it may be called
 * only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.widget.MyScrollView;
import com.syrelia.zjsmerchant.widget.TextViewMarQuee;

public class StoreHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as "already cleared".
   */
  private StoreHomepageActivity target;

  /**
   * Views with listeners are kept here only so unbind can detach their listeners later.
   */
  private View viewLeftLayout;

  private View viewRightLayout;

  private View viewRlLisence;

  private View viewIftLocation;

  @UiThread
  public StoreHomepageActivity_ViewBinding(StoreHomepageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHomepageActivity_ViewBinding(final StoreHomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tvAnnouncement, "field 'tvAnnouncement'", TextView.class);
    target.rcyShopImages = Utils.findRequiredViewAsType(source, R.id.rcy_ShopImages, "field 'rcyShopImages'", RecyclerView.class);
    target.rcyMaterial = Utils.findRequiredViewAsType(source, R.id.rcy_Material, "field 'rcyMaterial'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", IconFontTextView.class);
    // Clickable views are found untyped and then cast, so the same instance is stored in the
    // field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    viewLeftLayout = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every bound view calls the one
    // onViewClicked, which must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLisence, "field 'rlLisence' and method 'onViewClicked'");
    target.rlLisence = Utils.castView(view, R.id.rlLisence, "field 'rlLisence'", RelativeLayout.class);
    viewRlLisence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextViewMarQuee.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    viewRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_ToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tv_lianxiPhone = Utils.findRequiredViewAsType(source, R.id.tv_lianxiPhone, "field 'tv_lianxiPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ift_Location, "field 'ift_Location' and method 'onViewClicked'");
    target.ift_Location = Utils.castView(view, R.id.ift_Location, "field 'ift_Location'", IconFontTextView.class);
    viewIftLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.ivLicense, "field 'ivLicense'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local so this.target can be cleared before the fields are nulled.
    StoreHomepageActivity target = this.target;
    // A second unbind call fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.tvInfo = null;
    target.tvAnnouncement = null;
    target.rcyShopImages = null;
    target.rcyMaterial = null;
    target.tvAddress = null;
    target.tvLianxi = null;
    target.leftImage = null;
    target.leftLayout = null;
    target.rlLisence = null;
    target.textview = null;
    target.rightImage = null;
    target.rightLayout = null;
    target.rlToolBar = null;
    target.tvIntroduce = null;
    target.tv_lianxiPhone = null;
    target.ift_Location = null;
    target.scrollview = null;
    target.ivLicense = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable.
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
    viewRlLisence.setOnClickListener(null);
    viewRlLisence = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewIftLocation.setOnClickListener(null);
    viewIftLocation = null;
  }
}

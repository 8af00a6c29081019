/*
 * Binds MineFragment's view fields from an inflated layout and routes taps on eleven of those
 * views to the fragment's single onViewClicked method. The constructor looks up each id, casts it
 * to the field's type, and gives every clickable view a debouncing listener, keeping that view in
 * a field of its own. unbind reverses the work. It clears the target, nulls every fragment field,
 * then detaches and drops each stored view. It may run only once per binding.
 */
package com.syrelia.zjsmerchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind nulls it first, and a null value is what makes a
   * second unbind call fail.
   */
  private MineFragment target;

  /**
   * Each of the eleven *View fields keeps a view that was given a click listener, so unbind can
   * detach that listener later. Views bound without a listener, such as tvStoreStatus or
   * smartRefresh, get no field here.
   */
  private View civUserIconView;

  private View tvUnameView;

  private View btnApplyImmediatelyView;

  private View llSystemSettingView;

  private View llWeChatBindingView;

  private View llContactCustomerServiceView;

  private View llNewVersionUpdateView;

  private View llMerchantGuideView;

  private View llBusinessCategoryView;

  private View btnSignOutView;

  private View iftScanView;

  /**
   * Must be called on the UI thread with an already inflated source. Every lookup is required, so
   * a layout missing any of these ids fails at once with an exception whose message carries the
   * quoted field description.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also needs a listener, so the
    // plain View can be kept for unbind. findRequiredViewAsType does the lookup and the cast in
    // one step for views that only display data.
    view = Utils.findRequiredView(source, R.id.civUserIcon, "field 'civUserIcon' and method 'onViewClicked'");
    target.civUserIcon = Utils.castView(view, R.id.civUserIcon, "field 'civUserIcon'", CircleImageView.class);
    civUserIconView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. The debouncing base drops a repeat click that comes before the main
    // thread re-enables it, so a quick double tap reaches onViewClicked once. All eleven listeners
    // call the same method, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUname, "field 'tvUname' and method 'onViewClicked'");
    target.tvUname = Utils.castView(view, R.id.tvUname, "field 'tvUname'", TextView.class);
    tvUnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tvStoreStatus, "field 'tvStoreStatus'", TextView.class);
    target.ivShopStatus = Utils.findRequiredViewAsType(source, R.id.ivShopStatus, "field 'ivShopStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnApplyImmediately, "field 'btnApplyImmediately' and method 'onViewClicked'");
    target.btnApplyImmediately = Utils.castView(view, R.id.btnApplyImmediately, "field 'btnApplyImmediately'", Button.class);
    btnApplyImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSystemSetting, "field 'llSystemSetting' and method 'onViewClicked'");
    target.llSystemSetting = Utils.castView(view, R.id.llSystemSetting, "field 'llSystemSetting'", LinearLayout.class);
    llSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechatBindingStatus = Utils.findRequiredViewAsType(source, R.id.tvWechatBindingStatus, "field 'tvWechatBindingStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWeChatBinding, "field 'llWeChatBinding' and method 'onViewClicked'");
    target.llWeChatBinding = Utils.castView(view, R.id.llWeChatBinding, "field 'llWeChatBinding'", LinearLayout.class);
    llWeChatBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactCustomerService, "field 'llContactCustomerService' and method 'onViewClicked'");
    target.llContactCustomerService = Utils.castView(view, R.id.llContactCustomerService, "field 'llContactCustomerService'", LinearLayout.class);
    llContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewNewVersonDot is bound as a plain View with no cast, so any view type in the layout
    // satisfies it.
    target.viewNewVersonDot = Utils.findRequiredView(source, R.id.viewNewVersonDot, "field 'viewNewVersonDot'");
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tvNewVersion, "field 'tvNewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNewVersionUpdate, "field 'llNewVersionUpdate' and method 'onViewClicked'");
    target.llNewVersionUpdate = Utils.castView(view, R.id.llNewVersionUpdate, "field 'llNewVersionUpdate'", LinearLayout.class);
    llNewVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMerchantGuide, "field 'llMerchantGuide' and method 'onViewClicked'");
    target.llMerchantGuide = Utils.castView(view, R.id.llMerchantGuide, "field 'llMerchantGuide'", LinearLayout.class);
    llMerchantGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBusinessCategory, "field 'llBusinessCategory' and method 'onViewClicked'");
    target.llBusinessCategory = Utils.castView(view, R.id.llBusinessCategory, "field 'llBusinessCategory'", LinearLayout.class);
    llBusinessCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignOut, "field 'btnSignOut' and method 'onViewClicked'");
    target.btnSignOut = Utils.castView(view, R.id.btnSignOut, "field 'btnSignOut'", Button.class);
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionNow = Utils.findRequiredViewAsType(source, R.id.tvVersionNow, "field 'tvVersionNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iftScan, "field 'iftScan' and method 'onViewClicked'");
    target.iftScan = Utils.castView(view, R.id.iftScan, "field 'iftScan'", IconFontTextView.class);
    iftScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // smartRefresh is only bound here. No refresh listener is attached by this binding.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Undoes the constructor in three passes: the target is taken and cleared, each fragment field
   * is set to null, then each stored view loses its listener and its reference. A second call
   * throws IllegalStateException before touching anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserIcon = null;
    target.tvUname = null;
    target.tvStoreStatus = null;
    target.ivShopStatus = null;
    target.btnApplyImmediately = null;
    target.ll = null;
    target.llSystemSetting = null;
    target.tvWechatBindingStatus = null;
    target.llWeChatBinding = null;
    target.llContactCustomerService = null;
    target.viewNewVersonDot = null;
    target.tvNewVersion = null;
    target.llNewVersionUpdate = null;
    target.llMerchantGuide = null;
    target.llBusinessCategory = null;
    target.btnSignOut = null;
    target.tvVersionNow = null;
    target.iftScan = null;
    target.smartRefresh = null;

    // Removing the listener drops the captured fragment, so a view that outlives this binding no
    // longer keeps the fragment reachable.
    civUserIconView.setOnClickListener(null);
    civUserIconView = null;
    tvUnameView.setOnClickListener(null);
    tvUnameView = null;
    btnApplyImmediatelyView.setOnClickListener(null);
    btnApplyImmediatelyView = null;
    llSystemSettingView.setOnClickListener(null);
    llSystemSettingView = null;
    llWeChatBindingView.setOnClickListener(null);
    llWeChatBindingView = null;
    llContactCustomerServiceView.setOnClickListener(null);
    llContactCustomerServiceView = null;
    llNewVersionUpdateView.setOnClickListener(null);
    llNewVersionUpdateView = null;
    llMerchantGuideView.setOnClickListener(null);
    llMerchantGuideView = null;
    llBusinessCategoryView.setOnClickListener(null);
    llBusinessCategoryView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
    iftScanView.setOnClickListener(null);
    iftScanView = null;
  }
}

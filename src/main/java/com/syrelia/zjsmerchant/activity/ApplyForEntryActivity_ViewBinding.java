/*
 * Binds the views of the apply-for-entry screen to fields on an ApplyForEntryActivity and routes
 * their clicks to its onViewClicked method. The constructor looks up every view by id in a source
 * view, casts each to its field type and stores it on the activity. It also attaches click
 * listeners to eight of the views. unbind reverses this once: it nulls the activity's fields,
 * detaches those listeners and drops its own references.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;

public class ApplyForEntryActivity_ViewBinding implements Unbinder {
  private ApplyForEntryActivity target;

  /**
   * Each of these fields keeps the raw view that got a click listener, so that unbind can detach
   * exactly those eight listeners; views bound without a listener get no such field.
   */
  private View llChangeIconView;

  private View tvAreaView;

  private View tvBusinessCategoryView;

  private View iftIncomingTypeHelpView;

  private View tvIncomingTypeView;

  private View rlBusinessLicenseView;

  private View btnSubmitView;

  private View iftCloseTipView;

  /**
   * Binds against the activity's window decor view, so every id in the activity's content layout
   * can be found from it; the activity's window must already be set up.
   */
  @UiThread
  public ApplyForEntryActivity_ViewBinding(ApplyForEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForEntryActivity_ViewBinding(final ApplyForEntryActivity target, View source) {
    this.target = target;

    View view;
    target.civShopIcon = Utils.findRequiredViewAsType(source, R.id.civShopIcon, "field 'civShopIcon'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The view is fetched untyped first and then cast, so the same object is both stored on the
    // target and kept here for later listener removal.
    view = Utils.findRequiredView(source, R.id.llChangeIcon, "field 'llChangeIcon' and method 'onViewClicked'");
    target.llChangeIcon = Utils.castView(view, R.id.llChangeIcon, "field 'llChangeIcon'", LinearLayout.class);
    llChangeIconView = view;
    // The debouncing listener ignores a click that comes while a previous click is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same method with the clicked view, so onViewClicked has to
        // tell the sources apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBusinessCategory, "field 'tvBusinessCategory' and method 'onViewClicked'");
    target.tvBusinessCategory = Utils.castView(view, R.id.tvBusinessCategory, "field 'tvBusinessCategory'", TextView.class);
    tvBusinessCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.etContactPhone, "field 'etContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iftIncomingTypeHelp, "field 'iftIncomingTypeHelp' and method 'onViewClicked'");
    target.iftIncomingTypeHelp = Utils.castView(view, R.id.iftIncomingTypeHelp, "field 'iftIncomingTypeHelp'", IconFontTextView.class);
    iftIncomingTypeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIncomingType, "field 'tvIncomingType' and method 'onViewClicked'");
    target.tvIncomingType = Utils.castView(view, R.id.tvIncomingType, "field 'tvIncomingType'", TextView.class);
    tvIncomingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookups like this one bind a field with no click handling, so the activity reads or
    // changes these views itself.
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.etInvitationCode, "field 'etInvitationCode'", EditText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlBusinessLicense, "field 'rlBusinessLicense' and method 'onViewClicked'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rlBusinessLicense, "field 'rlBusinessLicense'", RelativeLayout.class);
    rlBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last view that gets a listener; the two lookups after it are field bindings
    // only.
    view = Utils.findRequiredView(source, R.id.iftCloseTip, "field 'iftCloseTip' and method 'onViewClicked'");
    target.iftCloseTip = Utils.castView(view, R.id.iftCloseTip, "field 'iftCloseTip'", IconFontTextView.class);
    iftCloseTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  /**
   * Must be called at most once, on the UI thread, after the constructor has finished. Subclasses
   * overriding it must call the super method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second call fail at the
    // null check with an IllegalStateException instead of repeating the teardown.
    ApplyForEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the view hierarchy, so the
    // views can be collected even while the activity object lives on.
    target.civShopIcon = null;
    target.scrollView = null;
    target.llChangeIcon = null;
    target.etStoreName = null;
    target.tvArea = null;
    target.etAddress = null;
    target.tvBusinessCategory = null;
    target.etContact = null;
    target.etContactPhone = null;
    target.iftIncomingTypeHelp = null;
    target.tvIncomingType = null;
    target.etInvitationCode = null;
    target.iv = null;
    target.ivBusinessLicense = null;
    target.rlBusinessLicense = null;
    target.btnSubmit = null;
    target.iftCloseTip = null;
    target.llTip = null;
    target.rlMain = null;

    // The anonymous listeners capture the target activity, so removing them stops the views from
    // keeping the activity reachable. These fields are not null-checked because the constructor
    // always sets all eight before unbind can run.
    llChangeIconView.setOnClickListener(null);
    llChangeIconView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvBusinessCategoryView.setOnClickListener(null);
    tvBusinessCategoryView = null;
    iftIncomingTypeHelpView.setOnClickListener(null);
    iftIncomingTypeHelpView = null;
    tvIncomingTypeView.setOnClickListener(null);
    tvIncomingTypeView = null;
    rlBusinessLicenseView.setOnClickListener(null);
    rlBusinessLicenseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    iftCloseTipView.setOnClickListener(null);
    iftCloseTipView = null;
  }
}

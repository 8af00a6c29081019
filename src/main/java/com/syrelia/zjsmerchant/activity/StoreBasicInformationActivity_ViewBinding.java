/*
 * Connects the activity's annotated fields to views looked up in a source view, and routes clicks
 * on the help icon and the button to onViewClicked; unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as the source, so the content layout must already be
 * set. Every lookup is required: a missing id fails at bind time, with the quoted field
 * description in the message. The two clickable views are also kept in fields so that unbind can
 * detach their listeners.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.pagelayout_java.IconFontTextView;
import com.syrelia.zjsmerchant.R;

public class StoreBasicInformationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private StoreBasicInformationActivity target;
    /**
     * The clickable views are held here only so unbind can remove their listeners.
     */
    private View view2131296337;
    private View view2131296595;

    @UiThread
    public StoreBasicInformationActivity_ViewBinding(StoreBasicInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreBasicInformationActivity_ViewBinding(final StoreBasicInformationActivity target, View source) {
        this.target = target;
        target.civShopIcon = Utils.findRequiredViewAsType(source, R.id.civShopIcon, "field 'civShopIcon'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tvBusinessScope, "field 'tvBusinessScope'", TextView.class);
        target.tvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.tvBusinessCategory, "field 'tvBusinessCategory'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
        // Looked up and cast in two steps because the same view also receives a click listener
        // below.
        View view = Utils.findRequiredView(source, R.id.iftIncomingTypeHelp, "field 'iftIncomingTypeHelp' and method 'onViewClicked'");
        target.iftIncomingTypeHelp = Utils.castView(view, R.id.iftIncomingTypeHelp, "field 'iftIncomingTypeHelp'", IconFontTextView.class);
        this.view2131296595 = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining plain views are bound the same way as those above.
        target.tvIncomingType = Utils.findRequiredViewAsType(source, R.id.tvIncomingType, "field 'tvIncomingType'", TextView.class);
        target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tvInvitationCode, "field 'tvInvitationCode'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.btnBuyer, "field 'btnBuyer' and method 'onViewClicked'");
        target.btnBuyer = Utils.castView(view2, R.id.btnBuyer, "field 'btnBuyer'", Button.class);
        this.view2131296337 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreBasicInformationActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's reference is dropped first, then every bound field is nulled on the
        // activity.
        this.target = null;
        target.civShopIcon = null;
        target.tvStoreName = null;
        target.tvArea = null;
        target.tvAddress = null;
        target.tvBusinessScope = null;
        target.tvBusinessCategory = null;
        target.tvContact = null;
        target.tvContactPhone = null;
        target.iftIncomingTypeHelp = null;
        target.tvIncomingType = null;
        target.tvInvitationCode = null;
        target.btnBuyer = null;
        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        this.view2131296595.setOnClickListener(null);
        this.view2131296595 = null;
        this.view2131296337.setOnClickListener(null);
        this.view2131296337 = null;
    }
}

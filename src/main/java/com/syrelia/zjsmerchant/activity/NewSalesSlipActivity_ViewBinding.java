/*
 * Binds the views of a NewSalesSlipActivity to its fields through ButterKnife's Utils helpers, and
 * sends clicks on three of those views to the activity's onViewClicked. The constructor looks up
 * each required view by id under the source view and casts it to the field's type. The three
 * clickable views are also kept here so that unbind can detach their listeners later. unbind
 * clears every bound field on the target and every listener, and it can run only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class NewSalesSlipActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. The constructor sets it and unbind nulls it, and that null is how
     * a second unbind call is detected.
     */
    private NewSalesSlipActivity target;

    /**
     * These three views are held only so unbind can remove their click listeners after the
     * activity's own fields have been cleared.
     */
    private View viewCustomUser;
    private View viewChooseTime;
    private View viewAddNewProduct;

    @UiThread
    public NewSalesSlipActivity_ViewBinding(NewSalesSlipActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSalesSlipActivity_ViewBinding(final NewSalesSlipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error if the id is absent from the layout. The
        // description string is used in that error's message.
        view = Utils.findRequiredView(source, R.id.tvCustomUser, "field 'tvCustomUser' and method 'onViewClicked'");
        target.tvCustomUser = Utils.castView(view, R.id.tvCustomUser, "field 'tvCustomUser'", TextView.class);
        viewCustomUser = view;
        // All three clickable views share the single onViewClicked method, so the activity must
        // tell them apart by v's id. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChooseTime, "field 'tvChooseTime' and method 'onViewClicked'");
        target.tvChooseTime = Utils.castView(view, R.id.tvChooseTime, "field 'tvChooseTime'", TextView.class);
        viewChooseTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddNewProduct, "field 'llAddNewProduct' and method 'onViewClicked'");
        target.llAddNewProduct = Utils.castView(view, R.id.llAddNewProduct, "field 'llAddNewProduct'", LinearLayout.class);
        viewAddNewProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views get no listener. findRequiredViewAsType does the lookup and the cast
        // in one step, and fails if the view is missing or has the wrong type.
        target.llCustonUserMsg = Utils.findRequiredViewAsType(source, R.id.llCustonUserMsg, "field 'llCustonUserMsg'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.etDiscountAmount = Utils.findRequiredViewAsType(source, R.id.etDiscountAmount, "field 'etDiscountAmount'", EditText.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
        target.rcyProduct = Utils.findRequiredViewAsType(source, R.id.rcyProduct, "field 'rcyProduct'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSalesSlipActivity target = this.target;
        // A second unbind reaches this point with target already null and throws, instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCustomUser = null;
        target.tvChooseTime = null;
        target.llAddNewProduct = null;
        target.llCustonUserMsg = null;
        target.etRemark = null;
        target.tvContact = null;
        target.tvContactPhone = null;
        target.tvAddress = null;
        target.tvTotalAmount = null;
        target.etDiscountAmount = null;
        target.tvOrderAmount = null;
        target.llProduct = null;
        target.rcyProduct = null;

        // These three fields cannot be null here, because the constructor either assigned every
        // one of them or threw before the binding existed.
        viewCustomUser.setOnClickListener(null);
        viewCustomUser = null;
        viewChooseTime.setOnClickListener(null);
        viewChooseTime = null;
        viewAddNewProduct.setOnClickListener(null);
        viewAddNewProduct = null;
    }
}

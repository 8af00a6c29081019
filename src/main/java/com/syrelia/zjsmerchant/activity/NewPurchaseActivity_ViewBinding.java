/*
 * Binds NewPurchaseActivity's view fields to the views in its layout with ButterKnife, and routes
 * clicks on four of those views to the activity's onViewClicked. The constructor looks up each id
 * under a root view and casts the view to the field's type. It also keeps the four clickable views
 * in private fields so that unbind can later detach their listeners. unbind clears the activity's
 * fields and these listeners, and it can run only once per binding.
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

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class NewPurchaseActivity_ViewBinding implements Unbinder {
    private NewPurchaseActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those before it removes the
     * listeners from these views.
     */
    private View viewCustomUser;
    private View viewChooseTime;
    private View viewReceiveTime;
    private View viewAddNewProduct;

    @UiThread
    public NewPurchaseActivity_ViewBinding(NewPurchaseActivity target) {
        // Uses the window's decor view as the root, so any id in the window can be found. A
        // required id that is missing fails at once rather than leaving a null field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPurchaseActivity_ViewBinding(final NewPurchaseActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife reports if the id is absent or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.tvCustomUser, "field 'tvCustomUser' and method 'onViewClicked'");
        target.tvCustomUser = Utils.castView(view, R.id.tvCustomUser, "field 'tvCustomUser'", TextView.class);
        viewCustomUser = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled. All four views share one onViewClicked, which tells them apart by view id.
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
        view = Utils.findRequiredView(source, R.id.tvReceiveTime, "field 'tvReceiveTime' and method 'onViewClicked'");
        target.tvReceiveTime = Utils.castView(view, R.id.tvReceiveTime, "field 'tvReceiveTime'", TextView.class);
        viewReceiveTime = view;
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
        // Views without a listener are looked up and cast in one call and are not kept in this
        // class, since unbind has nothing to detach from them.
        target.llCustonUserMsg = Utils.findRequiredViewAsType(source, R.id.llCustonUserMsg, "field 'llCustonUserMsg'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.etOtherAmount = Utils.findRequiredViewAsType(source, R.id.etOtherAmount, "field 'etOtherAmount'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
        target.rcyProduct = Utils.findRequiredViewAsType(source, R.id.rcyProduct, "field 'rcyProduct'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPurchaseActivity target = this.target;
        // A second unbind throws here instead of going on to the listener views, which were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the activity be collected after it is destroyed, and the
        // null doubles as the already-unbound flag.
        this.target = null;
        target.tvCustomUser = null;
        target.tvChooseTime = null;
        target.tvReceiveTime = null;
        target.llAddNewProduct = null;
        target.llCustonUserMsg = null;
        target.etRemark = null;
        target.tvContact = null;
        target.tvContactPhone = null;
        target.tvAddress = null;
        target.tvTotalAmount = null;
        target.etOtherAmount = null;
        target.tvOrderAmount = null;
        target.llProduct = null;
        target.rcyProduct = null;

        // Each anonymous listener holds the final target, so leaving the listeners in place would
        // keep the activity reachable from its views.
        viewCustomUser.setOnClickListener(null);
        viewCustomUser = null;
        viewChooseTime.setOnClickListener(null);
        viewChooseTime = null;
        viewReceiveTime.setOnClickListener(null);
        viewReceiveTime = null;
        viewAddNewProduct.setOnClickListener(null);
        viewAddNewProduct = null;
    }
}

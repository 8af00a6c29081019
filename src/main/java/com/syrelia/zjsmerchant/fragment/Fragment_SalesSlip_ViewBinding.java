/*
 * Binds the fragment's recycler view and refresh layout fields to their views by id in the
 * inflated source view. unbind nulls both fields and clears its own target. A second unbind throws
 * IllegalStateException, and the fragment's null checks on swipeLayout guard against replies that
 * arrive after this.
 */
package com.syrelia.zjsmerchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrelia.zjsmerchant.R;

public class Fragment_SalesSlip_ViewBinding implements Unbinder {
    private Fragment_SalesSlip target;

    @UiThread
    public Fragment_SalesSlip_ViewBinding(Fragment_SalesSlip target, View source) {
        this.target = target;

        // The quoted field name appears in the error Butter Knife raises when the view is missing
        // or has another type.
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_SalesSlip target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy = null;
        target.swipeLayout = null;
    }
}

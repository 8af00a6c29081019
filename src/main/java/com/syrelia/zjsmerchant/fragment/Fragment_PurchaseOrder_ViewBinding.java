/*
 * Wires Fragment_PurchaseOrder's rcy and swipeLayout fields to the rcy and smartRefresh views
 * under the given layout root. Each lookup throws if the view is missing or has another type, so
 * the constructor needs an already inflated layout. unbind clears both fields so the fragment
 * stops holding those views.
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

public class Fragment_PurchaseOrder_ViewBinding implements Unbinder {
    private Fragment_PurchaseOrder target;

    @UiThread
    public Fragment_PurchaseOrder_ViewBinding(Fragment_PurchaseOrder target, View source) {
        this.target = target;

        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_PurchaseOrder target = this.target;
        // unbind may run only once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy = null;
        target.swipeLayout = null;
    }
}

/*
 * Binds Fragment_MyOrder's two view fields from its inflated layout: the smartRefresh view into
 * swipeLayout and rcy into rcy. Each lookup throws if the id is missing or the view has another
 * type. unbind nulls both fields and the target, and a second unbind throws.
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

public class Fragment_MyOrder_ViewBinding implements Unbinder {
    private Fragment_MyOrder target;

    @UiThread
    public Fragment_MyOrder_ViewBinding(Fragment_MyOrder target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_MyOrder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy = null;
        target.swipeLayout = null;
    }
}

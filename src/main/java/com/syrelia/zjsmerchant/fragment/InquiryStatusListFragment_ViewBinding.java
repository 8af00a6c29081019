/*
 * Fills the fragment's list and refresh-layout fields from its inflated view, and empties them
 * again on unbind. The constructor must run before the fragment uses either field; unbind must
 * come after, and only once.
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

public class InquiryStatusListFragment_ViewBinding implements Unbinder {
    private InquiryStatusListFragment target;

    @UiThread
    public InquiryStatusListFragment_ViewBinding(InquiryStatusListFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or of another view class; the quoted text
        // names the field in that error.
        target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rvNewsList, "field 'rvNewsList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InquiryStatusListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes a second unbind throw above instead of running twice.
        this.target = null;

        target.rvNewsList = null;
        target.swipeLayout = null;
    }
}

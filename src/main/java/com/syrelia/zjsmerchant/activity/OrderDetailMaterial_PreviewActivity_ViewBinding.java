/*
 * Binds the preview activity's two RecyclerViews and two layout views to its fields using
 * ButterKnife's Utils helpers. ll_Bg and left_layout also get debounced click listeners that call
 * onViewClicked, and these views are kept here so unbind can detach those listeners. unbind nulls
 * all four fields on the target, and calling it a second time throws.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class OrderDetailMaterial_PreviewActivity_ViewBinding implements Unbinder {

    /**
     * This field is nulled in unbind, and that null is how a repeated unbind is detected.
     */
    private OrderDetailMaterial_PreviewActivity target;

    /**
     * These two views are held only so unbind can remove the click listeners set on them.
     */
    private View viewBg;
    private View viewLeftLayout;

    @UiThread
    public OrderDetailMaterial_PreviewActivity_ViewBinding(OrderDetailMaterial_PreviewActivity target) {
        // Searches for views from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailMaterial_PreviewActivity_ViewBinding(final OrderDetailMaterial_PreviewActivity target, View source) {
        this.target = target;

        View view;
        // The two lists are bound without listeners, because the activity adds its own touch and
        // scroll listeners to them.
        target.rcyMaterialLeft = Utils.findRequiredViewAsType(source, R.id.rcy_MaterialLeft, "field 'rcyMaterialLeft'", RecyclerView.class);
        target.rcyMaterialRight = Utils.findRequiredViewAsType(source, R.id.rcy_MaterialRight, "field 'rcyMaterialRight'", RecyclerView.class);
        // Both clickable views call the same onViewClicked, which chooses what to do based on the
        // view's id.
        view = Utils.findRequiredView(source, R.id.ll_Bg, "field 'llBg' and method 'onViewClicked'");
        target.llBg = Utils.castView(view, R.id.ll_Bg, "field 'llBg'", LinearLayout.class);
        viewBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
        target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
        viewLeftLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailMaterial_PreviewActivity target = this.target;
        // This guard stops a second unbind from running on bindings that have already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyMaterialLeft = null;
        target.rcyMaterialRight = null;
        target.llBg = null;
        target.leftLayout = null;

        // These view fields cannot be null here, because the constructor assigned both of them or
        // threw.
        viewBg.setOnClickListener(null);
        viewBg = null;
        viewLeftLayout.setOnClickListener(null);
        viewLeftLayout = null;
    }
}

/*
 * Binds the quote-detail screen's views to the fields of a QuoteDetailsActivity and sends two
 * kinds of click to it. The constructor finds each view by id under a root view, casts it to the
 * field's type and stores it on the target, and Utils fails with a message naming the field when a
 * view is missing or has the wrong type. The preview row and the modify button both forward
 * debounced clicks to one onViewClicked, which tells them apart by view id. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class QuoteDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as spent.
     */
    private QuoteDetailsActivity target;

    /**
     * These two views are kept here so unbind can remove their listeners after the activity's
     * fields have been cleared.
     */
    private View viewPreview;
    private View viewModifyTheQuote;

    @UiThread
    public QuoteDetailsActivity_ViewBinding(QuoteDetailsActivity target) {
        // The decor view is the root, so the activity's whole layout is searched; its content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuoteDetailsActivity_ViewBinding(final QuoteDetailsActivity target, View source) {
        this.target = target;

        // The description names both the field and the click method, so a missing view reports
        // each binding that depends on it.
        viewPreview = Utils.findRequiredView(source, R.id.ll_Preview, "field 'llPreview' and method 'onViewClicked'");
        target.llPreview = Utils.castView(viewPreview, R.id.ll_Preview, "field 'llPreview'", LinearLayout.class);
        // Repeat taps that arrive before the previous click has been handled are ignored, so one
        // tap opens one preview.
        viewPreview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A required lookup; it fails at bind time rather than later with a null field.
        target.rcyMaterialLeft = Utils.findRequiredViewAsType(source, R.id.rcy_MaterialLeft, "field 'rcyMaterialLeft'", RecyclerView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rcyMaterialRight = Utils.findRequiredViewAsType(source, R.id.rcy_MaterialRight, "field 'rcyMaterialRight'", RecyclerView.class);
        target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountedPrice, "field 'tvDiscountedPrice'", TextView.class);
        target.tvMaterialSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_MaterialSumMoney, "field 'tvMaterialSumMoney'", TextView.class);
        target.tvUnitMoney = Utils.findRequiredViewAsType(source, R.id.tvUnitMoney, "field 'tvUnitMoney'", TextView.class);
        target.llUnit = Utils.findRequiredViewAsType(source, R.id.llUnit, "field 'llUnit'", LinearLayout.class);
        target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_DiscountMoney, "field 'tvDiscountMoney'", TextView.class);
        target.tvQuoteTag = Utils.findRequiredViewAsType(source, R.id.tv_QuoteTag, "field 'tvQuoteTag'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_AllMoney, "field 'tvAllMoney'", TextView.class);
        target.tvQuoteValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tvQuoteValidityPeriod, "field 'tvQuoteValidityPeriod'", TextView.class);
        target.tvRemarkOfShop = Utils.findRequiredViewAsType(source, R.id.tv_RemarkOfShop, "field 'tvRemarkOfShop'", TextView.class);
        target.tvLastQuoteDate = Utils.findRequiredViewAsType(source, R.id.tvLastQuoteDate, "field 'tvLastQuoteDate'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        viewModifyTheQuote = Utils.findRequiredView(source, R.id.btnModifyTheQuote, "field 'btnModifyTheQuote' and method 'onViewClicked'");
        target.btnModifyTheQuote = Utils.castView(viewModifyTheQuote, R.id.btnModifyTheQuote, "field 'btnModifyTheQuote'", Button.class);
        // Routed to the same onViewClicked as the preview row; only the view id tells the two
        // clicks apart.
        viewModifyTheQuote.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuoteDetailsActivity target = this.target;
        // Guards against a second unbind after the bindings have been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as used up even if a later step fails.
        this.target = null;

        target.llPreview = null;
        target.rcyMaterialLeft = null;
        target.rlMain = null;
        target.rcyMaterialRight = null;
        target.tvDiscountedPrice = null;
        target.tvMaterialSumMoney = null;
        target.tvUnitMoney = null;
        target.llUnit = null;
        target.tvDiscountMoney = null;
        target.tvQuoteTag = null;
        target.tvAllMoney = null;
        target.tvQuoteValidityPeriod = null;
        target.tvRemarkOfShop = null;
        target.tvLastQuoteDate = null;
        target.rvImage = null;
        target.btnModifyTheQuote = null;

        // Removing the listeners drops the anonymous objects that reference the activity through
        // target.
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewModifyTheQuote.setOnClickListener(null);
        viewModifyTheQuote = null;
    }
}

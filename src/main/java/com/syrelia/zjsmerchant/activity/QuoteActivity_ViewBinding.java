/*
 * Binds the quote-entry screen's views to the fields of a QuoteActivity and sends two kinds of
 * click to it. The constructor looks up each view by id under a root view, casts it to the field's
 * type and stores it on the target, and Utils fails with a message naming the field when a view is
 * missing or has the wrong type. The validity-time text and the submit button both forward
 * debounced clicks to one onViewClicked, which has to tell them apart by view id. unbind undoes
 * all of this and may run only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class QuoteActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; it is set to null on unbind, which marks
     * this binding as used up.
     */
    private QuoteActivity target;

    /**
     * Kept apart from the activity's own field so unbind can still remove the listener after that
     * field is nulled.
     */
    private View viewChooseVailTime;
    private View viewSubmitQuote;

    @UiThread
    public QuoteActivity_ViewBinding(QuoteActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched; the
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
        this.target = target;

        target.rcyMaterial = Utils.findRequiredViewAsType(source, R.id.rcy_Material, "field 'rcyMaterial'", RecyclerView.class);
        target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.etDiscountedPrice, "field 'etDiscountedPrice'", EditText.class);
        target.tvMaterialSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_MaterialSumMoney, "field 'tvMaterialSumMoney'", TextView.class);
        target.tvUnitMoney = Utils.findRequiredViewAsType(source, R.id.tvUnitMoney, "field 'tvUnitMoney'", TextView.class);
        target.llUnit = Utils.findRequiredViewAsType(source, R.id.llUnit, "field 'llUnit'", LinearLayout.class);
        target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_DiscountMoney, "field 'tvDiscountMoney'", TextView.class);
        target.tvQuoteTag = Utils.findRequiredViewAsType(source, R.id.tv_QuoteTag, "field 'tvQuoteTag'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_AllMoney, "field 'tvAllMoney'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // every binding that needs it; the plain View is kept for the listener and then cast for
        // the field.
        viewChooseVailTime = Utils.findRequiredView(source, R.id.tvChooseVailTime, "field 'tvChooseVailTime' and method 'onViewClicked'");
        target.tvChooseVailTime = Utils.castView(viewChooseVailTime, R.id.tvChooseVailTime, "field 'tvChooseVailTime'", TextView.class);
        // The debouncing listener ignores repeat clicks that arrive before the previous click has
        // been handled.
        viewChooseVailTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etRemarkOfShop = Utils.findRequiredViewAsType(source, R.id.etRemarkOfShop, "field 'etRemarkOfShop'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        viewSubmitQuote = Utils.findRequiredView(source, R.id.btnSubmitQuote, "field 'btnSubmitQuote' and method 'onViewClicked'");
        target.btnSubmitQuote = Utils.castView(viewSubmitQuote, R.id.btnSubmitQuote, "field 'btnSubmitQuote'", Button.class);
        viewSubmitQuote.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuoteActivity target = this.target;
        // A second call throws instead of clearing views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyMaterial = null;
        target.etDiscountedPrice = null;
        target.tvMaterialSumMoney = null;
        target.tvUnitMoney = null;
        target.llUnit = null;
        target.tvDiscountMoney = null;
        target.tvQuoteTag = null;
        target.tvAllMoney = null;
        target.tvChooseVailTime = null;
        target.etRemarkOfShop = null;
        target.tvCount = null;
        target.rvImage = null;
        target.rlMain = null;
        target.btnSubmitQuote = null;

        // Removing the listeners stops the views from holding anonymous objects that reference the
        // activity after unbind.
        viewChooseVailTime.setOnClickListener(null);
        viewChooseVailTime = null;
        viewSubmitQuote.setOnClickListener(null);
        viewSubmitQuote = null;
    }
}

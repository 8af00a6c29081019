/*
 * Binds AddProductActivity's twenty view fields to their layout ids and sends clicks from eleven
 * of them to one onViewClicked(View) handler. That handler receives the clicked view and so must
 * tell the views apart itself. Each clickable view is also kept in a private field here, so unbind
 * can detach its listener after nulling the activity's fields. Binding must run after the
 * activity's layout is in place, and unbind may be called only once.
 */
package com.syrelia.zjsmerchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelia.zjsmerchant.R;

public class AddProductActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what makes a repeated unbind fail.
     */
    private AddProductActivity target;

    /**
     * One field per clickable view, in binding order. The other nine bound views get no listener
     * and need no entry here.
     */
    private View ivLogoView;
    private View tvChooseTypeView;
    private View tvChooseGroupingView;
    private View tvSpecificationView;
    private View tvDeliveryLocationView;
    private View tvProductDescriptionView;
    private View btnSubmitView;
    private View btnCancleView;
    private View tvPriceTypeView;
    private View tvWhetherToSupportSamplingView;
    private View tvInventoryDeductionMethodView;

    @UiThread
    public AddProductActivity_ViewBinding(AddProductActivity target) {
        // Delegates with the decor view as the search root, so views are looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same four steps: look it up as a plain View, cast it
        // into the activity field, remember it here, and attach a debounced listener. The lookup
        // throws with the quoted description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        ivLogoView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Input-only views are found and cast in one call, with no listener and no saved View.
        target.etMaterialName = Utils.findRequiredViewAsType(source, R.id.etMaterialName, "field 'etMaterialName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvChooseType, "field 'tvChooseType' and method 'onViewClicked'");
        target.tvChooseType = Utils.castView(view, R.id.tvChooseType, "field 'tvChooseType'", TextView.class);
        tvChooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChooseGrouping, "field 'tvChooseGrouping' and method 'onViewClicked'");
        target.tvChooseGrouping = Utils.castView(view, R.id.tvChooseGrouping, "field 'tvChooseGrouping'", TextView.class);
        tvChooseGroupingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSpecification, "field 'tvSpecification' and method 'onViewClicked'");
        target.tvSpecification = Utils.castView(view, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
        tvSpecificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeliveryLocation, "field 'tvDeliveryLocation' and method 'onViewClicked'");
        target.tvDeliveryLocation = Utils.castView(view, R.id.tvDeliveryLocation, "field 'tvDeliveryLocation'", TextView.class);
        tvDeliveryLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProductDescription, "field 'tvProductDescription' and method 'onViewClicked'");
        target.tvProductDescription = Utils.castView(view, R.id.tvProductDescription, "field 'tvProductDescription'", TextView.class);
        tvProductDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Submit and cancel go to the same handler as the pickers above, so onViewClicked has only
        // v to tell the buttons apart from them.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
        target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", Button.class);
        btnCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llPrice, and llIntervalPrice further down, are bound as layouts only; nothing here shows
        // or hides them.
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType' and method 'onViewClicked'");
        target.tvPriceType = Utils.castView(view, R.id.tvPriceType, "field 'tvPriceType'", TextView.class);
        tvPriceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Price and stock entries are plain EditTexts; this binding applies no input rules to
        // them.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.etStockQuantity = Utils.findRequiredViewAsType(source, R.id.etStockQuantity, "field 'etStockQuantity'", EditText.class);
        target.etSafetyStock = Utils.findRequiredViewAsType(source, R.id.etSafetyStock, "field 'etSafetyStock'", EditText.class);
        target.etBulkBatch = Utils.findRequiredViewAsType(source, R.id.etBulkBatch, "field 'etBulkBatch'", EditText.class);
        target.llIntervalPrice = Utils.findRequiredViewAsType(source, R.id.llIntervalPrice, "field 'llIntervalPrice'", LinearLayout.class);
        // The sampling and deduction-method rows are bound with listeners like the pickers above,
        // not as editable fields.
        view = Utils.findRequiredView(source, R.id.tvWhetherToSupportSampling, "field 'tvWhetherToSupportSampling' and method 'onViewClicked'");
        target.tvWhetherToSupportSampling = Utils.castView(view, R.id.tvWhetherToSupportSampling, "field 'tvWhetherToSupportSampling'", TextView.class);
        tvWhetherToSupportSamplingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInventoryDeductionMethod, "field 'tvInventoryDeductionMethod' and method 'onViewClicked'");
        target.tvInventoryDeductionMethod = Utils.castView(view, R.id.tvInventoryDeductionMethod, "field 'tvInventoryDeductionMethod'", TextView.class);
        tvInventoryDeductionMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both RecyclerViews are bound without any adapter or layout manager being set here.
        target.rcyCustomAttributes = Utils.findRequiredViewAsType(source, R.id.rcyCustomAttributes, "field 'rcyCustomAttributes'", RecyclerView.class);
        target.rcyMustAttributes = Utils.findRequiredViewAsType(source, R.id.rcyMustAttributes, "field 'rcyMustAttributes'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before being cleared, so the nulling below still has the
        // activity to work on.
        AddProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty activity fields are set to null, so the activity no longer holds the views
        // once the bindings are cleared.
        target.ivLogo = null;
        target.etMaterialName = null;
        target.tvChooseType = null;
        target.tvChooseGrouping = null;
        target.tvSpecification = null;
        target.tvDeliveryLocation = null;
        target.tvProductDescription = null;
        target.btnSubmit = null;
        target.btnCancle = null;
        target.llPrice = null;
        target.tvPriceType = null;
        target.etPrice = null;
        target.etStockQuantity = null;
        target.etSafetyStock = null;
        target.etBulkBatch = null;
        target.llIntervalPrice = null;
        target.tvWhetherToSupportSampling = null;
        target.tvInventoryDeductionMethod = null;
        target.rcyCustomAttributes = null;
        target.rcyMustAttributes = null;

        // Listeners are detached through the saved Views because the activity's fields were just
        // nulled. Each saved reference is then dropped too.
        ivLogoView.setOnClickListener(null);
        ivLogoView = null;
        tvChooseTypeView.setOnClickListener(null);
        tvChooseTypeView = null;
        tvChooseGroupingView.setOnClickListener(null);
        tvChooseGroupingView = null;
        tvSpecificationView.setOnClickListener(null);
        tvSpecificationView = null;
        tvDeliveryLocationView.setOnClickListener(null);
        tvDeliveryLocationView = null;
        tvProductDescriptionView.setOnClickListener(null);
        tvProductDescriptionView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnCancleView.setOnClickListener(null);
        btnCancleView = null;
        tvPriceTypeView.setOnClickListener(null);
        tvPriceTypeView = null;
        tvWhetherToSupportSamplingView.setOnClickListener(null);
        tvWhetherToSupportSamplingView = null;
        // The last saved view finishes the same detach-then-drop sequence. The pairs can run in
        // any order, since each touches a different view.
        tvInventoryDeductionMethodView.setOnClickListener(null);
        tvInventoryDeductionMethodView = null;
    }
}

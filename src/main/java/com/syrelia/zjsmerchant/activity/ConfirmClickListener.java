/*
 * Commits the product editor's inputs to one list row, on either the purchase screen or the
 * sales-slip screen. The constructor used sets exactly one of binder and layout, and onClick picks
 * the branch by testing binder. Each branch reads the editor widgets held by its host activity and
 * stops with a toast, before writing anything, if validation fails. Otherwise it updates the row,
 * redraws it, re-totals the order and dismisses the picker.
 */
package com.syrelia.zjsmerchant.activity;

import android.text.TextUtils;
import android.view.View;

import com.syrelia.zjsmerchant.utils.ToastUtils;

/**
 * Quantity and unit price are required; the rate may be empty. The values are written back into
 * the row, and then the row and the order totals are refreshed. Serves both the purchase editor
 * (ProductEditDialogBinder) and the sales-slip editor (ProductEditLayout).
 */
class ConfirmClickListener implements View.OnClickListener {
    /**
     * Set only by the purchase constructor; its activity and position locate the row to update.
     */
    final ProductEditDialogBinder binder;

    /**
     * Set only by the sales-slip constructor, and null whenever binder is set.
     */
    final ProductEditLayout layout;

    ConfirmClickListener(ProductEditDialogBinder productEditDialogBinder) {
        super();
        this.binder = productEditDialogBinder;
        this.layout = null;
    }

    ConfirmClickListener(ProductEditLayout productEditLayout) {
        this.binder = null;
        this.layout = productEditLayout;
    }

    @Override
    public void onClick(View v) {
        // A non-null binder marks the purchase editor; otherwise layout is the field that was set.
        if (binder != null) {
            onPurchaseConfirm();
        } else {
            onSalesSlipConfirm();
        }
    }

    private void onPurchaseConfirm() {
        if(TextUtils.isEmpty(binder.activity.quantityInput.getText().toString())){
            ToastUtils.show("请输入数量");
            return;
        }
        if(TextUtils.isEmpty(binder.activity.unitPriceInput.getText().toString())){
            ToastUtils.show("请输入单价");
            return;
        }
        double unitPrice;
        // A price that is not empty but cannot be parsed, such as ".", gets the same prompt as an
        // empty one, and the row is left untouched.
        try {
            unitPrice = Double.parseDouble(binder.activity.unitPriceInput.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入单价");
            return;
        }
        // Quantity, rate, tax and total are stored as text, and the unit price as a double. The
        // tax and total are taken from the editor's computed labels.
        binder.activity.productAdapter.getItem(binder.position).setQuantity(binder.activity.quantityInput.getText().toString());
        binder.activity.productAdapter.getItem(binder.position).setUnitPrice(unitPrice);
        binder.activity.productAdapter.getItem(binder.position).setTaxRate(binder.activity.taxRateInput.getText().toString());
        binder.activity.productAdapter.getItem(binder.position).setTaxes(binder.activity.taxAmountView.getText().toString());
        binder.activity.productAdapter.getItem(binder.position).setTotalPrice(binder.activity.totalMoneyView.getText().toString());
        binder.activity.productAdapter.getItem(binder.position).setMultipleSelection(true);
        // Redraws only this row, after all the setters, so the adapter binds the new values.
        binder.activity.productAdapter.notifyItemChanged(binder.position);
        // refreshAmounts re-sums every row's total price, so it must run after setTotalPrice or
        // the order total would miss this edit.
        binder.activity.refreshAmounts();
        // Dismissing comes last, so a failed check above leaves the picker open with the user's
        // input intact.
        binder.activity.optionsPicker.dismiss();
    }

    private void onSalesSlipConfirm() {
        //保存商品信息并关闭ProductPickerView
        if (TextUtils.isEmpty(layout.salesActivity.etCount.getText().toString())) {
            ToastUtils.show("请输入数量");
            return;
        }
        if (TextUtils.isEmpty(layout.salesActivity.etUnitPrice.getText().toString())) {
            ToastUtils.show("请输入单价");
            return;
        }
        double unitPrice;
        try {
            unitPrice = Double.parseDouble(layout.salesActivity.etUnitPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入单价");
            return;
        }
        // Same steps as the purchase branch, reading the sales-slip editor widgets and finishing
        // with updateAmounts and productPickerView.
        layout.salesActivity.productAdapter.getItem(layout.position).setQuantity(layout.salesActivity.etCount.getText().toString());
        layout.salesActivity.productAdapter.getItem(layout.position).setUnitPrice(unitPrice);
        layout.salesActivity.productAdapter.getItem(layout.position).setTaxRate(layout.salesActivity.etTaxRate.getText().toString());
        layout.salesActivity.productAdapter.getItem(layout.position).setTaxes(layout.salesActivity.tvTax.getText().toString());
        layout.salesActivity.productAdapter.getItem(layout.position).setTotalPrice(layout.salesActivity.tvTotalMoney.getText().toString());
        layout.salesActivity.productAdapter.getItem(layout.position).setMultipleSelection(true);
        layout.salesActivity.productAdapter.notifyItemChanged(layout.position);
        layout.salesActivity.updateAmounts();
        layout.salesActivity.productPickerView.dismiss();
    }
}

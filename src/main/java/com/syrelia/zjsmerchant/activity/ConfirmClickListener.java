package com.syrelia.zjsmerchant.activity;

import android.text.TextUtils;
import android.view.View;

import com.syrelia.zjsmerchant.utils.ToastUtils;

/**
 * Quantity and unit price are required; the rate may be empty. The values are written back into
 * the row, and then the row and the order totals are refreshed.
 */
class ConfirmClickListener implements View.OnClickListener {
    final ProductEditDialogBinder binder;
    @Override
    public void onClick(View v) {
        if(TextUtils.isEmpty(binder.activity.quantityInput.getText().toString())){
            ToastUtils.show("请输入数量");
            return;
        }
        if(TextUtils.isEmpty(binder.activity.unitPriceInput.getText().toString())){
            ToastUtils.show("请输入单价");
            return;
        }
        // Quantity, rate and tax are stored as text, and the unit price as a double. The tax is
        // taken from the editor's computed label.
        binder.activity.productAdapter.getItem(binder.position).setQuantity(binder.activity.quantityInput.getText().toString());
        binder.activity.productAdapter.getItem(binder.position).setUnitPrice(Double.parseDouble(binder.activity.unitPriceInput.getText().toString()));
        binder.activity.productAdapter.getItem(binder.position).setTaxRate(binder.activity.taxRateInput.getText().toString());
        binder.activity.productAdapter.getItem(binder.position).setTaxes(binder.activity.taxAmountView.getText().toString());
        binder.activity.productAdapter.getItem(binder.position).setMultipleSelection(true);
        binder.activity.productAdapter.notifyItemChanged(binder.position);
        binder.activity.refreshAmounts();
        binder.activity.optionsPicker.b();
    }

    ConfirmClickListener(ProductEditDialogBinder productEditDialogBinder) {
        super();
        this.binder = productEditDialogBinder;
    }
}

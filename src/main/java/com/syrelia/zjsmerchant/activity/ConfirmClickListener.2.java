package com.syrelia.zjsmerchant.activity;

import android.text.TextUtils;
import android.view.View;

import com.syrelia.zjsmerchant.utils.ToastUtils;

/**
 * Saves the edited values into the row for layout.position, then refreshes the row and the slip
 * totals.
 */
class ConfirmClickListener implements View.OnClickListener {

    final ProductEditLayout layout;

    ConfirmClickListener(ProductEditLayout productEditLayout) {
        this.layout = productEditLayout;
    }

    @Override
    public void onClick(View view) {
        //保存商品信息并关闭ProductPickerView
        if (TextUtils.isEmpty(layout.salesActivity.etCount.getText().toString())) {
            ToastUtils.show("请输入数量");
            return;
        }
        if (TextUtils.isEmpty(layout.salesActivity.etUnitPrice.getText().toString())) {
            ToastUtils.show("请输入单价");
            return;
        }
        layout.salesActivity.productAdapter.getItem(layout.position).setQuantity(layout.salesActivity.etCount.getText().toString());
        layout.salesActivity.productAdapter.getItem(layout.position).setUnitPrice(Double.parseDouble(layout.salesActivity.etUnitPrice.getText().toString()));
        layout.salesActivity.productAdapter.getItem(layout.position).setTaxRate(layout.salesActivity.etTaxRate.getText().toString());
        // The tax is copied from what the watcher last showed, not recalculated here.
        layout.salesActivity.productAdapter.getItem(layout.position).setTaxes(layout.salesActivity.tvTax.getText().toString());
        layout.salesActivity.productAdapter.getItem(layout.position).setMultipleSelection(true);
        layout.salesActivity.productAdapter.notifyItemChanged(layout.position);
        // Totals are recomputed from every row's total price after the row has changed.
        layout.salesActivity.updateAmounts();
        layout.salesActivity.productPickerView.b();
    }
}

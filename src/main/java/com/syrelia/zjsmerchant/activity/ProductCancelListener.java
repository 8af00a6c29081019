/*
 * Closes the product picker that the host holds in pickerView without changing the row, its values
 * or selectedList.
 */
package com.syrelia.zjsmerchant.activity;

import android.view.View;

class ProductCancelListener implements View.OnClickListener {
    final ProductPickerListener picker;

    ProductCancelListener(ProductPickerListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.host.pickerView.dismiss();
    }
}

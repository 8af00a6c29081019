package com.syrelia.zjsmerchant.activity;

import android.view.View;

/**
 * Closes the editor without saving, so the row keeps its earlier values.
 */
class CancelClickListener implements View.OnClickListener {

    final ProductEditLayout layout;

    CancelClickListener(ProductEditLayout productEditLayout) {
        this.layout = productEditLayout;
    }

    @Override
    public void onClick(View view) {
        //取消ProductPickerView
        layout.salesActivity.productPickerView.b();
    }
}

package com.syrelia.zjsmerchant.activity;

import android.view.View;

/**
 * Closes the editor without saving, so the row keeps its earlier values.
 * Writes nothing back to the row; edits in the editor are discarded.
 * Serves both the purchase editor (ProductEditDialogBinder) and the sales-slip editor (ProductEditLayout).
 */
class CancelClickListener implements View.OnClickListener {
    final ProductEditDialogBinder binder;

    final ProductEditLayout layout;

    CancelClickListener(ProductEditDialogBinder productEditDialogBinder) {
        super();
        this.binder = productEditDialogBinder;
        this.layout = null;
    }

    CancelClickListener(ProductEditLayout productEditLayout) {
        this.binder = null;
        this.layout = productEditLayout;
    }

    @Override
    public void onClick(View v) {
        //取消ProductPickerView
        if (binder != null) {
            binder.activity.optionsPicker.dismiss();
        } else {
            layout.salesActivity.productPickerView.dismiss();
        }
    }
}

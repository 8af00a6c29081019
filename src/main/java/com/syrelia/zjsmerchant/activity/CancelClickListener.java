package com.syrelia.zjsmerchant.activity;

import android.view.View;

/**
 * Writes nothing back to the row; edits in the editor are discarded.
 */
class CancelClickListener implements View.OnClickListener {
    final ProductEditDialogBinder binder;
    @Override
    public void onClick(View v) {
        binder.activity.optionsPicker.b();
    }

    CancelClickListener(ProductEditDialogBinder productEditDialogBinder) {
        super();
        this.binder = productEditDialogBinder;
    }
}

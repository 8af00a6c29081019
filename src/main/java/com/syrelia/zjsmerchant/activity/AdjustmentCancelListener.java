/*
 * Closes the adjustment-sheet picker that the host activity holds in pickerView, leaving the
 * tapped row and the selected list unchanged.
 */
package com.syrelia.zjsmerchant.activity;

import android.view.View;

class AdjustmentCancelListener implements View.OnClickListener {
    final AdjustmentPickerListener picker;

    AdjustmentCancelListener(AdjustmentPickerListener picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.host.pickerView.dismiss();
    }
}

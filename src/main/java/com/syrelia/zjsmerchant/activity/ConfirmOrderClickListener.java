/*
 * Handles the button press on the confirm-success dialog by marking the row at the callback's
 * position with status 1 and redrawing only that row. If the adapter holds no rows, it shows the
 * activity's empty page.
 */
package com.syrelia.zjsmerchant.activity;

import android.view.View;

class ConfirmOrderClickListener implements View.OnClickListener {
    final ConfirmOrderCallback callback;

    ConfirmOrderClickListener(ConfirmOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.orderAdapter.getData().get(callback.position).setStatus(1);
        callback.activity.orderAdapter.notifyItemChanged(callback.position);
        if (callback.activity.orderAdapter.getData().size() == 0) {
            callback.activity.showPageEmpty();
        }
    }
}

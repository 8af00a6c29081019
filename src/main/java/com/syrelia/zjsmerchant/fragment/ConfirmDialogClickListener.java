/*
 * Handles the button on the dialog shown after an order is confirmed, using the fragment and row
 * position held by the callback. When typeId is -1 the row's status is set to 1 and redrawn;
 * otherwise the row is removed. An emptied list shows the empty state, and the host activity
 * refreshes fragments 2 and 0.
 */
package com.syrelia.zjsmerchant.fragment;

import android.view.View;

import com.syrelia.zjsmerchant.activity.MyOrderActivity;

class ConfirmDialogClickListener implements View.OnClickListener {

    final OrderConfirmCallback callback;

    ConfirmDialogClickListener(OrderConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback.fragment.typeId == -1) {
            callback.fragment.adapter.getData().get(callback.position).setStatus(1);
            callback.fragment.adapter.notifyItemChanged(callback.position);
        } else {
            callback.fragment.adapter.remove(callback.position);
        }
        if (callback.fragment.adapter.getData().size() == 0) {
            callback.fragment.showEmpty();
        }
        ((MyOrderActivity) callback.fragment.getActivity()).refreshFragment(2);
        ((MyOrderActivity) callback.fragment.getActivity()).refreshFragment(0);
    }
}

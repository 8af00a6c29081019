/*
 * Handles the server's reply to confirming one order from the order search list. On a success
 * reply it reads the order at the stored position from the activity's adapter, sends an order
 * message with that order's user code, order code, id and amount, and shows a one-button dialog
 * whose button is a ConfirmOrderClickListener that updates that row. A reply that is not a success
 * shows the server's error text, and a request failure shows a fixed toast.
 */
package com.syrelia.zjsmerchant.activity;

import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.BaseApplication;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.ApiException;
import unnamed.OrderMessageSender;
import unnamed.OrderTimelineHelper;

class ConfirmOrderCallback implements OrderTimelineHelper.ResultCallback<String> {
    final OrderSearchActivity activity;
    final int position;

    ConfirmOrderCallback(OrderSearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String jsonStr) {
        if (AppUtils.isJsonSuccess(jsonStr)) {
            // The row is looked up when the reply arrives, not when the request was sent, so
            // position must still index the same order in orderAdapter at that moment.
            OrderMessageSender.getInstance().sendOrderMessage(activity.orderAdapter.getData().get(position).getUserCode(),
                    activity.orderAdapter.getData().get(position).getOrderCode(), 1,
                    activity.orderAdapter.getData().get(position).getOrderId(),
                    String.valueOf(activity.orderAdapter.getData().get(position).getOrderAmount()));
            EasyAlertDialogHelper.showOneButtonDiolag(
                    BaseApplication.getCurrentActivity(),
                    "订单确认成功",
                    "平台暂不支付在线付款和确认收货，请电话联系买家进行交易，并注意防范交易风险",
                    activity.getString(R.string.iknow),
                    false, new ConfirmOrderClickListener(this)
            );
        } else {
            ToastUtils.show(AppUtils.getJsonErrorMsg(jsonStr));
        }
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.show("订单确认失败");
    }
}

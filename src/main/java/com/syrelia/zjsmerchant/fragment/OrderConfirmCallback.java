/*
 * Receives the result of confirming one row's order in Fragment_MyOrder, identified by the
 * position captured when the row was tapped. On a success response it sends an order message built
 * from that row's user code, order code, id and amount. It then shows a one-button dialog whose
 * button runs ConfirmDialogClickListener. An error response or a failed call only shows a toast.
 */
package com.syrelia.zjsmerchant.fragment;

import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.syrelia.zjsmerchant.BaseApplication;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.utils.AppUtils;
import com.syrelia.zjsmerchant.utils.ToastUtils;

import unnamed.ApiException;
import unnamed.OrderMessageSender;
import unnamed.OrderTimelineHelper;

class OrderConfirmCallback implements OrderTimelineHelper.ResultCallback<String> {

    final Fragment_MyOrder fragment;

    /**
     * Adapter index of the row. The row is read again from the adapter when the reply arrives,
     * instead of being copied beforehand.
     */
    final int position;

    OrderConfirmCallback(Fragment_MyOrder fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {
        if (AppUtils.isJsonSuccess(json)) {
            OrderMessageSender.getInstance().sendOrderMessage(fragment.adapter.getData().get(position).getUserCode(),
                    fragment.adapter.getData().get(position).getOrderCode(), 1,
                    fragment.adapter.getData().get(position).getOrderId(),
                    String.valueOf(fragment.adapter.getData().get(position).getOrderAmount()));
            EasyAlertDialogHelper.showOneButtonDiolag(BaseApplication.getCurrentActivity(),
                    "订单确认成功",
                    "平台暂不支付在线付款和确认收货，请电话联系买家进行交易，并注意防范交易风险",
                    fragment.getString(R.string.iknow), false, new ConfirmDialogClickListener(this));
        } else {
            ToastUtils.show(AppUtils.getJsonErrorMsg(json));
        }

    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.show(e.getMessage());
    }

}

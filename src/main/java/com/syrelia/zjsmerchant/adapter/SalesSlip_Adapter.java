/*
 * Binds sales slip list entries: order code, customer, creation time, order amount and a batch
 * marker. Each bind resets all four action buttons to gone and the bottom bar to shown. The status
 * then turns on the buttons allowed in that state, and taps on any of them go to the child-click
 * listener.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.SalesSlipBean;
import com.syrelia.zjsmerchant.utils.DateUtils;

public class SalesSlip_Adapter extends BaseQuickAdapter<SalesSlipBean.ListBean, BaseViewHolder> {


    public SalesSlip_Adapter() {
        super(R.layout.item_salesslip);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesSlipBean.ListBean item) {
        helper.setText(R.id.tvOrderCode, item.getOrderCode());
        // setVisible keeps the space of a hidden marker, unlike setGone, which removes the view
        // from the layout.
        helper.setVisible(R.id.iftBatch, item.getIsBatch() ==1);
        helper.setText(R.id.tvUser, item.getCustomerName());
        helper.setText(R.id.tvTime, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getCreateTime()));

        helper.setText(R.id.tv_TotalMoney, "￥" + item.getOrderAmount());

        helper.setGone(R.id.tv_CreateAnInvoice, false);
        helper.setGone(R.id.tv_CreateWarehouseReceipt, false);
        helper.setGone(R.id.tvEdit, false);
        helper.setGone(R.id.tv_CloseOrder, false);
        helper.setGone(R.id.llBottom, true);
        // 1 (pending) offers invoice, edit and close. 2 (awaiting outbound) offers the warehouse
        // receipt button only when isBatch is 0; with isBatch 1 the whole bottom bar goes. 4
        // (done) and 5 (closed) hide the bar.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tvState, "待处理");
                helper.setGone(R.id.tv_CreateAnInvoice, true);
                helper.setGone(R.id.tvEdit, true);
                helper.setGone(R.id.tv_CloseOrder, true);
                break;
            case 2:
                helper.setText(R.id.tvState, "待出库");

                helper.setGone(R.id.tv_CreateWarehouseReceipt, item.getIsBatch() ==0);

                helper.setGone(R.id.llBottom, item.getIsBatch() ==0);
                break;

            case 4:
                helper.setText(R.id.tvState, "已完成");
                helper.setGone(R.id.llBottom, false);
                break;
            case 5:
                helper.setText(R.id.tvState, "已关闭");
                helper.setGone(R.id.llBottom, false);
                break;
        }

        helper.addOnClickListener(R.id.tv_CreateAnInvoice);
        helper.addOnClickListener(R.id.tvEdit);
        helper.addOnClickListener(R.id.tv_CloseOrder);
        helper.addOnClickListener(R.id.tv_CreateWarehouseReceipt);
    }



}

/*
 * Binds receivable entries onto the shared sales-slip row layout, relabelling its tag views as
 * customer, order number, planned receipt time and total receivable. Each bind first resets the
 * edit and delete buttons to gone and the bottom bar to shown, and then the receive flag decides
 * which of them appear. Taps on edit and delete go to the adapter's child-click listener.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ReceivableManagerBean;
import com.syrelia.zjsmerchant.utils.DateUtils;

public class ReceivableManager_Adapter extends BaseQuickAdapter<ReceivableManagerBean, BaseViewHolder> {


    public ReceivableManager_Adapter() {
        super(R.layout.item_salesslip);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivableManagerBean item) {
        helper.setText(R.id.tvOrderCodeTag, "客户：");
        helper.setText(R.id.tvOrderCode, item.getCustomerName());
        helper.setText(R.id.tvUserTag, "订单编号：");
        helper.setText(R.id.tvUser, item.getSheetCode());
        helper.setText(R.id.tvTimeTag, "计划收款：");
        helper.setText(R.id.tvTime, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", item.getReceiveTime()));

        helper.setText(R.id.tv_TotalMoneyTag, "应收总额：");
        helper.setText(R.id.tv_TotalMoney, "￥" + item.getAmount());

        // Recycled rows may still show buttons from an unpaid entry, so they are hidden here
        // before the switch turns on only what this entry needs.
        helper.setGone(R.id.tvEdit, false);
        helper.setGone(R.id.tv_CloseOrder, false);
        helper.setGone(R.id.llBottom, true);
        // 0 (not received) colours the state with color_f75d39 and shows edit plus the close
        // button relabelled as delete. 1 (received) hides the whole bottom bar.
        switch (item.getIsReceive()) {
            case 0://未收款
                helper.setText(R.id.tvState, "未收款");
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.color_f75d39));
                helper.setText(R.id.tv_CloseOrder, "删除");
                helper.setGone(R.id.tvEdit, true);
                helper.setGone(R.id.tv_CloseOrder, true);
                break;
            case 1://已收款
                helper.setText(R.id.tvState, "已收款");
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.colorAccent));
                helper.setGone(R.id.llBottom, false);
                break;

        }

        helper.addOnClickListener(R.id.tvEdit);
        helper.addOnClickListener(R.id.tv_CloseOrder);
    }



}

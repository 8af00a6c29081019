/*
 * Binds a list that shows either customers or suppliers: the first column takes the customer or
 * supplier name according to customerMode, followed by contact and mobile.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.CustomersBean;

/**
 * 供应商 客户列表适配器
 */
public class CustomerList_Adapter extends BaseQuickAdapter<CustomersBean, BaseViewHolder> {
    //默认展示客户模式
    boolean customerMode = true;

    public CustomerList_Adapter() {
        super(R.layout.item_customerlist);
    }

    /**
     * Only the flag changes; rows already on screen keep their old name until bound again.
     */
    public void setCustomerMode(boolean isCustomer) {
        this.customerMode = isCustomer;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomersBean item) {
        // Shows customer names by default, since customerMode starts true.
        holder.setText(R.id.tvCustomerName, customerMode ? item.getCustomerName() : item.getSupplierName());
        holder.setText(R.id.tvName, item.getContacts());
        holder.setText(R.id.tvPhone, item.getMobile());
    }
}

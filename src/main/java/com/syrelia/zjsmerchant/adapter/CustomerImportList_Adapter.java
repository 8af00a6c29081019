/*
 * Binds imported customer orders into rows showing order code, customer name and amount.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.CustomersBean;

/**
 * 客户导入列表适配器
 */
public class CustomerImportList_Adapter extends BaseQuickAdapter<CustomersBean, BaseViewHolder> {

    public CustomerImportList_Adapter() {
        super(R.layout.item_customer_import);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomersBean item) {

        // Here tvCustomerName shows the order code and tvName the customer name.
        holder.setText(R.id.tvCustomerName, item.getOrderCode());
        holder.setText(R.id.tvName, item.getCustomerName());
        // The amount gets a ￥ prefix, e.g. 120.5 shows as ￥120.5.
        holder.setText(R.id.tvAmmount, "￥" + item.getOrderAmount());
    }
}

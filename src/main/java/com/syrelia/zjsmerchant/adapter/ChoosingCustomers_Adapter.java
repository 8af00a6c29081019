/*
 * Lists customers or suppliers from one bean type: customerMode picks whether the title is the
 * customer or the supplier name, and each row also shows contacts, mobile and address.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.CustomersBean;

public class ChoosingCustomers_Adapter extends BaseQuickAdapter<CustomersBean, BaseViewHolder> {
    /**
     * Fixed at construction; showing the other kind of list needs a new adapter.
     */
    boolean customerMode;

    public ChoosingCustomers_Adapter(boolean customerMode) {
        super(R.layout.item_choosingcustomers);

        this.customerMode = customerMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomersBean bean) {
        holder.setText(R.id.tvTitle, customerMode ? bean.getCustomerName() : bean.getSupplierName());
        holder.setText(R.id.tvMsg, bean.getContacts() + "     " + bean.getMobile());
        holder.setText(R.id.tvAddress, bean.getAddress());

    }
}

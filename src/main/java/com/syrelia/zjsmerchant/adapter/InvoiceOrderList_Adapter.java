/*
 * Lists the products of one invoice with name, specs and quantity plus unit, and draws a divider
 * under every row except the last.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.OrderDetailsBean;

import java.util.List;

public class InvoiceOrderList_Adapter extends BaseQuickAdapter<OrderDetailsBean.MaterialInvoiceBean.InvoiceProductsBean, BaseViewHolder> {


    public InvoiceOrderList_Adapter(List<OrderDetailsBean.MaterialInvoiceBean.InvoiceProductsBean> data) {
        super(R.layout.item_invoice_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.MaterialInvoiceBean.InvoiceProductsBean item) {
        helper.setText(R.id.tv_MaterialName, item.getProductName());
        helper.setText(R.id.tvName, item.getSpecs());
        // Quantity and unit are joined with nothing between them; e.g. 5 and "kg" show "5kg".
        helper.setText(R.id.tv_Count, item.getQuantity() + item.getProductUnit());
        // With 3 items, positions 0 and 1 show the line and position 2 hides it; INVISIBLE keeps
        // the line's space.
        helper.setVisible(R.id.viewLine,helper.getLayoutPosition() == getData().size() - 1 ? false : true);
    }
}

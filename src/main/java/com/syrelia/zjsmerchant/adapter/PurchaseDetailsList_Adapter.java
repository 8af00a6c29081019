/*
 * Binds each MaterialOrderBean of a purchase into an item_myorder_material row, showing unit price
 * per unit, product name, specs, tax rate, tax, quantity and an optional remark. Recycled rows are
 * reset by setting each toggled visibility on every bind.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;

/**
 * 项目：zjsmerchant
 *
 * 采购详情
 */
public class PurchaseDetailsList_Adapter extends BaseQuickAdapter<MaterialOrderBean, BaseViewHolder> {


    public PurchaseDetailsList_Adapter() {
        super(R.layout.item_myorder_material);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialOrderBean item) {
        helper.setText(R.id.tv_MateialPrice, "￥" + item.getUnitPrice() + "/" + item.getProductUnit());
        helper.setText(R.id.tv_MaterialName, item.getProductName());
        helper.setText(R.id.tvName, item.getSpecs());
        // In BaseQuickAdapter, setGone's flag means visible, so true shows the tax-rate block and
        // false removes the view.
        helper.setGone(R.id.llTaxRate, true);
        helper.setVisible(R.id.viewLine, false);
        helper.setGone(R.id.viewCreateInvoiceSalisSlip, true);
        helper.setText(R.id.tvTaxRate, item.getTaxRate() + "%");
        helper.setText(R.id.tvTax, item.getTaxes());

        helper.setText(R.id.tv_Count, item.getQuantity());

        helper.setGone(R.id.llBottom, false);
        // The remark block is shown only for a non-empty remark and hidden otherwise, so a
        // recycled row never keeps an earlier item's remark.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_Description, item.getRemark());
            helper.setGone(R.id.llDescription, true);
        } else {
            helper.setGone(R.id.llDescription, false);
        }
    }
}

/*
 * Binds the line items of a stock document: product name, spec and quantity with unit. Two flags
 * fixed at construction shape each row. showStock replaces the plain quantity line with a bottom
 * block of current stock and quantity, and showDelete shows or removes the delete icon and its
 * placeholder.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;

public class StockListDetails_Adapter extends BaseQuickAdapter<MaterialOrderBean, BaseViewHolder> {

    boolean showStock;
    boolean showDelete;

    /**
     * setGone treats true as visible, so showDelete true shows ivDelete and viewPlaceholder, and
     * false removes both.
     */
    public StockListDetails_Adapter(boolean showStock, boolean showDelete) {
        super(R.layout.item_stockmanagerlist_detailsl);
        this.showStock = showStock;
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialOrderBean item) {
        helper.setText(R.id.tvName, item.getProductName());
        helper.setText(R.id.tvSpecification, item.getSpecs());
        helper.setText(R.id.tvCount, "数量：" + item.getQuantity() + item.getProductUnit());
        // Both flags are fixed for the adapter's lifetime, so every row in a list shows the same
        // layout.
        helper.setGone(R.id.llBottom, showStock);
        helper.setGone(R.id.viewBottom, showStock);

        helper.setGone(R.id.ivDelete, showDelete);
        helper.setGone(R.id.viewPlaceholder, showDelete);

        // With stock shown, the quantity line is removed and the quantity appears instead in
        // tvDifference, coloured through an HTML font tag and followed by the unit.
        if (showStock) {
            helper.setGone(R.id.tvCount, false);
            helper.setText(R.id.tvNowStock, item.getStock() + item.getProductUnit());
            helper.setText(R.id.tvDifference, Html.fromHtml("<font color='#f75d39'>" + item.getQuantity() + "</font>" + item.getProductUnit()));
        }
        helper.addOnClickListener(R.id.ivDelete);

    }
}

/*
 * Binds price tiers and labels each by its position alone: the first as a minimum order, the
 * second as a range, and later ones as open-ended.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PublishProductBean;

import java.util.List;

public class ProductDetailsIntervalPrice_Adapter extends BaseQuickAdapter<PublishProductBean.IntervalPriceBean, BaseViewHolder> {
    public ProductDetailsIntervalPrice_Adapter(List<PublishProductBean.IntervalPriceBean> data) {
        super(R.layout.item_intervalprice, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PublishProductBean.IntervalPriceBean item) {
        viewHolder.setText(R.id.tvPrice, item.getPrice());

        // With tiers (0,10), (11,50) and (51,…), row 0 shows "(10件起批)" using end, row 1 shows
        // "11~50件", and row 2 shows ">51件".
        if (viewHolder.getLayoutPosition() == 0) { //第一项
            viewHolder.setText(R.id.tvStartSale, "(" + item.getEnd() + "件起批)");
        } else if (viewHolder.getLayoutPosition() == 1) { //第二项
            viewHolder.setText(R.id.tvStartSale, item.getStart() + "~" + item.getEnd() + "件");
        } else { //其余项
            viewHolder.setText(R.id.tvStartSale, ">" + item.getStart() + "件");
        }
    }
}

/*
 * Binds a product's spec variants as title, stock and price. The attribute name and interval
 * prices come from the product given at construction.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PublishProductBean;

import java.util.List;

public class ProductDetailsSpecifitions_Adapter extends BaseQuickAdapter<PublishProductBean.SpecsBean, BaseViewHolder> {
    PublishProductBean product;

    public ProductDetailsSpecifitions_Adapter(List<PublishProductBean.SpecsBean> data, PublishProductBean product) {
        super(R.layout.item_productdetails_specifitions, data);

        this.product = product;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PublishProductBean.SpecsBean item) {
        // The title shows only when the variant has an attribute value, for example "颜色:红", but it
        // is filled either way.
        viewHolder.setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getAttributeValue()));
        viewHolder.setText(R.id.tvTitle, product.getOptionalAttribute() + ":" + item.getAttributeValue());
        viewHolder.setText(R.id.tvStock, item.getStock() + "件");
        // A variant without an attribute value uses the product's first interval price when there
        // is one; otherwise the variant's own price shows, for example "25元".
        if (product.getIntervalPrice() != null && product.getIntervalPrice().size() > 0 && TextUtils.isEmpty(item.getAttributeValue())) {
            viewHolder.setText(R.id.tvPrice, product.getIntervalPrice().get(0).getPrice() + "元");
        } else {
            viewHolder.setText(R.id.tvPrice, item.getPrice() + "元");
        }
    }
}

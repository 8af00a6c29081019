/*
 * Binds required product attributes as key–value rows, one row per item, with no state beyond the
 * data list.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PublishProductBean;

import java.util.List;

public class ProductDetailsMustAttribute_Adapter extends BaseQuickAdapter<PublishProductBean.MustAttributeBean, BaseViewHolder> {
    public ProductDetailsMustAttribute_Adapter(List<PublishProductBean.MustAttributeBean> data) {
        super(R.layout.item_productdetails_mustattribute, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PublishProductBean.MustAttributeBean item) {
        // Key and value go to setText as returned, with no fallback for empty values.
        viewHolder.setText(R.id.tvKey, item.getKey());
        viewHolder.setText(R.id.tvValue, item.getValue());
    }
}

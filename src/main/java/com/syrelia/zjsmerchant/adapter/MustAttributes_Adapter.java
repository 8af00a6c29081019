/*
 * Lists a product's required attributes, each with its name and chosen value. Tapping the value
 * goes to the host as a child click. Binding a row also fills that row's key in the data when the
 * key is empty.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.PublishProductBean;

public class MustAttributes_Adapter extends BaseQuickAdapter<PublishProductBean.MustAttributeBean, BaseViewHolder> {
    public MustAttributes_Adapter() {
        super(R.layout.item_mustattributes);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishProductBean.MustAttributeBean item) {
        // An empty or null key is filled with the attribute name, so after binding the row's bean
        // carries a key even if none was set.
        if(TextUtils.isEmpty(getData().get(holder.getLayoutPosition()).getKey())){
            getData().get(holder.getLayoutPosition()).setKey(item.getAttributeName());
        }
        // The required marker is visible only on the rows at positions 0 and 1.
        holder.setVisible(R.id.tvRequired, holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1 ? true : false);
        holder.setText(R.id.tvState, item.getAttributeName());
        // Every "-" is removed from the value, e.g. "10-20" shows "1020"; a null or empty value
        // shows "".
        holder.setText(R.id.tvValues, !TextUtils.isEmpty(item.getValue()) ? item.getValue().replace("-", "") : "");
        holder.addOnClickListener(R.id.tvValues);
    }
}

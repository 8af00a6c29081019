/*
 * Binds home navigation items: each row shows a label, uses the item's resource id as the icon
 * background, and shows a message badge only when the item has messages.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ClassFyIvAdTvBean;

import java.util.List;

/**
 * 首页导航栏适配器
 */
public class ClassfyTop_Adapter extends BaseQuickAdapter<ClassFyIvAdTvBean,BaseViewHolder> {

    public ClassfyTop_Adapter(List<ClassFyIvAdTvBean> data) {
        super(R.layout.item_shopclassfytop, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ClassFyIvAdTvBean item) {
        holder.setText(R.id.tvTop,item.getTvSource());
        holder.setBackgroundRes(R.id.ivTop,item.getIvResId());
        // Both branches set visibility because a recycled row keeps its previous item's badge
        // state; a count of 0 or less hides it.
        if (item.getMsgCount()>0){
            holder.setGone(R.id.tvMsgCount,true);
        }else {
            holder.setGone(R.id.tvMsgCount,false);
        }

    }
}

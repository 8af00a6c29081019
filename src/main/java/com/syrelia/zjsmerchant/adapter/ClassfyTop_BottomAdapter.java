/*
 * Binds the bottom navigation row of home data, putting each item's text in tvTop and its resource
 * id in ivTop.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ClassFyIvAdTvBean;

import java.util.List;

/**
 * 首页数据底部导航栏适配器
 */
public class ClassfyTop_BottomAdapter extends BaseQuickAdapter<ClassFyIvAdTvBean, BaseViewHolder> {

    public ClassfyTop_BottomAdapter(List<ClassFyIvAdTvBean> data) {
        super(R.layout.item_shopclassfybottom, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ClassFyIvAdTvBean item) {
        holder.setText(R.id.tvTop,item.getTvSource());
        // Given an int, setText resolves it as a string resource id, so ivTop shows that
        // resource's text.
        holder.setText(R.id.ivTop,item.getIvResId());

    }
}

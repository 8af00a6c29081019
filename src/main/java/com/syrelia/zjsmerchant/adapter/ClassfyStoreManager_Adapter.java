/*
 * Binds store-management entries into rows of icon, title and click-tag text, each taken straight
 * from its bean, with no state or click handling.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ClassStoreManagerBean;

import java.util.List;

/**
 * 首页进入的店铺管理适配器
 */
public class ClassfyStoreManager_Adapter extends BaseQuickAdapter<ClassStoreManagerBean, BaseViewHolder> {


    public ClassfyStoreManager_Adapter(List<ClassStoreManagerBean> data) {
        super(R.layout.item_storemanager, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ClassStoreManagerBean item) {
        // The bean's resource id is set directly as the image.
        holder.setImageResource(R.id.ivicon,item.getIvResId());
        holder.setText(R.id.tvTitle,item.getTitle());
        holder.setText(R.id.tvClickTag,item.getClickTag());
    }
}

/*
 * Binds today's data figures into rows pairing a count with its type label.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ClassTodayDataBean;

import java.util.List;

/**
 * 首页进入的今日数据时的适配器
 */
public class ClassfyTodayData_Adapter extends BaseQuickAdapter<ClassTodayDataBean, BaseViewHolder> {

    public ClassfyTodayData_Adapter(List<ClassTodayDataBean> data) {
        super(R.layout.item_todaydata, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ClassTodayDataBean item) {
        // Prefixing "" hands setText a String, so the count shows as text rather than being used
        // as a resource id.
        holder.setText(R.id.tvCount,""+item.getCount());
        holder.setText(R.id.tvType,item.getType());
    }
}

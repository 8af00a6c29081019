/*
 * Binds category names in a selection list and colours the chosen entry with the accent colour and
 * the rest with color_5f5f5f.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.SelectCategoryBean;

public class SelectCategory_Adapter extends BaseQuickAdapter<SelectCategoryBean, BaseViewHolder> {


    public SelectCategory_Adapter() {
        super(R.layout.item_selectcategory);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCategoryBean item) {
        helper.setText(R.id.tvTitle, item.getName());
        // Both branches set a colour, so a recycled row never keeps the highlight of an entry
        // chosen earlier.
        if (item.isChoose()) {
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.colorAccent));
        } else {
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.color_5f5f5f));
        }
    }
}

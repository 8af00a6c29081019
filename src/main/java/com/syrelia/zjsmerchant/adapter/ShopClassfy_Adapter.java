/*
 * Binds shop category rows, each with a check glyph that reflects the bean's chose flag.
 */
package com.syrelia.zjsmerchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.ShopClassfyBean;

public class ShopClassfy_Adapter extends BaseQuickAdapter<ShopClassfyBean, BaseViewHolder> {


    public ShopClassfy_Adapter() {
        super(R.layout.item_shopclassfy);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassfyBean item) {
        helper.setText(R.id.tvItem, item.getName());
        // Chosen rows get the selected glyph in the accent colour, and others get the normal glyph
        // in color_e2e2e2. Both are set on every bind, so recycled rows never keep an earlier
        // state.
        if (item.isChose()) {
            helper.setText(R.id.iftChoose, mContext.getString(R.string.iconfont_picture_select));
            helper.setTextColor(R.id.iftChoose, mContext.getResources().getColor(R.color.colorAccent));

        } else {
            helper.setText(R.id.iftChoose, mContext.getString(R.string.iconfont_picture_normal));
            helper.setTextColor(R.id.iftChoose, mContext.getResources().getColor(R.color.color_e2e2e2));
        }

    }
}

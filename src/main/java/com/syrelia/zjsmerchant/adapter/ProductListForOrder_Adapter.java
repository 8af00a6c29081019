/*
 * Binds products under an order with name and spec text. In choose mode each row also gets a
 * toggle whose label and colour follow the item's selection flag.
 */
package com.syrelia.zjsmerchant.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.model.MaterialOrderBean;

public class ProductListForOrder_Adapter extends BaseQuickAdapter<MaterialOrderBean, BaseViewHolder> {

    /**
     * Fixed at construction. When false, the toggle's visibility is never set here, so it stays as
     * the layout defines it.
     */
    boolean chooseMode;

    public ProductListForOrder_Adapter(boolean chooseMode) {
        super(R.layout.item_productlistfororder);

        this.chooseMode = chooseMode;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MaterialOrderBean item) {
        viewHolder.setText(R.id.tvTitle, item.getName());
        // The spec reads "name：value", or is empty when the spec name is empty.
        viewHolder.setText(R.id.tvSpecification, TextUtils.isEmpty(item.getSpecsName()) ? "" : item.getSpecsName() + "：" + item.getSpecsValue());

        if (chooseMode) {//选择状态
            viewHolder.setGone(R.id.tvChooseState, true);
            if (item.isMultipleSelection()) {//已选择
                viewHolder.setText(R.id.tvChooseState, "取消选择");
                viewHolder.setTextColor(R.id.tvChooseState, mContext.getResources().getColor(R.color.color_f75d39));
            } else {//未选择
                viewHolder.setText(R.id.tvChooseState, "选择");
                viewHolder.setTextColor(R.id.tvChooseState, mContext.getResources().getColor(R.color.colorAccent));
            }
            // Taps reach the item-child click listener. The selection flag is not changed here, so
            // the label flips only after the item changes and is rebound.
            viewHolder.addOnClickListener(R.id.tvChooseState);
        }
    }
}
